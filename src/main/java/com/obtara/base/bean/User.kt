/*
 * User holds one person's profile with non-null defaults for every field and derives display
 * values from it: a location string from province and city, an online label, and a level icon
 * looked up through AppConfigManager. Identity rests on id alone for equality and hashing. It also
 * answers relation questions against another user or a RoomBean, such as pairing eligibility and
 * the role held in a room.
 */
package com.obtara.base.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.obtara.base.manager.AppConfigManager
import java.util.Objects
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
class User : Parcelable {
    var avatar: Avatar = Avatar()
    var username: String = ""
    var nickname: String = ""
    var phone: String = ""
    var signature: String = ""
    var birthday: String = ""
    var city: City = City()
    var province: Province = Province()
    var email: String = ""
    var gender: Int = -1
    var online: Boolean = false
    var id: Long = -1L
    var location: Location = Location()
    var registerType: String = ""
    var source: String = ""
    var age: Int = 0
    var level: Int = 0
    var needImproveProfile: Boolean = true
    var inRoom: Boolean = false
    var inRoomId: Int = 0
    var isFriend: Boolean = false
    var constellation: String = ""
    var ipLocation: String = ""
    var clubId: String = ""
    var groupId: String = ""
    var isGuider: Boolean = false
    var role: Int = 0
    var coupleUserId: Long = 0
    var roomId: Int = 0
    var titlePhoto: String = ""

    fun getLevelIcon(): String {
        return AppConfigManager.getLevelIcon(this.level)
    }

    /**
     * With province "A" and city "B" the result is "A-B"; with only a province it is "A"; with
     * only a city it is "-B"; with neither it falls back to the fixed label.
     */
    fun getLivePlace(): String {
        var place = getProvinceName()
        val city: String = getCityName()
        if (TextUtils.isEmpty(place) && TextUtils.isEmpty(city)) {
            place = "火星"
        } else if (!TextUtils.isEmpty(city)) {
            place += "-" + city
        }
        return place
    }

    fun getStatusLabel(): String {
        return if (this.online) "在线" else ""
    }

    /**
     * Two users count as equal only when their ids match, so two freshly built users, both with id
     * -1, are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is User) {
            false
        } else {
            other.id == id
        }
    }

    /**
     * Hashing uses the same id as equals, which keeps sets and map keys consistent with equality.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    fun getProvinceName(): String {
        return province.name
    }

    fun getCityName(): String {
        return city.name
    }

    fun getProvinceCode(): String {
        return province.code
    }

    fun getCityCode(): String {
        return city.code
    }

    /**
     * 是否可以牵线
     */
    fun canMakeCp(user: User?): Boolean {
        // Both users must have coupleUserId 0 and differing genders, so comparing a user with
        // itself always yields false.
        return user != null && coupleUserId == 0L && user.coupleUserId == 0L && user.gender != gender
    }

    fun roleInRoom(roomInfo: RoomBean): RoomRole {
        val owner = roomInfo.owner
        // Owner is checked first, so an owner who is also listed among the broadcasters is
        // reported as Owner. A null owner never matches.
        return if (id == owner?.id) {
            RoomRole.Owner
        } else if (isBroadcaster(roomInfo)) {
            RoomRole.Broadcaster
        } else {
            RoomRole.Audience
        }
    }

    private fun isBroadcaster(roomInfo: RoomBean): Boolean {
        // This is a linear scan of the broadcaster values, matching on id only.
        val it = roomInfo.broadcasters.values.iterator()
        while (it.hasNext()) {
            if (it.next().id == id) {
                return true
            }
        }
        return false
    }

    override fun describeContents(): Int = 0

    // Only a marker is parcelled; the unparcelled instance carries default values.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // The marker int is read back so the parcel position stays aligned with what
            // writeToParcel wrote.
            parcel.readInt()
            return User()
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
