/*
 * Applies the three y-axis handlers to ChartFactory bar and XY line charts by calling execute, and
 * to polar charts through chart files, then reads the range axis back. The static flag
 * PropertiesScriptingAdapter.yAxisVisible is set by the yAxis handler and read by the title
 * handler. Because JUnit runs tests in no fixed order, tests that depend on the flag set it first.
 */
package com.valtator.aichart;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PolarPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;
import org.junit.Test;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import static org.junit.Assert.*;

public class yAxisPropertiesTest
{
  /**
   * The two rows form a single polar series, Wind.
   */
  private static final String POLAR = "<colors>#3366CC,,#DC3912</colors><labels>a,,b</labels>"
    + "<series>Wind,,Wind y</series><data>0,,90</data><data>5,,8</data>";
  
  private static JFreeChart barChart()
  {
    return ChartFactory.createBarChart("", "x", "y", new DefaultCategoryDataset(), PlotOrientation.VERTICAL, false, false, false);
  }
  
  private static JFreeChart lineChart()
  {
    return ChartFactory.createXYLineChart("", "x", "y", new XYSeriesCollection(), PlotOrientation.VERTICAL, false, false, false);
  }
  
  /**
   * A polar plot has one axis, while XY and category plots expose a range axis.
   */
  private static NumberAxis rangeAxis(JFreeChart chart)
  {
    if (chart.getPlot() instanceof PolarPlot) {
      return (NumberAxis)((PolarPlot)chart.getPlot()).getAxis();
    }
    if (chart.getPlot() instanceof XYPlot) {
      return (NumberAxis)chart.getXYPlot().getRangeAxis();
    }
    return (NumberAxis)chart.getCategoryPlot().getRangeAxis();
  }
  
  @Test
  public void yAxisSetsTickMarksAndVisibility()
    throws Exception
  {
    yAxisProperties$yAxis yAxis = new yAxisProperties$yAxis();
    JFreeChart bar = barChart();
    // Traced fields: true shows the axis, #FF0000 colours the tick marks, 5 comes out as an inside
    // tick length of 4 and 2 as the stroke width; the flag follows the first field.
    yAxis.execute(bar, "true,,#FF0000,,false,,5,,2");
    assertEquals(Color.red, rangeAxis(bar).getTickMarkPaint());
    assertEquals(2.0F, ((BasicStroke)rangeAxis(bar).getTickMarkStroke()).getLineWidth(), 0.0F);
    assertEquals(4.0F, rangeAxis(bar).getTickMarkInsideLength(), 0.0F);
    assertTrue(PropertiesScriptingAdapter.yAxisVisible);
    
    JFreeChart line = lineChart();
    // A false first field hides the axis, makes the tick paint fully transparent and clears the
    // flag.
    yAxis.execute(line, "false,,#FF0000,,true,,5,,2");
    assertFalse(rangeAxis(line).isVisible());
    assertEquals(0, ((Color)rangeAxis(line).getTickMarkPaint()).getAlpha());
    assertFalse(PropertiesScriptingAdapter.yAxisVisible);
    
    // Going through a file shows that the polar chart's yAxis element sets the flag again.
    AIChartTest.createChart("1. Polar Chart", POLAR + "<yAxis>true,,#FF0000,,false,,5,,2</yAxis>");
    assertTrue(PropertiesScriptingAdapter.yAxisVisible);
  }
  
  @Test
  public void yAxisTitleTextSetsLabelWhileAxisVisible()
  {
    yAxisProperties$titleText titleText = new yAxisProperties$titleText();
    for (JFreeChart chart : new JFreeChart[] { barChart(), lineChart() })
    {
      // Set by hand because the title is only applied while the flag is true.
      PropertiesScriptingAdapter.yAxisVisible = true;
      titleText.execute(chart, "Revenue,,Serif,,size:14,,#00FF00,,bold,,4");
      NumberAxis axis = rangeAxis(chart);
      assertEquals("Revenue", axis.getLabel());
      assertEquals(new Font("Serif", Font.BOLD, 14), axis.getLabelFont());
      assertEquals(Color.green, axis.getLabelPaint());
      // The last field, 4, becomes the label inset on all four sides.
      assertEquals(new RectangleInsets(4.0D, 4.0D, 4.0D, 4.0D), axis.getLabelInsets());
      PropertiesScriptingAdapter.yAxisVisible = false;
      titleText.execute(chart, "Cost,,Serif,,size:14,,#00FF00,,bold,,4");
      // With the flag false the label from the earlier call stays.
      assertEquals("Revenue", axis.getLabel());
    }
  }
  
