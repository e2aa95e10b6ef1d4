/*
 * Integer ids of the binding variables, which setVariable matches and the mapper turns back into
 * names.
 */
package com.tencent.qcloud.tuikit.tuichat;

/**
 * Binding variable ids; each value must match its name in DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int model = 3;
}
