/*
 * Declares an ARouter provider for messaging features: private and group chats, club and group
 * centres, group message muting, user selection, room invites, logout, club actions, magic gifts
 * and user relations. Every method returns Unit, and results come back only through the callback
 * lambdas where one is declared. Unlike the gift and pay providers, this interface gives init no
 * default body, so each implementation must supply it.
 */
package com.obtara.base.provider

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.obtara.base.bean.CLubActionBean
import com.obtara.base.bean.GrabMagicGiftBean
import com.obtara.base.bean.UserRelationBean

interface IMessageService : IProvider {

    fun setSelfRoomId(roomId: String)

    /**
     * isHalf is an Int flag that defaults to 0, and openGroupChat uses the same default.
     */
    fun openChat(userId: String, isHalf: Int = 0)

    fun openGroupChat(groupId: String, isHalf: Int = 0)

    /**
     * The club and group centre openers take an explicit Context, while the chat openers above
     * take none.
     */
    fun openClubCenter(context: Context, clubId: String)

    fun openGroupCenter(context: Context, groupId: String)

    /**
     * 陪玩群中 设置屏蔽群消息
     * @param rectOpt 0:接收消息 1:屏蔽消息
     */
    fun setGroupMessageRectOpt(
        groupId: String,
        rectOpt: Int,
        succeed: (Boolean, rectOpt: String) -> Unit
    )

    /**
     * 获取屏蔽群消息设置
     */
    fun getGroupMessageRectOpt(groupId: String, succeed: (Int) -> Unit)

    /**
     * 打开选择用户页面
     * @param fromPage 来源页面
     * @param groupId 选择用户的群组ID
     * @param maxCount 最多可选择人数，-1为不限制
     */
    fun openUserSelect(fromPage: String, groupId: String? = null, maxCount: Int = -1)

    /**
     * 邀请进房消息推送
     */
    fun inviteIntoRoomMessage(
        fragmentActivity: FragmentActivity,
        roomId: Long,
        toUserId: Long,
        succeed: (() -> Unit)? = null
    )

    /**
     * 退出登录
     * @param onError 退出登录失败的回调
     * @param onSucceed 退出登录成功的回调
     */
    fun logout(onError: (() -> Unit)? = null, onSucceed: (() -> Unit)? = null)

    /**
     * 社团公会操作
     * @param fragmentActivity activity对象
     * @param action accept接受 reject拒绝
     * @param actionId 操作id  邀请id
     * @param succeed 成功后的回调函数
     */
    fun clubOperate(
        fragmentActivity: FragmentActivity,
        action: String,
        actionId: Int,
        targetUserId: String = "",
        clubId: String = "",
        groupId: String = "",
        succeed: ((CLubActionBean) -> Unit)? = null
    )

    // 开通魔法礼物功能窗口
    fun openMagicGift(groupId: String)

    // 抢魔法礼物动画
    fun grabMagicGift(
        fragmentActivity: FragmentActivity,
        giftId: Long,
        succeed: ((GrabMagicGiftBean) -> Unit)? = null
    )

    // 显示抢礼物弹窗
    fun showGrabMagicGiftDialog(activity: FragmentActivity, bean: GrabMagicGiftBean)

    /**
     * Takes both user ids as Long, whereas the chat openers take String ids. The relation, when
     * returned, is passed to succeed as a UserRelationBean, and succeed may be null.
     */
    fun getUserRelation(
        activity: FragmentActivity,
        userId:Long,
        toUserId: Long,
        succeed: ((UserRelationBean) -> Unit)? = null
    )
}
