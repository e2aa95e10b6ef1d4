/*
 * Lists the profile edits a screen can request as a sealed set of IUiIntent types, so a `when`
 * over them can cover every case. Each data class carries the single value for one edit, such as a
 * local avatar path, a media list or a pair of Area values.
 */
package com.obtara.picapica.me.intent

import com.obtara.album.entity.LocalMedia
import com.obtara.base.bean.Area
import com.obtara.common.base.intf.IUiIntent

sealed class ModifyProfileUIIntent : IUiIntent {

    /**
     * 更新头像
     */
    data class UpdateAvatarIntent(val localAvatarPath: String) : ModifyProfileUIIntent()

    /**
     * 更新图片
     */
    data class UpdatePicturesIntent(val localMediaList: List<LocalMedia>) : ModifyProfileUIIntent()

    /**
     * 删除图片
     */
    data class DeletePicturesIntent(val fileNameList: MutableList<String>) : ModifyProfileUIIntent()

    /**
     * 更新昵称
     */
    data class UpdateNicknameIntent(val nickname: String) : ModifyProfileUIIntent()

    /**
     * 更新生日
     */
    data class UpdateBirthdayIntent(val birthday: String) : ModifyProfileUIIntent()

    /**
     * 更新居住地
     */
    data class UpdateLivePlaceIntent(val livePlace: Pair<Area, Area>) : ModifyProfileUIIntent()

    /**
     * 更新个性签名
     */
    data class UpdateSignatureIntent(val signature: String) : ModifyProfileUIIntent()

    /**
     * A data object because this request carries no payload, so there is one shared instance and
     * any two uses of it compare equal.
     */
    data object GetLivePlaceIntent : ModifyProfileUIIntent()

}
