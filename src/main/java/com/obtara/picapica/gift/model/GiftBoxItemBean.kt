package com.obtara.picapica.gift.model

fun List<GiftBoxItemBean>.fillGridPage(row: Int, column: Int): List<GiftBoxItemBean> {
    return mutableListOf<GiftBoxItemBean>().apply {
        var count = row * column
        // Pad to whole pages: 10 items in a 2x4 grid become 16 slots, and fewer than 8 still fill
        // one page.
        if (this@fillGridPage.size >= count) {
            if (this@fillGridPage.size % count != 0) {
                val newPageCount = this@fillGridPage.size / count + 1
                count *= newPageCount
            } else {
                //如果totalCount是count的倍数，就不需要添加额外的item了
                count = this@fillGridPage.size
            }
        }
        for (index in 0 until count) {
            val transformIndex = transformIndex(index, row, column)
            if (transformIndex in 0 until this@fillGridPage.size) {
                add(this@fillGridPage[transformIndex])
            } else {
                // Placeholders copy the first item, so an empty list throws here.
                add(this@fillGridPage[0].copy(isPlaceholder = true))
            }
        }
    }
}

//交换list中的position，重新排列
private fun transformIndex(index: Int, rows: Int, columns: Int): Int {
    val maxItemCountInPage = rows * columns
    var newIndex = index
    val pageIndex = newIndex / maxItemCountInPage
    newIndex -= pageIndex * maxItemCountInPage
    // With 2 rows and 4 columns, page slots 0..7 take items 0,4,1,5,2,6,3,7.
    newIndex = if (newIndex % rows == 0) {
        newIndex / rows
    } else {
        newIndex / rows + columns
    }
    return newIndex + pageIndex * maxItemCountInPage
}
