/*
 * A BindingAdapter predicate that ignores its adapter and always answers false.
 */
package com.obtara.picapica.message.friends

import com.drake.brv.BindingAdapter

internal object AlwaysFalseCheck : Function1<BindingAdapter, Boolean> {
    override fun invoke(addData: BindingAdapter): Boolean {
        return false
    }
}
