/*
 * Shows one gift-box activity banner: initData stores the bean, loads its background image and
 * fills the title and description, and a tap on the description opens the bean's activityUrl.
 */
package com.obtara.picapica.gift.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.onSingleClick
import com.obtara.common.glide.load
import com.obtara.picapica.gift.databinding.ViewGiftBoxActivityBinding
import com.obtara.picapica.gift.model.GiftBoxActivityBean

class GiftBoxActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGiftBoxActivityBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so the click listener reads the latest bean; before initData runs, or when activityUrl
     * is null, a tap does nothing.
     */
    private var config: GiftBoxActivityBean? = null

    init {
        binding.desc.onSingleClick {
            config?.activityUrl?.let { PicaPageManager.openLink(it) }
        }
    }

    fun initData(activity: GiftBoxActivityBean) {
        this.config = activity
        binding.image.load(activity.activityBackgroundUrl)
        binding.title.text = activity.title
        // Invalid color strings are ignored
        activity.titleTextColor?.let {
            runCatching { binding.title.setTextColor(Color.parseColor(it)) }
        }
        binding.desc.text = activity.desc
        activity.descTextColor?.let {
            runCatching { binding.desc.setTextColor(Color.parseColor(it)) }
        }
    }
}
