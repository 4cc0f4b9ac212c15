/*
 * Turns the module's data into a polar chart with no title, legend, tooltips or URLs. Each pair of
 * data rows becomes one XY series, drawn with a 2-pixel stroke in its chart colour.
 */
package com.valtator.aichart;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PolarPlot;
import org.jfree.chart.renderer.DefaultPolarItemRenderer;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import java.awt.BasicStroke;
import java.awt.Color;

public class PolarChart
  extends AIChartModule
{
  public String toString()
  {
    return "1. Polar Chart";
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
    XYSeriesCollection collection = new XYSeriesCollection();
    // series come in pairs: x values followed by y values
    for (int i = 0; i < this.series.length; i += 2)
    {
      // Row i gives the angles and row i+1 the radii, named after series[i]; an odd series count
      // reads one row past the last pair.
      XYSeries xySeries = new XYSeries(this.series[i]);
      for (int j = 0; j < this.labels.length; j++) {
        xySeries.add(Double.valueOf(this.data[i][j]), Double.valueOf(this.data[(i + 1)][j]));
      }
      collection.addSeries(xySeries);
    }
    return createChart(collection);
  }
  
  public JFreeChart createChart(IntervalXYDataset dataset)
  {
    JFreeChart chart = ChartFactory.createPolarChart("", dataset, false, false, false);
    chart.setBorderVisible(true);
    PolarPlot plot = (PolarPlot)chart.getPlot();
    
    // Integer tick units, set next, keep the radius labels on whole numbers.
    plot.setOutlineVisible(true);
    ((NumberAxis)plot.getAxis()).setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    DefaultPolarItemRenderer renderer = new DefaultPolarItemRenderer();
    // Series index i takes colorArray[i], so colorArray needs at least as many entries as series.
    for (int i = 0; i < this.series.length; i++)
    {
      renderer.setSeriesPaint(i, new Color(colorArray[i]));
      renderer.setSeriesStroke(i, new BasicStroke(2.0F));
    }
    plot.setRenderer(renderer);
    return chart;
  }
}
