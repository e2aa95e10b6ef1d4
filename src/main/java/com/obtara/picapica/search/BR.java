/*
 * Integer ids for bindable variable names, which DataBinderMapperImpl maps back to their names.
 */
package com.obtara.picapica.search;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
