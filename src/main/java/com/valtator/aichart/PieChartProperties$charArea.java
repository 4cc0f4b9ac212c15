/*
 * Sets the chart's background and border paint from a five-field ",,"-separated string: fill type,
 * gradient type, background colour, border colour and a border-hidden flag. The fill type picks a
 * solid background, a fully transparent one, or a GradientPaint from the background colour and a
 * partner colour named by the gradient type. The border is either hidden with a transparent paint
 * or drawn in the given colour.
 */
package com.valtator.aichart;

import org.jfree.chart.JFreeChart;

import java.awt.Color;
import java.awt.GradientPaint;

class PieChartProperties$charArea
  extends PropertiesScriptingAdapter
{
  public void execute(JFreeChart chart, String value)
  {
    String[] values = value.split(",,");
    String fillType = values[0];
    String gradientType = values[1];
    // Both colours are parsed before the fill type is examined, so they are read even when not
    // used; new Color(int) makes them fully opaque.
    Color backgroundColor = new Color(AIFunction.getColorValue(values[2]));
    Color borderColor = new Color(AIFunction.getColorValue(values[3]));
    String borderHidden = values[4];
    if (fillType.equals("일반")) {
      chart.setBackgroundPaint(backgroundColor);
    } else if (fillType.equals("투명")) {
      // Alpha 0 leaves the background fully transparent.
      chart.setBackgroundPaint(new Color(0, 0, 0, 0));
    } else if (fillType.equals("Gradient")) {
      if (gradientType.equals("Color->Dark")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor, 0.0F, 0.0F, backgroundColor.darker()));
      } else if (gradientType.equals("Dark->Color")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor.darker(), 0.0F, 0.0F, backgroundColor));
      } else if (gradientType.equals("Color->Brighter")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor, 0.0F, 0.0F, backgroundColor.brighter()));
      } else if (gradientType.equals("Brighter->Color")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor.brighter(), 0.0F, 0.0F, backgroundColor));
      } else if (gradientType.equals("Dark->Brighter")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor.darker(), 0.0F, 0.0F, backgroundColor.brighter()));
      } else if (gradientType.equals("Brighter->Dark")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor.brighter(), 0.0F, 0.0F, backgroundColor.darker()));
      } else if (gradientType.equals("Color->Black")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor, 0.0F, 0.0F, Color.black));
      } else if (gradientType.equals("Black->Color")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.black, 0.0F, 0.0F, backgroundColor));
      } else if (gradientType.equals("Color->White")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor, 0.0F, 0.0F, Color.white));
      } else if (gradientType.equals("White->Color")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.white, 0.0F, 0.0F, backgroundColor));
      } else if (gradientType.equals("Color->Red")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor, 0.0F, 0.0F, Color.red));
      } else if (gradientType.equals("Red->Color")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.red, 0.0F, 0.0F, backgroundColor));
      } else if (gradientType.equals("Color->Green")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor, 0.0F, 0.0F, Color.green));
      } else if (gradientType.equals("Green->Color")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.green, 0.0F, 0.0F, backgroundColor));
      } else if (gradientType.equals("Color->Blue")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, backgroundColor, 0.0F, 0.0F, Color.blue));
      } else if (gradientType.equals("Blue->Color")) {
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.blue, 0.0F, 0.0F, backgroundColor));
      }
    }
    // Only the exact string "true" hides the border; "TRUE" or "yes" still draws it in
    // borderColor.
    if (borderHidden.equals("true")) {
      chart.setBorderPaint(new Color(0, 0, 0, 0));
    } else {
      chart.setBorderPaint(borderColor);
    }
  }
}
