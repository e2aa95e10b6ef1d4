/*
 * Shows age and gender by inflating a bound layout into this LinearLayout and writing each
 * property change straight into its child views. The initial 0 values skip the setters, so the
 * child views keep their layout defaults until age or gender is assigned.
 */
package com.obtara.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.obtara.common.utils.ResourceUtils
import com.obtara.widget.databinding.LayoutGenderLabelBinding

/**
 * 性別　＊　年齢　を表示するためのViewです。
 */
class GenderLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val defaultAge = 18
    private val binding = LayoutGenderLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 年齢の設置
     */
    var age: Int = 0
        set(value) {
            // Zero counts as unset: writing 0 stores and shows 18, while negative values pass
            // through unchanged.
            field = if (value == 0) defaultAge else value
            binding.tvAge.text = "$field"
        }

    /**
     * 性別の設置（1: 男性、それ以外: 女性）
     */
    var gender: Int = 0
        set(value) {
            field = value
            // Only 1 picks the male icon and gradient; 0, 2 or any other value gets the female
            // ones.
            if (value == 1) {
                binding.ivGender.setImageResource(R.drawable.ic_label_gender_male)
                binding.container.setStartEndColor(
                    ResourceUtils.getColor(R.color.male_start_color), ResourceUtils.getColor(R.color.male_end_color)
                )
            } else {
                binding.ivGender.setImageResource(R.drawable.ic_label_gender_female)
                binding.container.setStartEndColor(
                    ResourceUtils.getColor(R.color.female_start_color), ResourceUtils.getColor(R.color.female_end_color)
                )
            }
        }
}
