/*
 * Configures the range-axis tick labels of a category, XY or polar chart: number format pattern,
 * font, color, optional fixed range and vertical label padding. Arguments arrive as ",,"-separated
 * fields (format, font name, size, style, color, range, angle), and the chart type is read from
 * the last field. execute does nothing when yAxisVisible is false, the flag the yAxis handler
 * sets. Category charts whose type starts with "3. Percentage" or "4. Percentage" keep their
 * existing number format and range; only their font, color and padding change.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PolarPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleInsets;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

/**
 * yAxisLabel() function implementation
 */
class yAxisProperties$yAxisLabel extends PropertiesScriptingAdapter {
    @Override
    public void execute(JFreeChart chart, String cmds) {
        if (!yAxisVisible) {
            return;
        }
        String args[] = cmds.split(",,");
        int i = 0;
        String format = args[i++];
        String fontName = args[i++];
        // The first five characters are dropped before the size is parsed; a field shorter than
        // that throws StringIndexOutOfBoundsException.
        int fontSize = AIFunction.atoi(args[i++].substring(5)); // get font size
        int fontStyle = Font.PLAIN;
        String style = args[i++];
        // Exact, case-sensitive matches only; any other style string leaves the font plain.
        if (style.equals("bold")) {
            fontStyle |= Font.BOLD;
        }
        if (style.equals("italic")) {
            fontStyle |= Font.ITALIC;
        }
        if (style.equals("bold italic")) {
            fontStyle |= (Font.BOLD | Font.ITALIC);
        }
        Color fontColor = new Color(AIFunction.getColorValue(args[i++])); // color
        String range = args[i++]; // getting range

        int angle = AIFunction.atoi(args[i++]);

        int yaxisRange1 = 0;
        int yaxisRange2 = 0;

        // The range field keeps its single comma because fields were split on double commas.
        // "0,100" gives bounds 0 and 100, while any other number of parts leaves both bounds at 0,
        // so no range is applied.
        String[] rangeVal = range.split(",");
        if (rangeVal.length == 2) {
            yaxisRange1 = AIFunction.atoi(rangeVal[0]);
            yaxisRange2 = AIFunction.atoi(rangeVal[1]);
        }

        // The chart type is taken from the last field no matter how many fields precede it.
        String chartType = args[args.length - 1];
        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot) {
            CategoryPlot cp = (CategoryPlot) plot;
            // The cast assumes a NumberAxis; another range-axis type throws ClassCastException.
            NumberAxis axi = (NumberAxis) cp.getRangeAxis();

            if (!chartType.startsWith("3. Percentage") && !chartType.startsWith("4. Percentage"))
            {
                // The format is a DecimalFormat pattern; a malformed pattern throws
                // IllegalArgumentException.
                axi.setNumberFormatOverride(new DecimalFormat(format));
                // Both bounds 0 means no range was given; any other pair, such as "0,100", applies.
                if (yaxisRange1 != 0 || yaxisRange2 != 0) {
                    // JFreeChart rejects a lower bound that is not below the upper one, so "100,0"
                    // throws IllegalArgumentException.
                    axi.setRange(yaxisRange1, yaxisRange2);
                }
            }
            axi.setTickLabelFont(new Font(fontName, fontStyle, fontSize));
            axi.setTickLabelPaint(fontColor);
            // Turned off so an automatic range does not have to stretch down to zero.
            axi.setAutoRangeIncludesZero(false);
            if (angle != 0) {
                RectangleInsets inset = axi.getTickLabelInsets();
                // The angle value becomes the top and bottom tick-label inset while left and right
                // are kept; for example, 10 gives 10 above and below each label.
                axi.setTickLabelInsets(new RectangleInsets(angle, inset.getLeft(), angle, inset.getRight()));
            }
        } else if (plot instanceof XYPlot) {
            XYPlot xp = (XYPlot) plot;
            NumberAxis axi = (NumberAxis) xp.getRangeAxis();
            // Unlike the category branch, XY charts always get the format and range, whatever the
            // chart type.
            axi.setNumberFormatOverride(new DecimalFormat(format));
            axi.setTickLabelFont(new Font(fontName, fontStyle, fontSize));
            axi.setTickLabelPaint(fontColor);
            if (yaxisRange1 != 0 || yaxisRange2 != 0) {
                axi.setRange(yaxisRange1, yaxisRange2);
            }

            axi.setAutoRangeIncludesZero(false);

            if (angle != 0) {
                RectangleInsets inset = axi.getTickLabelInsets();
                axi.setTickLabelInsets(new RectangleInsets(angle, inset.getLeft(), angle, inset.getRight()));
            }
        } else if (plot instanceof PolarPlot) {
            PolarPlot poplot = (PolarPlot)plot;
            // Polar charts use their single axis instead of a range axis, and here auto range is
            // not told to skip zero.
            NumberAxis axi = (NumberAxis) poplot.getAxis();
            axi.setNumberFormatOverride(new DecimalFormat(format));
            axi.setTickLabelFont(new Font(fontName, fontStyle, fontSize));
            axi.setTickLabelPaint(fontColor);
            if (yaxisRange1 != 0 || yaxisRange2 != 0) {
                axi.setRange(yaxisRange1, yaxisRange2);
            }
            if (angle != 0) {
                RectangleInsets inset = axi.getTickLabelInsets();
                axi.setTickLabelInsets(new RectangleInsets(angle, inset.getLeft(), angle, inset.getRight()));
            }
        }
    }
}
