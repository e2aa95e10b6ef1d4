/*
 * Holds at most one show block and one dismiss block, set publicly and run by dispatchShow and
 * dispatchDismiss, which are callable only inside this module and do nothing when no block is set.
 */
package com.obtara.common.dialog.listener

/**
 * Show and dismiss callbacks of a CommonDialog, kept in its dialogOptions.showDismissMap. Each
 * block runs once per showing; setting a block again replaces the earlier one.
 */
class DialogShowOrDismissListener {
    private var onShow: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    fun onDialogShow(block: () -> Unit) {
        onShow = block
    }

    fun onDialogDismiss(block: () -> Unit) {
        onDismiss = block
    }

    internal fun dispatchShow() {
        onShow?.invoke()
    }

    internal fun dispatchDismiss() {
        onDismiss?.invoke()
    }
}
