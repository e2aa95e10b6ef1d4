/*
 * Loads a picture into a view, with one call for full display and one for small grid cells.
 */
package com.obtara.album.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads pictures (a path, a content uri or a URL) into the picker's and the preview's views. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
