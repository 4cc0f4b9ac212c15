/*
 * Keeps the PiePlotState from the latest initialise so that a later paint lookup can rebuild a
 * section's arc. When a transformer is set and a section paint is a GradientPaint,
 * lookupSectionPaint passes the paint and that arc to the transformer; otherwise the paint is
 * returned unchanged. The state exists only once drawing has started, so paint lookups before the
 * first draw always get the untransformed paint.
 */
package com.valtator.aichart;

import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PiePlotState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.PieDataset;
import org.jfree.ui.GradientPaintTransformer;

import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;

/**
 * A pie drawn by PiePlot3D whose gradient section paints, while a transformer is set, are
 * re-anchored to each section's top face.
 */
public class CustomPiePlot
  extends PiePlot3D
{
  /**
   * Null leaves every section paint as PiePlot3D looks it up.
   */
  private GradientPaintTransformer gradientPaintTransformer;
  /**
   * Kept after drawing ends, so lookups between draws use the geometry of the previous draw.
   */
  private PiePlotState state;
  
  public CustomPiePlot(PieDataset dataset)
  {
    super(dataset);
  }
  
  public void setGradientPaintTransformer(GradientPaintTransformer transformer)
  {
    this.gradientPaintTransformer = transformer;
    // Notifies chart listeners so the chart is redrawn with the new transformer.
    fireChangeEvent();
  }
  
  public PiePlotState initialise(Graphics2D g2, Rectangle2D plotArea, PiePlot plot, Integer index, PlotRenderingInfo info)
  {
    // Drawing calls this before painting sections, which is what makes the state available to
    // lookupSectionPaint.
    this.state = super.initialise(g2, plotArea, plot, index, info);
    return this.state;
  }
  
  protected Paint lookupSectionPaint(Comparable key, boolean autoPopulate)
  {
    Paint paint = super.lookupSectionPaint(key, autoPopulate);
    if ((this.gradientPaintTransformer == null) || (!(paint instanceof GradientPaint)) || (this.state == null)) {
      return paint;
    }
    return this.gradientPaintTransformer.transform((GradientPaint)paint, getSectionArc(key));
  }
  
  /**
   * The section's top face as PiePlot3D draws it: sections with no positive value take no angle.
   */
  private Arc2D getSectionArc(Comparable key)
  {
    PieDataset dataset = getDataset();
    int index = dataset.getIndex(key);
    double runningTotal = 0.0D;
    // Sums only positive values before the key. With values 40, 35 and 25, the key East at index 2
    // gets a running total of 75.
    for (int i = 0; i < index; i++)
    {
      Number value = dataset.getValue(i);
      if ((value != null) && (value.doubleValue() > 0.0D)) {
        runningTotal += value.doubleValue();
      }
    }
    // Degrees per unit of value, signed by the direction: with a total of 100 and a factor of -1
    // it is -3.6, so East starts 270 degrees clockwise from the start angle and spans -90.
    double degrees = getDirection().getFactor() * 360.0D / DatasetUtilities.calculatePieDatasetTotal(dataset);
    Rectangle2D pieArea = this.state.getPieArea();
    // Height is twice the horizontal radius of the state, the top face's height, rather than the
    // pie area's full height.
    return new Arc2D.Double(pieArea.getX(), pieArea.getY(), pieArea.getWidth(), 2.0D * this.state.getPieHRadius(),
      getStartAngle() + runningTotal * degrees, dataset.getValue(key).doubleValue() * degrees, Arc2D.PIE);
  }
}
