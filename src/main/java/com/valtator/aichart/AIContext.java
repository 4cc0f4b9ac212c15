/*
 * One process-wide AIContext holds the single AIChartProperties that AIChart loads and modules
 * read.
 */
package com.valtator.aichart;

public class AIContext
{
  private static final AIContext instance = new AIContext();
  private AIChartProperties chartProperties = new AIChartProperties();
  
  public static AIContext getInstance()
  {
    return instance;
  }
  
  public AIChartProperties getChartProperties()
  {
    return this.chartProperties;
  }
}
