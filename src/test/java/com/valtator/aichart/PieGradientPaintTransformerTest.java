/*
 * Checks where PieGradientPaintTransformer places a gradient's two points and colours on a known
 * arc for each of the four transform types.
 */
package com.valtator.aichart;

import org.jfree.ui.GradientPaintTransformType;
import org.junit.Test;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;

import static org.junit.Assert.*;

public class PieGradientPaintTransformerTest
{
  /**
   * Both points at the origin, so every point that is checked must come from the arc.
   */
  private static final GradientPaint PAINT = new GradientPaint(0.0F, 0.0F, Color.red, 0.0F, 0.0F, Color.blue);
  // The quarter from 0 to 90 degrees of the circle centred on (100, 100) with radius 100.
  private static final Arc2D ARC = new Arc2D.Double(0.0D, 0.0D, 200.0D, 200.0D, 0.0D, 90.0D, Arc2D.PIE);
  
  private static GradientPaint transform(GradientPaintTransformType type)
  {
    return new PieGradientPaintTransformer(type).transform(PAINT, ARC);
  }
  
  @Test
  public void eachTypeAnchorsGradientToArc()
  {
    GradientPaint vertical = transform(GradientPaintTransformType.VERTICAL);
    // VERTICAL runs from the centre to the 0-degree end, swaps the colours so blue comes first,
    // and cycles.
    assertEquals(new Point2D.Float(100.0F, 100.0F), vertical.getPoint1());
    assertEquals(Color.blue, vertical.getColor1());
    assertEquals(new Point2D.Float(200.0F, 100.0F), vertical.getPoint2());
    assertTrue(vertical.isCyclic());
    
    GradientPaint horizontal = transform(GradientPaintTransformType.HORIZONTAL);
    // HORIZONTAL runs from the 0-degree end to the 90-degree end, keeps red first and does not
    // cycle.
    assertEquals(new Point2D.Float(200.0F, 100.0F), horizontal.getPoint1());
    assertEquals(Color.red, horizontal.getColor1());
    assertEquals(new Point2D.Float(100.0F, 0.0F), horizontal.getPoint2());
    assertFalse(horizontal.isCyclic());
    
    GradientPaint centerHorizontal = transform(GradientPaintTransformType.CENTER_HORIZONTAL);
    assertEquals(new Point2D.Float(100.0F, 100.0F), centerHorizontal.getPoint1());
    assertEquals(new Point2D.Float(100.0F, 0.0F), centerHorizontal.getPoint2());
    assertEquals(Color.red, centerHorizontal.getColor2());
    
    GradientPaint centerVertical = transform(GradientPaintTransformType.CENTER_VERTICAL);
    // (150, 0) and (150, 50) are the top middle and the centre of the quarter's bounds.
    assertEquals(new Point2D.Float(150.0F, 0.0F), centerVertical.getPoint1());
    assertEquals(new Point2D.Float(150.0F, 50.0F), centerVertical.getPoint2());
    assertEquals(Color.red, centerVertical.getColor1());
  }
}
