/*
 * Parcelable, kotlinx-serializable level data that derives remaining experience and progress from
 * two private experience counts, giving zero when either count is missing.
 */
package com.obtara.picapica.gift.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UserExperienceBean(
    /** 用户等级 */
    val level: Int? = null,
    /** 等级图标 */
    val levelIcon: String? = null,
    /** 当前经验 */
    private val currentExperience: Int? = null,
    /** 下一等级所需的总经验 */
    private val currentTotalExperience: Int? = null,
) : Parcelable {

    /** 距离下一等级剩余经验 */
    val rentExperience: Int
        get() = if (currentTotalExperience == null) {
            0
        } else {
            if (currentExperience == null) {
                0
            } else {
                // For example, a total of 100 and a current value of 40 give 60.
                currentTotalExperience - currentExperience
            }
        }

    /** 经验值进度 */
    val experienceProgress: Float
        get() = if (currentTotalExperience == null) {
            0f
        } else {
            if (currentExperience == null) {
                0f
            } else {
                // Multiplying by 1f forces float division, so 40 of 100 gives 0.4 instead of
                // integer 0.
                currentExperience * 1f / currentTotalExperience
            }
        }
}
