/*
 * Fixed integer ids for bindable property names, with 0 named _all.
 */
package com.obtara.common;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
