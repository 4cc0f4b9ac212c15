/*
 * Sets the range-axis title of a category or XY chart from one ",,"-separated command string
 * holding title text, font name, size, color, weight and padding, in that order. execute makes no
 * change when the yAxisVisible flag is false. Among the code shown, only the yAxis handler assigns
 * that flag, so it must run first for a hidden axis to be skipped. Other plot types are left
 * unchanged.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleInsets;

import java.awt.Color;
import java.awt.Font;

/**
 * yAxisTitleText() function implementation
 */
class yAxisProperties$titleText extends PropertiesScriptingAdapter {
    @Override
    public void execute(JFreeChart chart, String cmds) {
        if (!yAxisVisible) {
            return;
        }
        int i = 0;
        // Fields are split on a double comma; fewer than six fields throws
        // ArrayIndexOutOfBoundsException.
        String args[] = cmds.split(",,");
        String text = args[i++];
        if (text == null) {
            return;
        }
        String fontName = args[i++];
        // The first five characters are dropped before parsing, so a field shorter than five
        // characters throws StringIndexOutOfBoundsException.
        int fontSize = AIFunction.atoi(args[i++].substring(5));// skip the 5-character prefix
        Color fontColor = new Color(AIFunction.getColorValue(args[i++]));
        String fontWeight = args[i++];
        int textPadding = AIFunction.atoi(args[i++]);
        int fontStyle = Font.PLAIN;
        // Each check is an exact, case-sensitive match, so any other weight value leaves the font
        // plain.
        if (fontWeight.equals("bold")) {
            fontStyle |= Font.BOLD;
        }
        if (fontWeight.equals("italic")) {
            fontStyle |= Font.ITALIC;
        }
        if (fontWeight.equals("bold italic")) {
            fontStyle |= Font.BOLD | Font.ITALIC;
        }

        Font f = new Font(fontName, fontStyle, fontSize);
        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot) {
            CategoryPlot cp = (CategoryPlot) plot;

            // The cast assumes a NumberAxis; any other range-axis type throws ClassCastException.
            NumberAxis axi = (NumberAxis) cp.getRangeAxis();
            axi.setLabel(text);
            axi.setLabelFont(f);
            axi.setLabelPaint(fontColor);
            // One padding value sets all four insets; for example, 4 gives 4 on top, left, bottom
            // and right.
            axi.setLabelInsets(new RectangleInsets(textPadding, textPadding, textPadding, textPadding));
        } else if (plot instanceof XYPlot) {
            XYPlot xp = (XYPlot) plot;

            NumberAxis axi = (NumberAxis) xp.getRangeAxis();
            axi.setLabel(text);
            axi.setLabelFont(f);
            axi.setLabelPaint(fontColor);
            axi.setLabelInsets(new RectangleInsets(textPadding, textPadding, textPadding, textPadding));
        }
    }
}
