package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;

/**
 * Base of the chart modules: each builds its charts from the loaded chart file's labels, series,
 * data rows (data[row][label]) and colours.
 */
public abstract class AIChartModule
{
  protected String[] labels;
  protected String[] series;
  protected String[][] data;
  protected int[] colorArray;
  
  public abstract int getNoOfCharts();
  
  public abstract JFreeChart createChart(int chartIndex);
  
  public void getChartObject()
  {
    AIChartProperties chartProperties = AIContext.getInstance().getChartProperties();
    this.labels = chartProperties.labels;
    this.series = chartProperties.series;
    this.data = chartProperties.data;
    this.colorArray = chartProperties.colorArray;
  }
  
  public JFreeChart getErrorChart()
  {
    PiePlot plot = new PiePlot();
    plot.setNoDataMessage("No data available");
    return new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, false);
  }
}
