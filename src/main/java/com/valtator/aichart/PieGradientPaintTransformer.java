/*
 * Moves a GradientPaint onto a single pie section so the colour change follows the arc instead of
 * fixed points. transform reads the section's centre, start point and end point, or its bounding
 * box, from the Arc2D. It builds a new paint from the incoming paint's two colours, and the type
 * given at construction chooses the points. Two instances are equal exactly when their types
 * match.
 */
package com.valtator.aichart;

import org.jfree.ui.GradientPaintTransformType;
import org.jfree.ui.GradientPaintTransformer;
import org.jfree.util.PublicCloneable;

import java.awt.GradientPaint;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

public class PieGradientPaintTransformer
  implements GradientPaintTransformer, Cloneable, PublicCloneable, Serializable
{
  /**
   * Never null, because the constructor rejects null.
   */
  private GradientPaintTransformType type;
  
  public PieGradientPaintTransformer()
  {
    this(GradientPaintTransformType.VERTICAL);
  }
  
  public PieGradientPaintTransformer(GradientPaintTransformType type)
  {
    if (type == null) {
      throw new IllegalArgumentException("Null 'type' argument.");
    }
    this.type = type;
  }
  
  public GradientPaintTransformType getType()
  {
    return this.type;
  }
  
  /**
   * The shape must be an Arc2D, or the cast throws ClassCastException.
   */
  public GradientPaint transform(GradientPaint paint, Shape shape)
  {
    GradientPaint result = paint;
    Arc2D arc = (Arc2D)shape;
    Rectangle2D bounds = arc.getBounds2D();
    if (this.type.equals(GradientPaintTransformType.VERTICAL))
    {
      // Cyclic, running from the arc's centre in colour2 to its start point in colour1, so the
      // pattern repeats past the start point.
      Point2D startPoint = arc.getStartPoint();
      result = new GradientPaint((float)arc.getCenterX(), (float)arc.getCenterY(), paint.getColor2(), (float)startPoint.getX(), (float)startPoint.getY(), paint.getColor1(), true);
    }
    else if (this.type.equals(GradientPaintTransformType.HORIZONTAL))
    {
      Point2D startPoint = arc.getStartPoint();
      Point2D endPoint = arc.getEndPoint();
      
      // Acyclic, running from the start point in colour1 to the end point in colour2.
      result = new GradientPaint((float)startPoint.getX(), (float)startPoint.getY(), paint.getColor1(), (float)endPoint.getX(), (float)endPoint.getY(), paint.getColor2());
    }
    else if (this.type.equals(GradientPaintTransformType.CENTER_HORIZONTAL))
    {
      // Like the vertical case, but aimed at the end point.
      Point2D endPoint = arc.getEndPoint();
      result = new GradientPaint((float)arc.getCenterX(), (float)arc.getCenterY(), paint.getColor2(), (float)endPoint.getX(), (float)endPoint.getY(), paint.getColor1(), true);
    }
    else if (this.type.equals(GradientPaintTransformType.CENTER_VERTICAL))
    {
      // Uses the bounding box, running from its top centre in colour1 to its centre in colour2,
      // cyclic.
      result = new GradientPaint((float)bounds.getCenterX(), (float)bounds.getMinY(), paint.getColor1(), (float)bounds.getCenterX(), (float)bounds.getCenterY(), paint.getColor2(), true);
    }
    return result;
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PieGradientPaintTransformer)) {
      return false;
    }
    PieGradientPaintTransformer that = (PieGradientPaintTransformer)obj;
    // Types are compared by reference, matching the shared GradientPaintTransformType constants.
    if (this.type != that.type) {
      return false;
    }
    return true;
  }
  
  public Object clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
  
  public int hashCode()
  {
    return this.type != null ? this.type.hashCode() : 0;
  }
}
