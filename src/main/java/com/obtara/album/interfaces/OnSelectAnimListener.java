/*
 * A single-method hook, so in Kotlin or Java 8 it can be given as a lambda.
 */
package com.obtara.album.interfaces;

import android.view.View;

/** Animates a selection mark; returns the animation's length in milliseconds. */
public interface OnSelectAnimListener {
    long onSelectAnim(View view);
}
