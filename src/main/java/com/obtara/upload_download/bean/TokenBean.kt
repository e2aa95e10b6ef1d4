/*
 * Maps eight string values to and from JSON through kotlinx.serialization under keys matching the
 * property names, each defaulting to empty so absent keys still decode. It also implements
 * Parcelable via a nested Creator exposed as CREATOR, though a parcel round trip yields a new
 * instance with every field empty.
 */
package com.obtara.upload_download.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TokenBean : Parcelable {

    @SerialName("accessKeyId")
    var accessKeyId: String = "" // 用户标识

    @SerialName("accessKeySecret")
    var accessKeySecret: String = "" // 密钥

    @SerialName("securityToken")
    var securityToken: String = "" // 安全令牌

    @SerialName("expiration")
    var expiration: String = "" // 过期时间

    @SerialName("bucket")
    var bucket: String = "" // 存储空间

    @SerialName("endpoint")
    var endpoint: String = "" // 接入点

    @SerialName("filePrefix")
    var filePrefix: String = "" // 文件路径前缀

    @SerialName("domain")
    var domain: String = "" // 域名

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    // Only a marker is parcelled; the fields are not carried across.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<TokenBean> {
        override fun createFromParcel(source: Parcel): TokenBean {
            // The int is consumed only to mirror writeToParcel; its value is never checked.
            source.readInt()
            return TokenBean()
        }

        override fun newArray(size: Int): Array<TokenBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on TokenBean, where Android's Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TokenBean> = Creator()
    }
}
