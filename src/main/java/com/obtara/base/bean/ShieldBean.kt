package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 内容审核结果
 */
@Parcelize
@Serializable
class ShieldBean(
    // Part of the primary constructor, so it is written to the Parcel
    var result: String = ""
) : Parcelable {

    companion object {

        /**
         * An unset result stays empty and matches none of these three values.
         */
        const val RESULT_PASS = "pass"
        const val RESULT_REJECT = "reject"
        const val RESULT_REVIEW = "review"
    }
}
