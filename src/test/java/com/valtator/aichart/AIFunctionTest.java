/*
 * Checks atoi on signs, blanks and trailing text, and getColorValue on all three colour forms.
 */
package com.valtator.aichart;

import org.junit.Test;

import static org.junit.Assert.*;

public class AIFunctionTest
{
  @Test
  public void atoiReadsLeadingNumber()
  {
    assertEquals(12, AIFunction.atoi("12"));
    assertEquals(-7, AIFunction.atoi("  -7px"));
    // The plus sign is read and reading stops at the dot, giving 3.
    assertEquals(3, AIFunction.atoi("+3.9"));
    assertEquals(0, AIFunction.atoi("size:12"));
    assertEquals(0, AIFunction.atoi(""));
  }
  
  @Test
  public void getColorValueDecodesHexAndDecimal()
  {
    assertEquals(0xC0D0FF, AIFunction.getColorValue("#C0D0FF"));
    assertEquals(0x00FF00, AIFunction.getColorValue("0x00FF00"));
    assertEquals(255, AIFunction.getColorValue("255"));
  }
}