  @Test
  public void yAxisLabelSetsFormatFontAndRange()
    throws Exception
  {
    yAxisProperties$yAxisLabel yAxisLabel = new yAxisProperties$yAxisLabel();
    PropertiesScriptingAdapter.yAxisVisible = true;
    JFreeChart bar = barChart();
    // Fields in order: number format, font name, size, style, colour, range "10,200" with single
    // commas, tick label inset and chart type name.
    yAxisLabel.execute(bar, "0.00,,SansSerif,,size:11,,italic,,#0000FF,,10,200,,3,,2. Bar Chart");
    NumberAxis axis = rangeAxis(bar);
    assertEquals(new DecimalFormat("0.00"), axis.getNumberFormatOverride());
    assertEquals(new Font("SansSerif", Font.ITALIC, 11), axis.getTickLabelFont());
    assertEquals(Color.blue, axis.getTickLabelPaint());
    assertEquals(200.0D, axis.getUpperBound(), 0.0D);
    assertEquals(3.0D, axis.getTickLabelInsets().getTop(), 0.0D);
    
    // Percentage charts keep their own format and range.
    JFreeChart percentage = barChart();
    yAxisLabel.execute(percentage, "0.00,,SansSerif,,size:11,,italic,,#0000FF,,10,200,,3,,3. Percentage Bar");
    // With the type 3. Percentage Bar the axis keeps no format override and stays on auto range.
    assertNull(rangeAxis(percentage).getNumberFormatOverride());
    assertTrue(rangeAxis(percentage).isAutoRange());
    
    JFreeChart line = lineChart();
    yAxisLabel.execute(line, "0.0,,SansSerif,,size:11,,bold,,#0000FF,,-5,50,,0,,Line");
    // A negative lower bound is applied as given.
    assertEquals(-5.0D, rangeAxis(line).getLowerBound(), 0.0D);
    
    // The yAxis element must come before yAxisLabel in the file, because AIChart applies elements
    // in document order and the flag has to be set first.
    JFreeChart polar = AIChartTest.createChart("1. Polar Chart", POLAR + "<yAxis>true,,#FF0000,,false,,5,,2</yAxis>"
      + "<yAxisLabel>0.0,,SansSerif,,size:12,,bold,,#AA0000,,5,20,,0,,1. Polar Chart</yAxisLabel>");
    assertEquals(new DecimalFormat("0.0"), rangeAxis(polar).getNumberFormatOverride());
    assertEquals(20.0D, rangeAxis(polar).getUpperBound(), 0.0D);
  }
  
  @Test
  public void yAxisLabelRangeWithZeroBound()
  {
    yAxisProperties$yAxisLabel yAxisLabel = new yAxisProperties$yAxisLabel();
    PropertiesScriptingAdapter.yAxisVisible = true;
    JFreeChart bar = barChart();
    yAxisLabel.execute(bar, "0,,SansSerif,,size:11,,bold,,#0000FF,,0,100,,0,,2. Bar Chart");
    // A lower bound of 0 still fixes the range at 0 to 100 instead of leaving auto range on.
    assertFalse(rangeAxis(bar).isAutoRange());
    assertEquals(0.0D, rangeAxis(bar).getLowerBound(), 0.0D);
    assertEquals(100.0D, rangeAxis(bar).getUpperBound(), 0.0D);
    bar = barChart();
    // An empty range field leaves the axis on auto range.
    yAxisLabel.execute(bar, "0,,SansSerif,,size:11,,bold,,#0000FF,,,,0,,2. Bar Chart");
    assertTrue(rangeAxis(bar).isAutoRange());
  }
}
