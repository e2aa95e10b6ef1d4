/*
 * Binding property ids 0 to 3. Because click is set in a static block, it is not a compile-time
 * constant.
 */
package com.obtara.picapica.chatroom;

public class BR {
  public static final int _all = 0;

  public static final int click;

  public static final int data = 2;

  public static final int model = 3;

  static {
    click = 1;
  }
}
