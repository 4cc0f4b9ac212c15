package com.valtator.aichart;

import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.data.general.PieDataset;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A pie tilted by an angle in degrees: the top face is an ellipse whose height is its width times
 * sin(angle), so 90 is a circle seen from straight above.
 */
public class CustomPiePlot3D
  extends CustomPiePlot
{
  private int angle = 90;
  
  public CustomPiePlot3D(PieDataset dataset)
  {
    super(dataset);
  }
  
  public void setAngle(int angle)
  {
    this.angle = angle;
    fireChangeEvent();
  }
  
  public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentState, PlotRenderingInfo info)
  {
    Rectangle2D plotArea = (Rectangle2D)area.clone();
    getInsets().trim(plotArea);
    // PiePlot3D narrows the pie by the interior and label gaps, shortens it by the interior gap and
    // gives the depth factor of its height to the sides.
    double labelGap = getLabelGenerator() == null ? 0.0D : getLabelGap() + getMaximumLabelWidth();
    double widthShare = 1.0D - 2.0D * (getInteriorGap() + labelGap);
    double heightShare = (1.0D - 2.0D * getInteriorGap()) * (1.0D - getDepthFactor());
    double ratio = Math.sin(Math.toRadians(this.angle)) * widthShare / heightShare;
    double width = Math.min(plotArea.getWidth(), plotArea.getHeight() / ratio);
    double height = width * ratio;
    plotArea.setRect(plotArea.getCenterX() - width / 2.0D, plotArea.getCenterY() - height / 2.0D, width, height);
    super.draw(g2, getInsets().createOutsetRectangle(plotArea), anchor, parentState, info);
  }
}
