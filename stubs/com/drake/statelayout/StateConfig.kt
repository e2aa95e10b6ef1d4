/*
 * Stand-in for the StateLayout library (not served by the registry): the app-wide defaults of
 * every StateLayout — the loading, empty and error layouts, the ids that retry, and what to do
 * with a loading view when it shows.
 */
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    var loadingLayout: Int = View.NO_ID

    internal var retryIds: IntArray = IntArray(0)
        private set

    internal var loadingCallback: (View.(tag: Any?) -> Unit)? = null
        private set

    /**
     * Views with these ids in an empty or error layout retry (show loading and refresh) when
     * tapped.
     */
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }

    /**
     * Runs on the loading view, with the tag given to showLoading, each time it shows, unless the
     * StateLayout has its own.
     */
    fun onLoading(block: View.(tag: Any?) -> Unit) {
        loadingCallback = block
    }
}
