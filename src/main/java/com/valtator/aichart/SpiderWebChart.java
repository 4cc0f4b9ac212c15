/*
 * Builds a spider web chart in which each data row is one series and each label is one spoke, with
 * the first spoke at 54 degrees, no outline and no legend. An empty data array yields the error
 * chart instead.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.SpiderWebPlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;

public class SpiderWebChart
  extends AIChartModule
{
  public String toString()
  {
    return "2. SpiderWeb Chart";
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
    DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    // Row i becomes series series[i], and column j becomes the value on spoke labels[j]; a
    // repeated series and label pair overwrites the earlier value.
    for (int i = 0; i < this.series.length; i++) {
      for (int j = 0; j < this.labels.length; j++) {
        dataset.addValue(Double.valueOf(this.data[i][j]), this.series[i], this.labels[j]);
      }
    }
    return createChart(dataset);
  }
  
  public JFreeChart createChart(CategoryDataset dataset)
  {
    SpiderWebPlot plot = new SpiderWebPlot(dataset);
    plot.setStartAngle(54.0D);
    plot.setOutlineVisible(false);
    
    plot.setAxisLineStroke(new BasicStroke());
    // Series index i takes colorArray[i], in the same row order used to fill the dataset.
    for (int i = 0; i < this.series.length; i++) {
      plot.setSeriesPaint(i, new Color(this.colorArray[i]));
    }
    JFreeChart chart = new JFreeChart("", TextTitle.DEFAULT_FONT, plot, 
      false);
    chart.setBorderVisible(true);
    return chart;
  }
  
  private Paint[] createPaint()
  {
    Paint[] paints = new Paint[this.labels.length];
    for (int i = 0; i < this.labels.length; i++) {
      paints[i] = new Color(this.colorArray[0]);
    }
    return paints;
  }
}
