/*
 * Per-dialog settings: queue priority, a readiness check for queued display, and whether the
 * visible dialog is replaced.
 */
package com.obtara.base.manager.dialog

data class GlobalDialogOptions(
    /**
     * 对话框优先级，默认是 [GlobalDialogPriority.NORMAL]
     */
    val priority: GlobalDialogPriority = GlobalDialogPriority.NORMAL,
    /**
     * 判断一个对话框是否可以展示，为空时不会从队列中展示，如果是管理对话框的一个Fragment，也可以考虑使用 resumeState 作为判断
     */
    val canShow: (() -> Boolean)? = null,

    val showStrategy: GlobalDialogShowStrategy = GlobalDialogShowStrategy.OVERLAY
)
