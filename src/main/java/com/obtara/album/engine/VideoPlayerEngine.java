package com.obtara.album.engine;

/**
 * Plays videos in the preview. Only pictures are picked here, so callers pass none.
 */
public interface VideoPlayerEngine {
}
