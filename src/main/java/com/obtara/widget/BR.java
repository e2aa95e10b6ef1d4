/*
 * Integer ids of the bindable variables; setVariable matches them, and InnerBrLookup turns them
 * back into names.
 */
package com.obtara.widget;

/**
 * 0 is the _all id, which stands for every bindable property. The ids are the app's shared ones.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
