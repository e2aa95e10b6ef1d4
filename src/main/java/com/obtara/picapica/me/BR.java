package com.obtara.picapica.me;

/**
 * Ids of the variables used by data-binding layouts.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once. The other ids name this module's layout variables.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
