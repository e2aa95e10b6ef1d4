/*
 * True when the captured RecommendUserBean holds no items, checked on each call.
 */
package com.obtara.picapica.message.friends

import com.obtara.picapica.message.bean.RecommendUserBean

internal class NoRecommendItemsCheck(private val bean: RecommendUserBean) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return bean.items.isEmpty()
    }
}
