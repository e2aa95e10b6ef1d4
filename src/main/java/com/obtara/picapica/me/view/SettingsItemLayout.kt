/*
 * A settings row that inflates its layout into itself, then reads the XML attributes once at
 * construction to set the title, optional icon, arrow and switch visibility. Later calls to the
 * setters replace the icon, title or right-hand text and make that view visible.
 */
package com.obtara.picapica.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.glide.load
import com.obtara.picapica.me.R
import com.obtara.picapica.me.databinding.LayoutSettingsItemBinding

class SettingsItemLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutSettingsItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemLayout)
        binding.tvContent.text = typeArray.getString(R.styleable.SettingsItemLayout_settingsTitle) ?: ""
        // A missing settingsIcon attribute yields -1, which hides the icon rather than loading a
        // resource.
        val iconResId = typeArray.getResourceId(R.styleable.SettingsItemLayout_settingsIcon, -1)
        if (iconResId == -1){
            binding.iv.hide()
        } else {
            binding.iv.show()
            binding.iv.setImageResource(iconResId)
        }
        // The arrow is shown unless the attribute says otherwise, while the switch stays hidden
        // unless asked for.
        if (typeArray.getBoolean(R.styleable.SettingsItemLayout_showRightArrow, true)){
            binding.ivRightArrow.show()
        } else {
            binding.ivRightArrow.hide()
        }
        if (typeArray.getBoolean(R.styleable.SettingsItemLayout_showSwitch, false)){
            binding.switchCompat.show()
        } else {
            binding.switchCompat.hide()
        }
        // Recycle only after every attribute has been read, since the typed array must not be used
        // afterwards.
        typeArray.recycle()
    }

    fun setLeftIcon(icon: String) {
        binding.iv.apply { load(icon) }.show()
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
        binding.tvContent.show()
    }

    /**
     * Returns whatever text the right-hand view currently holds.
     */
    fun getSubTitle() = binding.tvRightText.text.toString()

    fun setSubTitle(subTitle: String) {
        binding.tvRightText.text = subTitle
        binding.tvRightText.show()
    }
}
