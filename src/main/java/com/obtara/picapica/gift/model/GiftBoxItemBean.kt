/*
 * Models one gift box grid cell and arranges a list of cells into pages. GiftBoxItemBean parcels
 * itself by hand. writeToParcel and Creator.createFromParcel must keep the same field order. Each
 * nullable Int or nested bean is written after a 1 or 0 presence flag, and booleans are written as
 * 1 or 0. fillGridPage pads the list to whole pages of row × column cells with spacer copies. It
 * then fills each slot from the source index that transformIndex gives.
 */
package com.obtara.picapica.gift.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class GiftBoxItemBean(
    private val id: String? = null,
    private val tabId: Int? = null,
    val type: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val badge: String? = null,
    val indicator: String? = null,
    var num: Int? = null,
    val sticker: String? = null,
    var isSelected: Boolean = false,
    var isLastSelected: Boolean = false,
    val isSpacer: Boolean = false,
    val activityBean: GiftBoxActivityBean? = null,
    val comboConfigBean: ComboConfigBean? = null
) : Parcelable {

    /**
     * Returns the string "-1" when id is null, which matches the INVALID_ID fallback that
     * safeTabId uses.
     */
    val safeId: String
        get() = id ?: "-1"
    val safeTabId: Int
        get() = tabId ?: INVALID_ID

    fun showBadge(): Boolean = !badge.isNullOrBlank()

    fun showSticker(): Boolean = !sticker.isNullOrBlank()

    // Indicator is only shown for items of the "bag" type
    fun showIndicator(): Boolean = !indicator.isNullOrBlank() && type == "bag"

    companion object {
        const val INVALID_ID = -1

        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxItemBean> = Creator()
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. For each nullable field, it
     * reads the flag first and reads the value only when the flag is non-zero.
     */
    class Creator : Parcelable.Creator<GiftBoxItemBean> {
        override fun createFromParcel(parcel: Parcel): GiftBoxItemBean = GiftBoxItemBean(
            id = parcel.readString(),
            tabId = if (parcel.readInt() == 0) null else parcel.readInt(),
            type = parcel.readString(),
            icon = parcel.readString(),
            title = parcel.readString(),
            desc = parcel.readString(),
            badge = parcel.readString(),
            indicator = parcel.readString(),
            num = if (parcel.readInt() == 0) null else parcel.readInt(),
            sticker = parcel.readString(),
            isSelected = parcel.readInt() != 0,
            isLastSelected = parcel.readInt() != 0,
            isSpacer = parcel.readInt() != 0,
            activityBean = if (parcel.readInt() == 0) null else parcelableCreator<GiftBoxActivityBean>().createFromParcel(parcel),
            comboConfigBean = if (parcel.readInt() == 0) null else ComboConfigBean.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GiftBoxItemBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * A field added here needs a matching read at the same position in Creator. Without it, every
     * later field is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        tabId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: let { parcel.writeInt(0) }
        parcel.writeString(type)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(badge)
        parcel.writeString(indicator)
        num?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: let { parcel.writeInt(0) }
        parcel.writeString(sticker)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isLastSelected) 1 else 0)
        parcel.writeInt(if (isSpacer) 1 else 0)
        activityBean?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let { parcel.writeInt(0) }
        comboConfigBean?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let { parcel.writeInt(0) }
    }
}


/**
 * Sizes the result to whole pages. For example, 10 items in a 2 × 4 grid give count 8; since 10 %
 * 8 = 2, that becomes 2 pages and 16 cells. 16 items give 16, and 3 items still fill one page of
 * 8.
 */
fun List<GiftBoxItemBean>.fillGridPage(row: Int, column: Int): List<GiftBoxItemBean> {
    return mutableListOf<GiftBoxItemBean>().apply {
        var count = row * column
        if (this@fillGridPage.size >= count) {
            if (this@fillGridPage.size % count != 0) {
                val newPageCount = this@fillGridPage.size / count + 1
                count *= newPageCount
            } else {
                //如果totalCount是count的倍数，就不需要添加额外的item了
                count = this@fillGridPage.size
            }
        }
        // Each slot takes the item at its transformed index. Slots past the end get copies of the
        // first item with isSpacer set.
        for (index in 0 until count) {
            val transformIndex = transformIndex(index, row, column)
            if (transformIndex in 0 until this@fillGridPage.size) {
                add(this@fillGridPage[transformIndex])
            } else {
                add(this@fillGridPage[0].copy(isSpacer = true))
            }
        }
    }
}

//交换list中的position，重新排列
private fun transformIndex(index: Int, rows: Int, columns: Int): Int {
    // Maps a slot to a source index on the same page. With rows = 2 and columns = 4, slots 0..7
    // map to 0, 4, 1, 5, 2, 6, 3, 7.
    val maxItemCountInPage = rows * columns
    var newIndex = index
    val pageIndex = newIndex / maxItemCountInPage
    newIndex -= pageIndex * maxItemCountInPage
    newIndex = if (newIndex % rows == 0) {
        newIndex / rows
    } else {
        newIndex / rows + columns
    }
    // Adds back the page offset: slot 9 is on page 1 and maps to 4 + 8 = 12.
    return newIndex + pageIndex * maxItemCountInPage
}
