/*
 * Maps the JSON field relatedUser onto userInfo through kotlinx.serialization and also makes the
 * class Parcelable. Parcelling writes one int and reads it back into a new instance, so userInfo
 * arrives null after unparcelling.
 */
package com.obtara.login.bean

import android.os.Parcel
import android.os.Parcelable
import com.obtara.base.bean.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RelateBindBean : Parcelable {
    @SerialName("relatedUser")
    val userInfo: User? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelateBindBean> = Creator()
    }

    class Creator : Parcelable.Creator<RelateBindBean> {
        override fun createFromParcel(parcel: Parcel): RelateBindBean {
            // Consumes the int that writeToParcel wrote, keeping read order matched to write
            // order.
            parcel.readInt()
            return RelateBindBean()
        }

        override fun newArray(size: Int): Array<RelateBindBean?> {
            return arrayOfNulls(size)
        }
    }
}
