/*
 * Gives each key of a pie dataset a section paint, cycling through the array by key position: with
 * 3 paints, the fourth key reuses the first.
 */
package com.valtator.aichart;

import org.jfree.data.general.PieDataset;

import java.awt.Paint;
import java.util.List;

class PieRenderer
{
  private Paint[] color;
  
  public PieRenderer(Paint[] color)
  {
    this.color = color;
  }
  
  public void setColor(CustomPiePlot plot, PieDataset dataset)
  {
    List keys = dataset.getKeys();
    for (int i = 0; i < keys.size(); i++) {
      plot.setSectionPaint((Comparable)keys.get(i), this.color[(i % this.color.length)]);
    }
  }
}
