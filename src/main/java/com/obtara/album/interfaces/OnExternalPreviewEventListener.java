/*
 * Events from a preview opened outside the picker: a deleted picture's position, and a long press
 * that returns true when handled.
 */
package com.obtara.album.interfaces;

import android.content.Context;

import com.obtara.album.entity.LocalMedia;

/**
 * What a preview opened from outside the picker reports: a picture deleted, a long press (true when
 * the listener took it).
 */
public interface OnExternalPreviewEventListener {
    void onPreviewDelete(int position);

    boolean onLongPressDownload(Context context, LocalMedia media);
}
