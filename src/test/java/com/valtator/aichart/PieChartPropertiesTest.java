/*
 * Applies the pie property handlers charArea, plotArea and ItemDraw, either through chart files or
 * by calling execute directly on a built chart, and checks the plot settings that result. Fields
 * in each value are separated by ",,", so the position of each field decides its meaning. The last
 * two tests render the pie to an image and inspect the section arcs that the rendering info
 * records.
 */
package com.valtator.aichart;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.PieSectionEntity;
import org.jfree.chart.plot.PieLabelLinkStyle;
import org.jfree.chart.plot.Plot;
import org.jfree.ui.RectangleInsets;
import org.junit.Test;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;

public class PieChartPropertiesTest
{
  /**
   * Builds a pie from SECTIONS with one ItemDraw element holding the given fields.
   */
  private static JFreeChart pie(String itemDraw)
    throws Exception
  {
    return AIChartTest.createChart("1. Pie Chart", AIChartTest.SECTIONS + "<ItemDraw>" + itemDraw + "</ItemDraw>");
  }
  
  @Test
  public void charAreaSetsBackgroundAndBorder()
    throws Exception
  {
    JFreeChart chart = AIChartTest.createChart("2. Ring Chart", AIChartTest.SECTIONS
      + "<charArea>Gradient,,Color->Black,,#102030,,#FF0000,,false</charArea>");
    // The third field becomes the first gradient colour and "Color->Black" makes black the second;
    // the fourth field becomes the border paint while the last field is false.
    GradientPaint background = (GradientPaint)chart.getBackgroundPaint();
    assertEquals(new Color(0x102030), background.getColor1());
    assertEquals(Color.black, background.getColor2());
    assertEquals(Color.red, chart.getBorderPaint());
  }
  
  @Test
  public void charAreaFillTypesAndGradientNames()
    throws Exception
  {
    JFreeChart chart = AIChartTest.createChart("2. Ring Chart", AIChartTest.SECTIONS);
    PieChartProperties$charArea charArea = new PieChartProperties$charArea();
    Color color = new Color(0x808080);
    // "Dark->Brighter" derives both gradient ends from the fill colour, and a true last field
    // makes the border paint fully transparent.
    charArea.execute(chart, "Gradient,,Dark->Brighter,,#808080,,#000000,,true");
    GradientPaint background = (GradientPaint)chart.getBackgroundPaint();
    assertEquals(color.darker(), background.getColor1());
    assertEquals(color.brighter(), background.getColor2());
    assertEquals(0, ((Color)chart.getBorderPaint()).getAlpha());
    charArea.execute(chart, "Gradient,,Color->Nowhere,,#123456,,#000000,,false");
    // An unknown gradient name leaves the previous background object in place.
    assertSame(background, chart.getBackgroundPaint());
    // The 일반 fill type sets the plain colour and 투명 sets a fully transparent one.
    charArea.execute(chart, "일반,,Color->Dark,,#808080,,#000000,,false");
    assertEquals(color, chart.getBackgroundPaint());
    charArea.execute(chart, "투명,,Color->Dark,,#808080,,#000000,,false");
    assertEquals(0, ((Color)chart.getBackgroundPaint()).getAlpha());
  }
  
  @Test
  public void plotAreaSetsInsetsRaisingSmallOnes()
    throws Exception
  {
    Plot ring = AIChartTest.createChart("2. Ring Chart", AIChartTest.SECTIONS + "<plotArea>0,,2,,10,,6</plotArea>").getPlot();
    // Fields go top, left, bottom, right; 0 and 2 come out as 3 and 5, while 10 and 6 are kept.
    assertEquals(new RectangleInsets(3.0D, 5.0D, 10.0D, 6.0D), ring.getInsets());
    assertEquals(0, ((Color)ring.getBackgroundPaint()).getAlpha());
    Plot pie = AIChartTest.createChart("1. Pie Chart", AIChartTest.SECTIONS + "<plotArea>7,,8,,9,,4</plotArea>").getPlot();
    // Here 4 on the right comes out as 5, while 7, 8 and 9 are kept.
    assertEquals(new RectangleInsets(7.0D, 8.0D, 9.0D, 5.0D), pie.getInsets());
    assertEquals(0, ((Color)pie.getOutlinePaint()).getAlpha());
  }
  
