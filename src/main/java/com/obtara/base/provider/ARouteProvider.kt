/*
 * Wraps ARouter field injection in a static call that Java and Kotlin callers can use.
 */
package com.obtara.base.provider

import com.alibaba.android.arouter.launcher.ARouter

object ARouteProvider {

    @JvmStatic
    fun inject(thiz: Any) {
        ARouter.getInstance().inject(thiz)
    }

}
