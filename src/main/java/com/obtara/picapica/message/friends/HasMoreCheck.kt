/*
 * A BindingAdapter predicate that ignores the adapter and returns the hasMore flag of the
 * RecommendUserBean it was built with.
 */
package com.obtara.picapica.message.friends

import com.drake.brv.BindingAdapter
import com.obtara.picapica.message.bean.RecommendUserBean

internal class HasMoreCheck(private val bean: RecommendUserBean) : Function1<BindingAdapter, Boolean> {
    override fun invoke(addData: BindingAdapter): Boolean {
        return bean.hasMore
    }
}
