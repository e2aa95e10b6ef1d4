/*
 * Pairs a drawable resource and label with an optional click callback.
 */
package com.obtara.base.dialog.share

data class ItemAction(val resId: Int, val actionName: String, val action: (() -> Unit)? = null)
