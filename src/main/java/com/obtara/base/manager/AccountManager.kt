/*
 * Holds the signed-in account as one UserInfo value in _userInfo, read and written through a
 * SerialDelegate under the key USER_INFO, and exposes it through static accessors callable from
 * Java. Getters read fields of the stored user and fall back to fixed defaults such as -1, 0,
 * false or an empty string when the value or its user is null. Setters that change a single field
 * pass the current value through toJSON and jsonToObj, edit the result and assign it back, so
 * every change ends in an assignment through the delegate's setter.
 */
package com.obtara.base.manager

import com.obtara.base.bean.Avatar
import com.obtara.base.bean.City
import com.obtara.base.bean.Province
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.common.ext.jsonToObj
import com.obtara.common.ext.toJSON
import com.obtara.common.serialize.serialize.delegate.SerialDelegate
import kotlin.jvm.JvmStatic

object AccountManager {

    private const val USER_INFO = "userInfo"
    /**
     * Every accessor below reads this one property, so a getter sees whatever the last assignment
     * stored.
     */
    private var _userInfo by SerialDelegate<UserInfo>(null, UserInfo::class.java, { USER_INFO }, null)

    const val ROLE_PEIPEI = 0

    //登录状态
    @JvmStatic
    fun isAlreadyLogin(): Boolean {
        // A stored value alone is not enough: if its user is missing, getUserId yields -1 and this
        // reports not logged in.
        return _userInfo != null && getUserId() != -1L
    }

    fun needImproveProfile(): Boolean {
        return getUserInfo()?.user?.needImproveProfile == true
    }

    @JvmStatic
    fun getUserId(): Long {
        return _userInfo?.user?.id ?: -1L
    }

    @JvmStatic
    fun getToken(): String? {
        return _userInfo?.token
    }

    @JvmStatic
    fun setToken(token: String) {
        // If the round-tripped value is null, apply does nothing and _userInfo is set to null;
        // otherwise only the token changes.
        _userInfo =
            jsonToObj(toJSON(_userInfo), UserInfo::class.java).apply { this?.token = token }
    }

    @JvmStatic
    fun getH5Token(): String? {
        // Returns the same token as getToken.
        return _userInfo?.token
    }

    @JvmStatic
    fun getRefreshToken(): String? {
        return _userInfo?.refreshToken
    }

    //获得用户信息
    @JvmStatic
    fun getUserInfo(): UserInfo? {
        return _userInfo
    }

    //设置用户信息
    @JvmStatic
    fun setUserInfo(userInfo: UserInfo?) {
        _userInfo = userInfo
    }

    //用户角色
    @JvmStatic
    fun getUserRole(): Int {
        // A missing user reads as 0, the same value as ROLE_PEIPEI, so callers cannot tell the two
        // apart.
        return _userInfo?.user?.role ?: 0
    }

    //是否指导

    @JvmStatic
    fun isGuider(): Boolean {
        return _userInfo?.user?.isGuider == true
    }

    //是否在线
    @JvmStatic
    fun isOnline(): Boolean {
        return _userInfo?.user?.online == true
    }

    //获得用户在房间的id
    @JvmStatic
    fun getRoomId(): Int {
        return _userInfo?.user?.inRoomId ?: 0
    }

    @JvmStatic
    fun getClubId(): String {
        return _userInfo?.user?.clubId.orEmpty()
    }

    @JvmStatic

    fun getGroupId(): String {
        return _userInfo?.user?.groupId.orEmpty()
    }

    @JvmStatic
    fun getCoupleUserId(): Long {
        return _userInfo?.user?.coupleUserId ?: 0L
    }

    private fun inRoom(): Boolean {
        return _userInfo?.user?.inRoom == true
    }

    //设置房间id
    @JvmStatic
    fun setRoomId(roomId: Int) {
        // The assignment inside apply runs even when the parsed value is null, in which case
        // _userInfo becomes null.
        jsonToObj(toJSON(_userInfo), UserInfo::class.java).apply {
            this?.user?.inRoomId = roomId
            _userInfo = this
        }
    }

    @JvmStatic
    fun setInRoom(inRoom: Boolean) {
        jsonToObj(toJSON(_userInfo), UserInfo::class.java).apply {
            this?.user?.inRoom = inRoom
            _userInfo = this
        }
    }

    @JvmStatic
    fun isInRoom(): Boolean {
        // Both the inRoom flag and a nonzero inRoomId are needed; for example inRoom true with
        // inRoomId 0 reads as not in a room.
        return inRoom() && getRoomId() != 0
    }

    @JvmStatic
    fun isMe(id: Long): Boolean {
        // Guards the logged-out case: without it, isMe(-1) would match the -1 that getUserId
        // returns when no user is stored.
        if (id == -1L)
            return false
        else
            return getUserId() == id
    }

    @JvmStatic
    fun updateUser(user: User) {
        // Replaces the whole user object, unlike updateUserInfo, which changes only the fields it
        // is given.
        _userInfo =
            jsonToObj(toJSON(_userInfo), UserInfo::class.java).apply { this?.user = user }
    }

    //用户其他信息
    @JvmStatic
    fun updateUserInfo(nickname: String? = null, gender: Int = -1, phone: String? = null,
                       birthday: String? = null, avatar: Avatar? = null, signature: String? = null,
                       bindPhone: String? = null,
                       city: City? = null, email: String? = null, province: Province? = null,
                       location: String? = null, needImproveProfile: Boolean = false) {

        // Each argument is applied only when given: null or empty strings and a gender of -1 leave
        // the stored field unchanged.
        _userInfo = jsonToObj(toJSON(_userInfo), UserInfo::class.java).apply {
            nickname?.let {
                if (it.isNotEmpty()) {
                    this?.user?.nickname = it
                }
            }
            if (gender != -1) {
                this?.user?.gender = gender
            }
            phone?.let {
                if (it.isNotEmpty()) {
                    this?.user?.phone = it
                }
            }
            birthday?.let {
                if (it.isNotEmpty()) {
                    this?.user?.birthday = it
                }
            }
            avatar?.let {
                this?.user?.avatar = it
            }
            signature?.let {
                if (it.isNotEmpty()) {
                    this?.user?.signature = it
                }
            }
            // Writes the same phone field as the phone argument and runs after it, so
            // updateUserInfo(phone = "111", bindPhone = "222") stores "222".
            bindPhone?.let {
                if (it.isNotEmpty()) {
                    this?.user?.phone = it
                }
            }
            city?.let {
                this?.user?.city = it
            }
            province?.let {
                this?.user?.province = it
            }
            email?.let {
                if (it.isNotEmpty()) {
                    this?.user?.email = it
                }
            }
            // needImproveProfile has a default rather than a null marker, so every call sets the
            // flag, and a call that omits it clears it to false.
            if (this?.user?.needImproveProfile != needImproveProfile) {
                this?.user?.needImproveProfile = needImproveProfile
            }
        }
    }

}
