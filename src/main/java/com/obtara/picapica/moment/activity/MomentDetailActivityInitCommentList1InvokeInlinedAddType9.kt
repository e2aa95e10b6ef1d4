package com.obtara.picapica.moment.activity

import kotlin.jvm.functions.Function2

// Returns the same item layout whatever the item and position are.
class MomentDetailActivityInitCommentList1InvokeInlinedAddType9(
    private val layout: Int
) : Function2<Any, Int, Int> {
    /**
     * Only the constructor value is returned; the item and position have no effect.
     */
    override fun invoke(receiver: Any, position: Int): Int = layout
}
