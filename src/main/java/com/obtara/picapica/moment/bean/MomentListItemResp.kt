/*
 * Holds one entry of a moment list: an optional moment plus whether the viewer likes it. Toggling
 * the like changes the moment's count locally, reports the change through a callback and refreshes
 * data-binding observers. It also flattens itself to a Parcel by hand, writing a presence flag,
 * then the moment, then the like flag, which Creator must read back in that same order.
 */
package com.obtara.picapica.moment.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class MomentListItemResp(
    val moment: MomentBean? = null,
    var isLiked: Boolean = false
): BaseObservable(), Parcelable {

    /**
     * Flips isLiked and moves likeCount one step to match, then passes the moment id and new state
     * to the callback; e.g. liked with count 5 becomes unliked with 4, and the callback gets (id,
     * false).
     */
    fun favoriteAction(onLikeClick: ((Long, Boolean) -> Unit)?) {
        moment?.let {
            if (isLiked) {
                moment.likeCount--
            } else {
                moment.likeCount++
            }
            isLiked = !isLiked

            // 点赞/取消点赞
            onLikeClick?.invoke(moment.id, isLiked)
        }
        // Outside the let block, so observers are notified even when there is no moment and
        // nothing changed.
        notifyChange()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 flag tells createFromParcel whether a moment's fields follow.
        moment.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isLiked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentListItemResp> = Creator()
    }

    class Creator : Parcelable.Creator<MomentListItemResp> {
        override fun createFromParcel(parcel: Parcel): MomentListItemResp {
            var momentBean: MomentBean? = null
            if (parcel.readInt() != 0) {
                momentBean = parcelableCreator<MomentBean>().createFromParcel(parcel)
            }
            return MomentListItemResp(momentBean, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MomentListItemResp?> {
            return arrayOfNulls(size)
        }
    }
}