  @Test
  public void itemDrawOnPie()
    throws Exception
  {
    // Traced fields: Gradient Vertical with White gives a section-colour-to-white gradient, 20
    // gives depth 0.2, 45 the start angle, Inner simple labels and 12 an interior gap of 0.12.
    CustomPiePlot3D plot = (CustomPiePlot3D)pie("Gradient Vertical,,Color->White,,40,,20,,45,,Inner,,12,,60,,none").getPlot();
    GradientPaint paint = (GradientPaint)plot.getSectionPaint("North");
    assertEquals(new Color(0x3366CC), paint.getColor1());
    assertEquals(Color.white, paint.getColor2());
    assertEquals(0.2D, plot.getDepthFactor(), 1.0E-9D);
    assertEquals(45.0D, plot.getStartAngle(), 0.0D);
    assertTrue(plot.getSimpleLabels());
    assertEquals(0.12D, plot.getInteriorGap(), 1.0E-9D);
    // A solid fill keeps the section colours and a negative gap keeps the gap.
    plot = (CustomPiePlot3D)pie("일반,,Color->White,,40,,0,,90,,CUBIC,,-1,,60,,none").getPlot();
    assertEquals(new Color(0x3366CC), plot.getSectionPaint("North"));
    assertEquals(PieLabelLinkStyle.CUBIC_CURVE, plot.getLabelLinkStyle());
    // A new plot's default interior gap is what -1 leaves unchanged.
    assertEquals(new CustomPiePlot3D(null).getInteriorGap(), plot.getInteriorGap(), 0.0D);
    // A pie plot without the tilt takes the same settings.
    CustomPiePlot flat = new CustomPiePlot(plot.getDataset());
    // Calls the handler directly on a CustomPiePlot, the pie plot without the tilt.
    new PieChartProperties$ItemDraw().execute(new JFreeChart(flat), "Gradient Vertical,,Color->White,,40,,20,,45,,Inner,,12,,60,,none");
    assertTrue(flat.getSectionPaint("North") instanceof GradientPaint);
    assertEquals(0.2D, flat.getDepthFactor(), 1.0E-9D);
  }
  
  @Test
  public void itemDrawOnRingKeepsItsPaints()
    throws Exception
  {
    CustomRingPlot plot = (CustomRingPlot)AIChartTest.createChart("2. Ring Chart", AIChartTest.SECTIONS
      + "<ItemDraw>Gradient,,Color->Black,,0,,0,,45,,QUAD,,12,,30,,none</ItemDraw>").getPlot();
    GradientPaint paint = (GradientPaint)plot.getSectionPaint("North");
    // On a ring, the second gradient colour comes out as the section colour made brighter, not the
    // Black the value names.
    assertEquals(new Color(0x3366CC).brighter(), paint.getColor2());
    assertEquals(45.0D, plot.getStartAngle(), 0.0D);
    assertEquals(PieLabelLinkStyle.QUAD_CURVE, plot.getLabelLinkStyle());
    assertEquals(0.12D, plot.getInteriorGap(), 1.0E-9D);
    // The eighth field, 30, becomes a section depth of 0.3.
    assertEquals(0.3D, plot.getSectionDepth(), 1.0E-9D);
  }
  
  /**
   * The distinct colours drawn along the middle of the first section's top face, from 20% to 80%
   * of its radius.
   */
  private static int coloursInFirstSection(JFreeChart chart)
  {
    ChartRenderingInfo info = new ChartRenderingInfo();
    // Rendering fills info with the entities that sections hands back.
    BufferedImage image = chart.createBufferedImage(640, 480, info);
    Arc2D arc = (Arc2D)sections(info).get(0);
    // Mid-angle of the arc, the line through the middle of the section.
    double angle = Math.toRadians(arc.getAngleStart() + arc.getAngleExtent() / 2.0D);
    Set<Integer> colours = new HashSet<Integer>();
    // Steps of 0.02 from 20% to 80% of the radius keep the samples off the centre and the rim, so
    // edge pixels do not add colours.
    for (double t = 0.2D; t <= 0.8D; t += 0.02D) {
      // Half the width and half the height scale the point onto the elliptical face; y is
      // subtracted because Arc2D angles run anticlockwise while image rows grow downwards.
      colours.add(image.getRGB((int)(arc.getCenterX() + t * arc.getWidth() / 2.0D * Math.cos(angle)),
        (int)(arc.getCenterY() - t * arc.getHeight() / 2.0D * Math.sin(angle))));
    }
    return colours.size();
  }
  
  private static List<Arc2D> sections(ChartRenderingInfo info)
  {
    List<Arc2D> arcs = new ArrayList<Arc2D>();
    for (Iterator it = info.getEntityCollection().iterator(); it.hasNext();)
    {
      ChartEntity entity = (ChartEntity)it.next();
      if (entity instanceof PieSectionEntity) {
        arcs.add((Arc2D)entity.getArea());
      }
    }
    return arcs;
  }
  
  @Test
  public void gradientFillIsDrawnPerSection()
    throws Exception
  {
    // A gradient gives many distinct colours along the line, and a solid fill gives exactly one.
    assertTrue(coloursInFirstSection(pie("Gradient Vertical,,Color->White,,90,,0,,90,,QUAD,,8,,0,,none")) > 5);
    assertEquals(1, coloursInFirstSection(pie("일반,,Color->White,,90,,0,,90,,QUAD,,8,,0,,none")));
  }
  
  @Test
  public void angleTiltsTopFace()
    throws Exception
  {
    for (int angle : new int[] { 90, 30 })
    {
      ChartRenderingInfo info = new ChartRenderingInfo();
      pie("일반,,Color->White,," + angle + ",,10,,90,,QUAD,,8,,0,,none").createBufferedImage(640, 480, info);
      Rectangle2D top = sections(info).get(0).getFrame();
      // getFrame is the full ellipse's bounding box, so its height over width is sin(angle): 1 for
      // 90 and 0.5 for 30, within 0.01.
      assertEquals(Math.sin(Math.toRadians(angle)), top.getHeight() / top.getWidth(), 0.01D);
    }
  }
}
