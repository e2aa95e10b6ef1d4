/*
 * Binding variable ids, matched by number to names in the mapper.
 */
package com.obtara.picapica.moment;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
