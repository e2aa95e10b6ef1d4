/*
 * Integer ids for data binding variables, matching the names in DataBinderMapperImpl's lookup.
 */
package com.obtara.config;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
