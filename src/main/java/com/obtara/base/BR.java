/*
 * Integer ids for bindable names, matched by the mapper's id-to-name table.
 */
package com.obtara.base;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
