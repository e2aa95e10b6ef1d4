package com.obtara.base.manager.dialog

import java.util.PriorityQueue

object GlobalDialogManager {

    // 对话框优先级队列
    private val dialogQueue = PriorityQueue<GlobalDialogWrapper>()

    // 当前展示中的对话框
    private var currentDialog: GlobalDialogWrapper? = null

    @Synchronized
    fun addDialog(
        dialog: GlobalDialog,
        options: GlobalDialogOptions = GlobalDialogOptions()
    ) {
        val wrapper = GlobalDialogWrapper(dialog, options)

        // IMMEDIATE dialogs skip canShow and show at once; others show whatever heads the queue,
        // which may be an earlier, higher-priority dialog.
        if (options.priority == GlobalDialogPriority.IMMEDIATE) {
            showDialogImmediately(wrapper)
        } else {
            dialogQueue.add(wrapper)
            showDialog()
        }
    }

    @Synchronized
    private fun showDialogImmediately(dialogWrapper: GlobalDialogWrapper) {
        // 如果策略是移除其他对话框，就直接取消上一个
        if (dialogWrapper.options.showStrategy == GlobalDialogShowStrategy.REMOVE_PREVIOUS) {
            // The callback is cleared first so dismissing the replaced dialog does not pull the
            // next dialog from the queue.
            currentDialog?.dialog?.run {
                onDismissCallback = null
                dismiss()
            }
        }
        setCurrentDialogAndShow(dialogWrapper)
    }

    @Synchronized
    internal fun showDialog() {
        // 查看队列头部的对话框，如果为空说明没有对话框需要展示，直接退出
        val wrapper = dialogQueue.peek() ?: return
        // A dialog without canShow is never shown from the queue: it is dropped and the next one
        // is looked at.
        val canShow = wrapper.options.canShow
        if (canShow == null) {
            dialogQueue.poll()
            return showDialog()
        }
        // One that can't show yet stays queued until the next call (a new dialog or a dismiss).
        if (!canShow()) return
        dialogQueue.poll()
        setCurrentDialogAndShow(wrapper)

    }

    /**
     * Not synchronized itself; both callers already hold the object lock.
     */
    private fun setCurrentDialogAndShow(current: GlobalDialogWrapper?) {
        currentDialog = current
        currentDialog?.run {
            dialog.apply {
                // Dismissing this dialog shows the next queued one, chaining through the queue.
                onDismissCallback = { showDialog() }
                show()
            }
        }
    }
}
