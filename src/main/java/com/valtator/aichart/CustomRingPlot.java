/*
 * A RingPlot subclass whose constructor only passes the dataset on.
 */
package com.valtator.aichart;

import org.jfree.chart.plot.RingPlot;
import org.jfree.data.general.PieDataset;

public class CustomRingPlot
  extends RingPlot
{
  public CustomRingPlot(PieDataset dataset)
  {
    super(dataset);
  }
}
