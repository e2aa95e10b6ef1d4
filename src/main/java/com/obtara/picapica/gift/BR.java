/*
 * Numeric ids for bindable names, which InnerBrLookup turns back into strings.
 */
package com.obtara.picapica.gift;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
