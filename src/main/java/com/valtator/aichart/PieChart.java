/*
 * Builds one tilted pie from the first data row, one section per label, colours its sections from
 * the file's colours through PieRenderer and shows it with no legend and a visible border.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

import java.awt.Color;
import java.awt.Paint;

public class PieChart
  extends AIChartModule
{
  public String toString()
  {
    // Must equal the chart file's type attribute for AIChart to pick this module.
    return "1. Pie Chart";
  }
  
  public int getNoOfCharts()
  {
    return 1;
  }
  
  public JFreeChart createChart(int chartIndex)
  {
    getChartObject();
    if (this.data.length < 1) {
      return getErrorChart();
    }
    // One section per label from the first data row.
    DefaultPieDataset dataset = new DefaultPieDataset();
    for (int j = 0; j < this.labels.length; j++) {
      // Each label needs a value in row 0 at the same index; "40" gives 40.0, and a repeated label
      // replaces the earlier section's value.
      dataset.setValue(this.labels[j], Double.valueOf(this.data[0][j]).doubleValue());
    }
    return createChart(dataset);
  }
  
  public JFreeChart createChart(DefaultPieDataset dataset)
  {
    CustomPiePlot3D plot = new CustomPiePlot3D(dataset);
    Paint[] paints = new Paint[this.colorArray.length];
    for (int i = 0; i < this.colorArray.length; i++) {
      paints[i] = new Color(this.colorArray[i]);
    }
    new PieRenderer(paints).setColor(plot, dataset);
    // A flat pie until ItemDraw gives a depth.
    plot.setDepthFactor(0.0D);
    
    // The false argument leaves the chart without a legend.
    JFreeChart chart = new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, false);
    chart.setBorderVisible(true);
    return chart;
  }
}
