package com.obtara.picapica.moment.activity

import kotlin.jvm.functions.Function2

// Returns the same item layout whatever the item and position are.
class MomentDetailActivityInitCommentList1InvokeInlinedAddType8(
    private val layout: Int
) : Function2<Any, Int, Int> {
    /**
     * Both arguments are ignored, so one constant layout id serves every row.
     */
    override fun invoke(receiver: Any, position: Int): Int = layout
}
