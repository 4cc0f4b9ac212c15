/*
 * Sets pie or ring plot insets from a four-field ",,"-separated string in top, left, bottom, right
 * order and makes the plot background and outline transparent; other plot types are ignored.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;
import org.jfree.ui.RectangleInsets;

import java.awt.Color;

class PieChartProperties$plotArea
  extends PropertiesScriptingAdapter
{
  public void execute(JFreeChart chart, String value)
  {
    String[] values = value.split(",,");
    int top = AIFunction.atoi(values[0]);
    int left = AIFunction.atoi(values[1]);
    int bottom = AIFunction.atoi(values[2]);
    int right = AIFunction.atoi(values[3]);
    Plot plot = chart.getPlot();
    if (((plot instanceof CustomPiePlot)) || ((plot instanceof CustomRingPlot)))
    {
      // Values below 5 are raised: top becomes 3 and the other sides 5, so a top of 4 gives 3
      // while a left of 0 gives 5.
      if (top < 5) {
        top = 3;
      }
      if (left < 5) {
        left = 5;
      }
      if (bottom < 5) {
        bottom = 5;
      }
      if (right < 5) {
        right = 5;
      }
      plot.setInsets(new RectangleInsets(top, left, bottom, right));
      plot.setBackgroundPaint(new Color(0, 0, 0, 0));
      plot.setOutlinePaint(new Color(0, 0, 0, 0));
    }
  }
}
