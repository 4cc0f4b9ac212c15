/*
 * Applies the pie or ring settings carried in one property string to a chart. execute splits the
 * string into nine positional fields. It then sets fill paints, depth, start angle, label style,
 * interior gap and section depth, depending on whether the chart's plot is a CustomPiePlot or a
 * CustomRingPlot; a plot of any other type is left untouched. For gradient fills, createPaint
 * builds one GradientPaint per dataset item from the shared chart colour array, and PieRenderer
 * hands those paints to the plot's sections.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PieLabelLinkStyle;
import org.jfree.chart.plot.Plot;
import org.jfree.data.general.PieDataset;
import org.jfree.ui.GradientPaintTransformType;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;

class PieChartProperties$ItemDraw
  extends PropertiesScriptingAdapter
{
  public void execute(JFreeChart chart, String value)
  {
    // the property values are separated by ",,"
    String[] values = value.split(",,");
    // Fields by position: fill type, gradient type, tilt angle, depth, start angle, label style,
    // interior gap, section depth, option. A string with fewer than nine fields throws
    // ArrayIndexOutOfBoundsException by values[8], before anything on the plot is changed.
    String fillType = values[0];
    String gradientType = values[1];
    int angle = AIFunction.atoi(values[2]);
    int depth = AIFunction.atoi(values[3]);
    int startAngle = AIFunction.atoi(values[4]);
    String labelStyle = values[5];
    int interiorGap = AIFunction.atoi(values[6]);
    int sectionDepth = AIFunction.atoi(values[7]);
    String option = values[8];
    Plot plot = chart.getPlot();
    Paint[] paints;
    if ((plot instanceof CustomPiePlot))
    {
      CustomPiePlot piePlot = (CustomPiePlot)plot;
      PieDataset dataset = piePlot.getDataset();
      // Only fill types containing "Gradient", such as "Gradient Vertical", take this path; any
      // other fill type leaves the section paints as they are.
      if ((!fillType.equals("일반")) && (fillType.indexOf("Gradient") != -1))
      {
        paints = createPaint(dataset.getItemCount(), gradientType);
        // Only the exact names "Gradient Vertical" and "Gradient Horizontal" pick a transformer;
        // another gradient fill name keeps the plot's current transformer but still gets the new
        // paints.
        if (fillType.equals("Gradient Vertical")) {
          piePlot.setGradientPaintTransformer(new PieGradientPaintTransformer(GradientPaintTransformType.VERTICAL));
        } else if (fillType.equals("Gradient Horizontal")) {
          piePlot.setGradientPaintTransformer(new PieGradientPaintTransformer(GradientPaintTransformType.HORIZONTAL));
        }
        new PieRenderer(paints).setColor(piePlot, dataset);
      }
      // The tilt angle is applied only to a CustomPiePlot3D and only for a non-zero depth, so a
      // flat pie keeps its current angle.
      if ((depth != 0) && ((piePlot instanceof CustomPiePlot3D))) {
        ((CustomPiePlot3D)piePlot).setAngle(angle);
      }
      // Depth is given in percent: 15 becomes a depth factor of 0.15.
      piePlot.setDepthFactor(depth / 100.0D);
      piePlot.setStartAngle(startAngle);
      // Label styles match by prefix; a style starting with none of Inner, QUAD or CUBIC changes
      // nothing, and simple labels are never switched back off here.
      if (labelStyle.startsWith("Inner")) {
        piePlot.setSimpleLabels(true);
      } else if (labelStyle.startsWith("QUAD")) {
        piePlot.setLabelLinkStyle(PieLabelLinkStyle.QUAD_CURVE);
      } else if (labelStyle.startsWith("CUBIC")) {
        piePlot.setLabelLinkStyle(PieLabelLinkStyle.CUBIC_CURVE);
      }
      // A negative gap such as -1 keeps the current interior gap, while 10 becomes 0.10.
      if (interiorGap >= 0) {
        piePlot.setInteriorGap(interiorGap / 100.0D);
      }
    }
    else if ((plot instanceof CustomRingPlot))
    {
      CustomRingPlot ringPlot = (CustomRingPlot)plot;
      PieDataset ringDataset = ringPlot.getDataset();
      if ((!fillType.equals("일반")) && (fillType.indexOf("Gradient") != -1))
      {
        createPaint(ringDataset.getItemCount(), gradientType);
      }
      // Ring plots take no depth or tilt; only start angle, label style, gap and section depth
      // apply.
      ringPlot.setStartAngle(startAngle);
      if (labelStyle.startsWith("Inner")) {
        ringPlot.setSimpleLabels(true);
      } else if (labelStyle.startsWith("QUAD")) {
        ringPlot.setLabelLinkStyle(PieLabelLinkStyle.QUAD_CURVE);
      } else if (labelStyle.startsWith("CUBIC")) {
        ringPlot.setLabelLinkStyle(PieLabelLinkStyle.CUBIC_CURVE);
      }
      if (interiorGap >= 0) {
        ringPlot.setInteriorGap(interiorGap / 100.0D);
      }
      // Also in percent: 50 yields a section depth of 0.5.
      ringPlot.setSectionDepth(sectionDepth / 100.0D);
    }
  }
  
  /**
   * Pairs colorArray[index] with a partner colour, darker, brighter, black, white, red, green or
   * blue, in the order the gradient name gives. Both gradient points sit at the origin, so only
   * the two colours are set here. An unmatched name leaves that slot null, and count above the
   * length of colorArray throws ArrayIndexOutOfBoundsException.
   */
  private Paint[] createPaint(int count, String gradientType)
  {
    AIChartProperties chartProperties = AIContext.getInstance().getChartProperties();
    Paint[] paints = new Paint[count];
    for (int index = 0; index < count; index++)
    {
      Color color = new Color(chartProperties.colorArray[index]);
      if (gradientType.equals("Color->Dark")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, color.darker());
      } else if (gradientType.equals("Dark->Color")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color.darker(), 0.0F, 0.0F, color);
      } else if (gradientType.equals("Color->Brighter")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, color.brighter());
      } else if (gradientType.equals("Brighter->Color")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color.brighter(), 0.0F, 0.0F, color);
      } else if (gradientType.equals("Dark->Brighter")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color.darker(), 0.0F, 0.0F, color.brighter());
      } else if (gradientType.equals("Brighter->Dark")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color.brighter(), 0.0F, 0.0F, color.darker());
      } else if (gradientType.equals("Color->Black")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, Color.black);
      } else if (gradientType.equals("Black->Color")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, Color.black, 0.0F, 0.0F, color);
      } else if (gradientType.equals("Color->White")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, Color.white);
      } else if (gradientType.equals("White->Color")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, Color.white, 0.0F, 0.0F, color);
      } else if (gradientType.equals("Color->Red")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, Color.red);
      } else if (gradientType.equals("Red->Color")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, Color.red, 0.0F, 0.0F, color);
      } else if (gradientType.equals("Color->Green")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, Color.green);
      } else if (gradientType.equals("Green->Color")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, Color.green, 0.0F, 0.0F, color);
      } else if (gradientType.equals("Color->Blue")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, color, 0.0F, 0.0F, Color.blue);
      } else if (gradientType.equals("Blue->Color")) {
        paints[index] = new GradientPaint(0.0F, 0.0F, Color.blue, 0.0F, 0.0F, color);
      }
    }
    return paints;
  }
}
