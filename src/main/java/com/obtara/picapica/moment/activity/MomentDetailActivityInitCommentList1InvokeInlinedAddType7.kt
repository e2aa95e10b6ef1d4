package com.obtara.picapica.moment.activity

import kotlin.jvm.functions.Function2

// Returns the same item layout whatever the item and position are.
class MomentDetailActivityInitCommentList1InvokeInlinedAddType7(
    private val layout: Int
) : Function2<Any, Int, Int> {
    /**
     * The layout id is fixed at construction; the item and position are never read.
     */
    override fun invoke(receiver: Any, position: Int): Int = layout
}
