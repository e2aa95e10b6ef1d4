/*
 * Int codes for the kind of media listed or shot, with ofImage returning the image code.
 */
package com.obtara.album.config;

/**
 * What a picker lists or a camera shoots. Only images are picked and shot here.
 */
public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
