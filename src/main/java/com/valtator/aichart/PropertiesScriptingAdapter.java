/*
 * Base for property handlers: execute does nothing here and is overridden to apply one property
 * string to a chart, while the static flags are shared by every handler.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;

public class PropertiesScriptingAdapter
{
  public static boolean xAxisVisible;
  public static boolean yAxisVisible;
  public static boolean y2AxisVisible;
  public static boolean dualAxis;
  public static boolean swapXy;
  
  public void execute(JFreeChart chart, String value) {}
  
  public void getObjects()
  {
    AIContext.getInstance().getChartProperties().getRootNode();
  }
}
