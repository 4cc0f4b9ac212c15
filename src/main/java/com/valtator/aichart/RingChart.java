/*
 * Builds a ring chart from the first data row, keyed by label, on a CustomRingPlot with a
 * half-depth band, white background, no separators and no legend. Section paints are gradients
 * from each chart colour toward a brighter one, handed out in key order by the inner RingRenderer.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PieLabelDistributor;
import org.jfree.chart.plot.PieLabelLinkStyle;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.ui.RectangleInsets;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.util.List;

public class RingChart
  extends AIChartModule
{
  public String toString()
  {
    return "2. Ring Chart";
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
    DefaultPieDataset dataset = new DefaultPieDataset();
    // Only row 0 is read; a repeated label replaces the earlier value instead of adding a section.
    for (int i = 0; i < 1; i++) {
      for (int j = 0; j < this.labels.length; j++)
      {
        double value = Double.valueOf(this.data[i][j]).doubleValue();
        dataset.setValue(this.labels[j], value);
      }
    }
    return createChart(dataset);
  }
  
  public JFreeChart createChart(DefaultPieDataset dataset)
  {
    CustomRingPlot plot = new CustomRingPlot(dataset);
    plot.setLabelGenerator(new StandardPieSectionLabelGenerator());
    
    plot.setInsets(new RectangleInsets(0.0D, 5.0D, 5.0D, 5.0D));
    plot.setNoDataMessage("No data available");
    
    plot.setBackgroundPaint(null);
    plot.setOutlinePaint(Color.black);
    plot.setCircular(true);
    plot.setLabelGap(0.0D);
    
    // Zero lets even the thinnest sections be drawn.
    plot.setMinimumArcAngleToDraw(0.0D);
    
    // Fixed at 20 slots: more than 20 colours overflow it, and when colorArray is shorter the
    // remaining slots stay null, where keys cycling modulo 20 can land.
    Paint[] paints = new Paint[20];
    for (int i = 0; i < this.colorArray.length; i++)
    {
      Color color = new Color(this.colorArray[i]);
      paints[i] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, color.brighter());
    }
    RingRenderer renderer = new RingRenderer(paints);
    
    renderer.setColor(plot, dataset);
    
    plot.setLabelLinkStyle(PieLabelLinkStyle.STANDARD);
    plot.setLabelDistributor(new PieLabelDistributor(0));
    
    plot.setLabelBackgroundPaint(null);
    plot.setLabelOutlinePaint(null);
    plot.setLabelShadowPaint(null);
    plot.setBackgroundPaint(Color.white);
    
    // The band takes half the radius, and the other half is left as the hole.
    plot.setSectionDepth(0.5D);
    plot.setSeparatorsVisible(false);
    // Replaces the generator set at the top: key, a line break, then percent and value, so key A
    // with 30 of 120 reads "A \n 25% (30)".
    plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} \n {2} ({1})"));
    
    JFreeChart chart = new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, false);
    
    chart.setBorderVisible(true);
    return chart;
  }
  
  public class RingRenderer
  {
    private Paint[] color;
    
    public RingRenderer(Paint[] color)
    {
      this.color = color;
    }
    
    /**
     * Same modulo cycling as PieRenderer, but for ring plots.
     */
    public void setColor(CustomRingPlot plot, PieDataset dataset)
    {
      List keys = dataset.getKeys();
      for (int i = 0; i < keys.size(); i++) {
        plot.setSectionPaint((Comparable)keys.get(i), this.color[(i % this.color.length)]);
      }
    }
  }
}
