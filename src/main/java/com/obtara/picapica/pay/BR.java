/*
 * Integer ids of bindable names; DataBinderMapperImpl maps them back to strings.
 */
package com.obtara.picapica.pay;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
