/*
 * Lets a caller animate a grid cell's view whenever its selected state flips.
 */
package com.obtara.album.interfaces;

import android.view.View;

/** Animates a grid cell as it is selected or deselected. */
public interface OnGridItemSelectAnimListener {
    void onSelectItemAnim(View view, boolean isSelected);
}
