/*
 * Holds the size of one dp in pixels for span drawing, recomputed on each read.
 */
package com.obtara.common.span

import com.obtara.common.ext.dp

object SpanConstants {
    /** One dp in pixels, as a Float for sizes and radii. */
    val dp: Float get() = 1f.dp
}
