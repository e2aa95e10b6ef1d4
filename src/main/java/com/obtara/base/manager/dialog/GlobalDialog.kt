/*
 * Base for managed dialogs; dismiss invokes whatever callback is registered.
 */
package com.obtara.base.manager.dialog

abstract class GlobalDialog {

    var onDismissCallback: (() -> Unit)? = null

    open fun show() {}

    open fun dismiss() {
        onDismissCallback?.invoke()
    }
}
