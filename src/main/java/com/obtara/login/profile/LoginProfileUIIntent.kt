/*
 * Lists the actions a login profile screen can send as IUiIntent values. Because the class is
 * sealed, a when expression over them can cover every case without an else branch.
 */
package com.obtara.login.profile

import com.obtara.common.base.intf.IUiIntent

sealed class LoginProfileUIIntent : IUiIntent {

    /**
     * 获取预设用户资料
     */
    object GetPresetProfile : LoginProfileUIIntent()

    /**
     * 检测文字
     */
    data class CheckContentRisk(val scene: String, val content: String) : LoginProfileUIIntent()

    /**
     * 上传图片
     */
    data class UploadAvatar(val path: String) : LoginProfileUIIntent()

    /**
     * 更新用户信息
     */
    data class UpdateUserInfo(
        val nickname: String,
        val avatar: String,
        val gender: Int,
        val birthday: String
    ) : LoginProfileUIIntent()
}
