/*
 * Parses the chart XML and keeps its root element for AIChart, then splits the first colors,
 * labels and series elements on ",," and turns every data element into one row. Modules read the
 * public arrays directly after load.
 */
package com.valtator.aichart;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The loaded chart file: colours, labels, series and data rows, each a ",,"-separated element.
 */
public class AIChartProperties
{
  /**
   * Empty until load, so a module read before any file is loaded sees no data rows and PieChart
   * returns its error chart.
   */
  public int[] colorArray = new int[0];
  public String[] labels = new String[0];
  public String[] series = new String[0];
  public String[][] data = new String[0][];
  private Element rootNode;
  
  public void load(File file)
    throws Exception
  {
    this.rootNode = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    String[] colors = getList("colors");
    this.colorArray = new int[colors.length];
    for (int i = 0; i < colors.length; i++) {
      // Integer.decode turns "#3366CC" into 0x3366CC; a malformed colour throws
      // NumberFormatException and ends the load.
      this.colorArray[i] = AIFunction.getColorValue(colors[i]);
    }
    this.labels = getList("labels");
    this.series = getList("series");
    NodeList rows = this.rootNode.getElementsByTagName("data");
    this.data = new String[rows.getLength()][];
    for (int i = 0; i < rows.getLength(); i++) {
      // "40,,35,,25" gives the row {"40", "35", "25"}; split drops trailing empty strings.
      this.data[i] = rows.item(i).getTextContent().split(",,");
    }
  }
  
  private String[] getList(String tag)
  {
    // getElementsByTagName matches at any depth, not only direct children of the root.
    NodeList nodes = this.rootNode.getElementsByTagName(tag);
    if (nodes.getLength() == 0) {
      return new String[0];
    }
    return nodes.item(0).getTextContent().split(",,");
  }
  
  public Element getRootNode()
  {
    return this.rootNode;
  }
}
