/*
 * Loads pictures with Glide behind the ImageEngine interface, through one shared instance. Each
 * load is skipped when the context is an activity that is finishing or destroyed. Grid cells are
 * decoded at 200 by 200 and center-cropped, with a placeholder until the picture arrives; full
 * loads use Glide's defaults.
 */
package com.obtara.album.engine;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obtara.album.R;

/** The picker's pictures through Glide. */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    /**
     * Contexts that are not activities always count as alive.
     */
    private static boolean alive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!alive(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!alive(context)) return;
        // The fixed 200 by 200 size keeps grid thumbnails small in memory whatever the picture's
        // own size.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .transform(new CenterCrop())
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView);
    }
}
