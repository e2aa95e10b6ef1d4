package com.obtara.base.manager.dialog

/**
 * 这里实现 Comparable 接口的原因主要是为了方便使用 PriorityQueue 对 GlobalDialog 进行排序；为此我们需要一个追加优先级的 Wrapper 类来进行真正的排序处理
 */
class GlobalDialogWrapper(
    val dialog: GlobalDialog,
    val options: GlobalDialogOptions
) : Comparable<GlobalDialogWrapper> {

    /**
     * Reversed so higher priority polls first: HIGH against LOW gives 0 - 2 = -2. Equal priorities
     * have no fixed order.
     */
    override fun compareTo(other: GlobalDialogWrapper) = other.options.priority.ordinal - options.priority.ordinal
}
