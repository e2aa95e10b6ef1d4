/*
 * Fetches an upload token for the given module with a GET to the OSS token path, sending the
 * module as a query parameter. It runs on the IO dispatcher and returns the parsed TokenBean.
 */
package com.obtara.upload_download.api

import com.obtara.net.Net
import com.obtara.upload_download.Constants
import com.obtara.upload_download.bean.TokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TokenApi {

    suspend fun getToken(module: String): TokenBean {
        return withContext(Dispatchers.IO) {
            Net.get(Constants.URL_OSS_TOKEN).apply {
                addQuery("module", module)
            }.execute<TokenBean>()
        }
    }
}
