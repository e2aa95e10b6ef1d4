/*
 * Chooses whether an immediate dialog overlays or replaces the current one.
 */
package com.obtara.base.manager.dialog

enum class GlobalDialogShowStrategy {
    /**
     * 不移除上一个对话框，直接叠加展示，这是默认的展示策略
     */
    OVERLAY,

    /**
     * 删除上一个对话框，取而代之的是直接展示这个对话框
     */
    REMOVE_PREVIOUS
}
