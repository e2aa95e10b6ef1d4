/*
 * Makes the empty view's publish button navigate to the moment publish route through ARouter; the
 * passed value is ignored.
 */
package com.obtara.picapica.moment.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.picapica.moment.R

internal object MomentPublishEmptyBinder : (View, Any?) -> Unit {
    override fun invoke(onEmpty: View, value: Any?) {
        onEmpty.findViewById<View>(R.id.tv_publish).setOnClickListener {
            ARouter.getInstance().build("/moment/publish").navigation()
        }
    }
}
