/*
 * A plain enum of four paging states for a scrolled list; the constants carry no data.
 */
package com.obtara.common.ext

/**
 * Where a scrolled list stands for paging.
 */
enum class PagingState {
    /** Near enough to the end to load the next page. */
    PAGING,
    /** At the last item. */
    END,
    /** Scrolled up to the top. */
    UP,
    OTHERS
}
