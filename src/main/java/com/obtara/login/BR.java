/*
 * Numeric ids for bindable variable names, with _all fixed at 0.
 */
package com.obtara.login;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
