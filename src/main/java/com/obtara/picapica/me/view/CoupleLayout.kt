/*
 * Custom view that shows a couple card and a couple-house badge from one CoupleResp. Each section
 * is shown only when its part of the response is non-null. setData hands each half of the response
 * to its own binder. The couple binder picks which user goes on the left avatar and sets a click
 * that opens the couple profile link for that user.
 */
package com.obtara.picapica.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.base.bean.Couple
import com.obtara.base.bean.CoupleHouse
import com.obtara.base.bean.CoupleResp
import com.obtara.base.bean.SimpleUser
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.utils.GlideDataBindingComponent
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.picapica.me.databinding.LayoutCpBinding

class CoupleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated and attached during construction, so its views exist before setData
     * runs.
     */
    private val binding = LayoutCpBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: CoupleResp) {
        bindCouple(data.couple)
        bindCoupleHouse(data.house)
    }

    private fun bindCouple(couple: Couple?) {
        if (couple == null) {
            binding.layoutCp.hide()
        } else {
            binding.layoutCp.show()
            binding.tvCpTitle.text = couple.levelName
            // For example, an intimacy of 520 is shown as "520 亲密度".
            binding.tvCpIntimacy.text = couple.intimacy.toString() + " 亲密度"

            val user: SimpleUser?
            val toUser: SimpleUser?
            if (couple.user?.gender == 1) {
                user = couple.user
                toUser = couple.toUser
            } else {
                user = couple.toUser
                toUser = couple.user
            }

            GlideDataBindingComponent.loadImageCircle(binding.ivCpLeft, user?.avatar?.small)
            GlideDataBindingComponent.loadImageCircle(binding.ivCpRight, toUser?.avatar?.small)

            // The listener is set on this whole view, and each non-null couple replaces it. The
            // link is the configured coupleProfile URL, or an empty string if the config or link
            // is missing, followed by the left user's id.
            onSingleClick {
                PicaPageManager.openLink(
                    (AppConfigManager.getAppConfig()?.links?.coupleProfile ?: "") + "?userId=${user?.id}"
                )
            }
        }
    }

    private fun bindCoupleHouse(house: CoupleHouse?) {
        if (house == null) {
            binding.layoutCpHouse.hide()
        } else {
            binding.layoutCpHouse.show()
            binding.tvCpHouseLevel.text = "Lv.${house.level} ${house.title}"
        }
    }

}
