/*
 * A single callback for limit tips: limitType carries one of the constants declared here, and
 * limit carries the bound that was reached.
 */
package com.obtara.album.interfaces;

import android.content.Context;

/**
 * Told when a selection goes past a limit; returns true when it showed the tip itself.
 */
public interface OnSelectLimitTipsListener {
    /** More pictures than the maximum ([limit]) were chosen. */
    int LIMIT_MAX_COUNT = 1;

    boolean onSelectLimitTips(Context context, int limitType, int limit);
}
