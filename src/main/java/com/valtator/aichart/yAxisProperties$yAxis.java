/*
 * Applies tick-mark color, stroke width and length to the range axis of a category or XY chart. It
 * also records whether the y axis is shown in the yAxisVisible flag, which the title and
 * tick-label handlers check before doing anything. Arguments are ",,"-separated fields: show flag,
 * color, transparent flag, tick length and tick width. A polar plot only sets the flag to true;
 * other plot types leave it unchanged.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PolarPlot;
import org.jfree.chart.plot.XYPlot;

import java.awt.BasicStroke;
import java.awt.Color;

/*
 * Applies y axis tick mark settings and visibility
 */

class yAxisProperties$yAxis extends PropertiesScriptingAdapter {
    @Override
    public void execute(JFreeChart chart, String cmds) {
        String args[] = cmds.split(",,");
        int i = 0;
        String showAxis = args[i++];
        String colorValue = args[i++];
        Color tickColor;
        // Only the exact string "true" makes the ticks fully transparent, and then the color field
        // is ignored.
        if (!args[i++].equals("true")) {
            tickColor = new Color(AIFunction.getColorValue(colorValue));
        } else {
            // transparent tick marks
            tickColor = new Color(0, 0, 0, 0);
        }
        // Length and width are parsed before the plot type is checked, so malformed fields are
        // read even for plots that ignore them.
        int tickLength = AIFunction.atoi(args[i++]);
        int tickWidth = AIFunction.atoi(args[i++]);

        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot) {
            CategoryPlot cp = (CategoryPlot) plot;
            NumberAxis axi = (NumberAxis) cp.getRangeAxis();

            axi.setTickMarkPaint(tickColor);
            axi.setTickMarkStroke(new BasicStroke(tickWidth));
            // The inside length is one less than the requested length; for example, 5 gives 4.
            axi.setTickMarkInsideLength(tickLength - 1);
            // Only the exact string "false" hides the axis. Any other value marks the flag visible
            // but never calls setVisible(true), so an axis that is already hidden stays hidden.
            if (showAxis.equals("false")) {
                axi.setVisible(false);
                yAxisVisible = false;
            } else {
                yAxisVisible = true;
            }
        } else if (plot instanceof XYPlot) {
            XYPlot xp = (XYPlot) plot;
            NumberAxis axi = (NumberAxis) xp.getRangeAxis();

            axi.setTickMarkPaint(tickColor);
            axi.setTickMarkStroke(new BasicStroke(tickWidth));
            axi.setTickMarkInsideLength(tickLength - 1);
            if (showAxis.equals("false")) {
                axi.setVisible(false);
                yAxisVisible = false;
            } else {
                yAxisVisible = true;
            }
        } else if  (plot instanceof PolarPlot) {
            yAxisVisible = true;
        }
    }
}
