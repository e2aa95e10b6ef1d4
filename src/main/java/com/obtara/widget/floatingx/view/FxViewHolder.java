/*
 * Keeps a single non-null view in a final field, so the holder always refers to the same view.
 */
package com.obtara.widget.floatingx.view;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the floating window's view, which an IFxHolderProvider receives to set it up.
 */
public class FxViewHolder {
    @NonNull
    public final View itemView;

    public FxViewHolder(@NonNull View itemView) {
        this.itemView = itemView;
    }
}
