/*
 * Stand-in for the zhpan page indicator (not served by the registry). The app only places it in
 * a layout (fragment_gift_box_list) and calls none of its members, so it is a plain View there.
 */
package com.zhpan.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
