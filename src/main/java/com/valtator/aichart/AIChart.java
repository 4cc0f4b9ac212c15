/*
 * Reads a chart XML file, finds the chart module whose toString equals the root element's type
 * attribute, builds that module's first chart and then applies each child element that has a
 * property handler, in document order, passing it the element's text. Loading has to come before
 * the module builds its chart, because modules read labels, series, data and colours from the same
 * AIContext properties object that load fills. main then writes the result as a 640 x 480 PNG.
 */
package com.valtator.aichart;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.util.Arrays;

/**
 * The start: builds the chart of the module a chart file names, applies its properties in order
 * and writes the chart as a 640 x 480 PNG.
 */
public class AIChart
{
  public static void main(String[] args)
    throws Exception
  {
    // Fewer than two arguments print the usage line and exit with status 2; extra arguments are
    // ignored.
    if (args.length < 2)
    {
      System.err.println("usage: java -jar aichart.jar CHART.xml OUT.png");
      System.exit(2);
    }
    JFreeChart chart;
    try
    {
      chart = createChart(new File(args[0]));
    }
    catch (IllegalArgumentException e)
    {
      System.err.println(e.getMessage());
      System.exit(1);
      // Needed because the compiler does not treat System.exit as ending the method, so chart
      // would not count as assigned below.
      return;
    }
    ChartUtilities.saveChartAsPNG(new File(args[1]), chart, 640, 480);
  }
  
  public static JFreeChart createChart(File file)
    throws Exception
  {
    AIChartProperties chartProperties = AIContext.getInstance().getChartProperties();
    chartProperties.load(file);
    Element root = chartProperties.getRootNode();
    // The first module whose name matches wins, and this order is also the order of the known
    // types in the error message.
    AIChartModule[] modules = { new PieChart(), new RingChart(), new PolarChart(), new SpiderWebChart() };
    for (AIChartModule module : modules) {
      if (module.toString().equals(root.getAttribute("type")))
      {
        JFreeChart chart = module.createChart(0);
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling())
        {
          // Text nodes between elements and tags with no handler get null and are skipped.
          PropertiesScriptingAdapter handler = getHandler(node.getNodeName());
          if (handler != null) {
            handler.execute(chart, node.getTextContent());
          }
        }
        return chart;
      }
    }
    throw new IllegalArgumentException("unknown chart type \"" + root.getAttribute("type") + "\"; known types: " + Arrays.toString(modules));
  }
  
  /**
   * Each call returns a new handler object, so no handler state carries from one element to the
   * next.
   */
  private static PropertiesScriptingAdapter getHandler(String tag)
  {
    switch (tag)
    {
    case "charArea":
      return new PieChartProperties$charArea();
    case "plotArea":
      return new PieChartProperties$plotArea();
    case "ItemDraw":
      return new PieChartProperties$ItemDraw();
    case "yAxis":
      return new yAxisProperties$yAxis();
    case "yAxisTitleText":
      return new yAxisProperties$titleText();
    case "yAxisLabel":
      return new yAxisProperties$yAxisLabel();
    default:
      return null;
    }
  }
}
