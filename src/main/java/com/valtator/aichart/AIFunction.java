package com.valtator.aichart;

public class AIFunction
{
  /**
   * C's atoi: leading blanks and a sign, then digits up to the first other character; 0 where
   * there are none.
   */
  public static int atoi(String value)
  {
    int index = 0;
    while ((index < value.length()) && Character.isWhitespace(value.charAt(index))) {
      index++;
    }
    int sign = 1;
    if ((index < value.length()) && ((value.charAt(index) == '-') || (value.charAt(index) == '+')))
    {
      if (value.charAt(index) == '-') {
        sign = -1;
      }
      index++;
    }
    int result = 0;
    while ((index < value.length()) && (value.charAt(index) >= '0') && (value.charAt(index) <= '9'))
    {
      result = result * 10 + (value.charAt(index) - '0');
      index++;
    }
    return sign * result;
  }
  
  /**
   * The RGB value of "#RRGGBB"; the 0x and decimal forms are read too.
   */
  public static int getColorValue(String value)
  {
    return Integer.decode(value).intValue();
  }
}
