/*
 * Runs the chart modules end to end: each test writes a temporary XML file with a chart root of
 * the given type and passes it through AIChart. Every call reloads the shared AIContext
 * properties, so one test's file does not leak into the next. SECTIONS is reused by the property
 * test classes.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PolarPlot;
import org.jfree.chart.plot.SpiderWebPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import static org.junit.Assert.*;

public class AIChartTest
{
  /**
   * Three colours, three labels, one series and one data row, so section i gets colour i and value
   * i.
   */
  static final String SECTIONS = "<colors>#3366CC,,#DC3912,,#FF9900</colors><labels>North,,South,,East</labels>"
    + "<series>Sales</series><data>40,,35,,25</data>";
  
  static File chartFile(String type, String body)
    throws Exception
  {
    File file = File.createTempFile("chart", ".xml");
    file.deleteOnExit();
    // The body goes in unescaped, so it must be well-formed XML.
    Files.write(file.toPath(), ("<chart type=\"" + type + "\">" + body + "</chart>").getBytes(StandardCharsets.UTF_8));
    return file;
  }
  
  static JFreeChart createChart(String type, String body)
    throws Exception
  {
    return AIChart.createChart(chartFile(type, body));
  }
  
  @Test
  public void startWritesPng()
    throws Exception
  {
    File png = File.createTempFile("chart", ".png");
    png.deleteOnExit();
    // Drives main as the command line would; the read-back size checks the fixed 640 x 480 output.
    AIChart.main(new String[] { chartFile("2. Ring Chart", SECTIONS).getPath(), png.getPath() });
    BufferedImage image = ImageIO.read(png);
    assertEquals(640, image.getWidth());
    assertEquals(480, image.getHeight());
  }
  
  @Test
  public void unknownTypeNamesKnownTypes()
    throws Exception
  {
    try
    {
      createChart("9. Bar Chart", SECTIONS);
      fail();
    }
    catch (IllegalArgumentException e)
    {
      assertTrue(e.getMessage().contains("9. Bar Chart"));
      // The expected list follows the order of the module array in AIChart, with ", " between
      // names.
      assertTrue(e.getMessage().contains("1. Pie Chart, 2. Ring Chart, 1. Polar Chart, 2. SpiderWeb Chart"));
    }
  }
  
  @Test
  public void ringChartHasOneSectionPerLabel()
    throws Exception
  {
    // The cast checks that the ring module draws on CustomRingPlot; three labels give three
    // sections, and South holds the second value, 35.
    PieDataset dataset = ((CustomRingPlot)createChart("2. Ring Chart", SECTIONS).getPlot()).getDataset();
    assertEquals(3, dataset.getItemCount());
    assertEquals(35.0D, dataset.getValue("South").doubleValue(), 0.0D);
  }
  
  @Test
  public void pieChartHasSectionsInFileColours()
    throws Exception
  {
    JFreeChart chart = createChart("1. Pie Chart", SECTIONS);
    CustomPiePlot3D plot = (CustomPiePlot3D)chart.getPlot();
    assertEquals(25.0D, plot.getDataset().getValue("East").doubleValue(), 0.0D);
    // The second colour, #DC3912, belongs to the second label, South.
    assertEquals(new Color(0xDC3912), plot.getSectionPaint("South"));
    // With no ItemDraw element the pie stays flat.
    assertEquals(0.0D, plot.getDepthFactor(), 0.0D);
    assertNull(chart.getLegend());
    assertTrue(chart.isBorderVisible());
  }
  
  @Test
  public void polarChartPairsSeriesRows()
    throws Exception
  {
    // Four rows make two polar series: rows one and two form Wind, rows three and four form Rain,
    // with keys from the first name of each series pair.
    JFreeChart chart = createChart("1. Polar Chart", "<colors>#3366CC,,#DC3912,,#FF9900,,#109618</colors>"
      + "<labels>a,,b</labels><series>Wind,,Wind y,,Rain,,Rain y</series>"
      + "<data>0,,90</data><data>5,,8</data><data>180,,270</data><data>2,,4</data>");
    XYDataset dataset = ((PolarPlot)chart.getPlot()).getDataset();
    assertEquals(2, dataset.getSeriesCount());
    assertEquals("Rain", dataset.getSeriesKey(1));
    // For item 1 of Rain, x is 270 from the third row and y is 4 from the fourth.
    assertEquals(270.0D, dataset.getXValue(1, 1), 0.0D);
    assertEquals(4.0D, dataset.getYValue(1, 1), 0.0D);
  }
  
  @Test
  public void spiderWebChartHasOneRowPerSeries()
    throws Exception
  {
    JFreeChart chart = createChart("2. SpiderWeb Chart", "<colors>#3366CC,,#DC3912</colors>"
      + "<labels>Speed,,Power,,Range</labels><series>A,,B</series><data>4,,3,,5</data><data>2,,5,,3</data>");
    CategoryDataset dataset = ((SpiderWebPlot)chart.getPlot()).getDataset();
    // One dataset row per series and one column per label: B and Power pick the second row's
    // second value, 5.
    assertEquals(2, dataset.getRowCount());
    assertEquals(5.0D, dataset.getValue("B", "Power").doubleValue(), 0.0D);
  }
  
  @Test
  public void fileWithoutDataGivesErrorChart()
    throws Exception
  {
    // Without data elements the module gives the plain PiePlot from getErrorChart, with no dataset
    // and the no-data message.
    PiePlot plot = (PiePlot)createChart("2. Ring Chart", "<colors>#3366CC</colors><labels>North</labels>").getPlot();
    assertFalse(plot instanceof CustomRingPlot);
    assertNull(plot.getDataset());
    assertEquals("No data available", plot.getNoDataMessage());
  }
}
