/*
 * Holds the relative path that TokenApi requests for an OSS upload token.
 */
package com.obtara.upload_download

object Constants {
    internal const val URL_OSS_TOKEN = "/v1/common/upload_token_oss"
}
