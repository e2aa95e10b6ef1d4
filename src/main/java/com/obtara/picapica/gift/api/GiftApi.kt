package com.obtara.picapica.gift.api

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.convert.NetConverter
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.BaseRequest
import com.obtara.net.request.setKType
import com.obtara.picapica.gift.model.GiftBoxConfigResp
import com.obtara.picapica.gift.model.GiftBoxSendGiftResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

/**
 * Gift API service
 * 礼盒相关接口
 */
object GiftApi {

    private const val URL_BOX = "/v1/gift/box"
    private const val URL_GIVE = "/v1/gift/give"

    /**
     * Fetch gift box configuration for a module
     * 获取模块对应的礼盒配置
     *
     * @param module Module identifier
     */
    suspend fun fetchGiftBoxConfig(module: String): GiftBoxConfigResp {
        // execute() blocks the calling thread, so the whole request and conversion run on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val request: BaseRequest = Net.get(URL_BOX)
            request.addQuery("module", module)
            // Run the request synchronously and convert the response body
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GiftBoxConfigResp?>())
            // The interceptor has already run on the request by this point, so any changes it made
            // are included in the built call.
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                converter.onConvert<GiftBoxConfigResp>(
                    object : TypeToken<GiftBoxConfigResp>() {}.type,
                    response
                ) as GiftBoxConfigResp
            } catch (e: NetException) {
                // NetException is rethrown unchanged so callers still see its specific type; only
                // other failures get wrapped below.
                throw e
            } catch (e: Throwable) {
                // Any other conversion failure becomes a ConvertException that carries the raw
                // response.
                throw ConvertException(response, cause = e)
            }
        }
    }

    /**
     * Give gift to users
     * 赠送礼物
     *
     * @param module Module identifier
     * @param moduleId Module ID
     * @param toUserIds Target user IDs
     * @param num Gift quantity
     * @param giftType Gift type
     * @param giftId Gift ID
     */
    suspend fun giveGift(
        module: String,
        moduleId: String,
        toUserIds: List<Int>,
        num: Int,
        giftType: String,
        giftId: String
    ): GiftBoxSendGiftResp {
        return withContext(Dispatchers.IO) {
            // giftId is sent under the key "giftSpuId", so the body field name differs from the
            // parameter name.
            val request: BaseRequest = Net.post(URL_GIVE) {
                json(
                    "module" to module,
                    "moduleId" to moduleId,
                    "toUserIds" to toUserIds,
                    "giftType" to giftType,
                    "num" to num,
                    "giftSpuId" to giftId
                )
            }
            // Run the request synchronously and convert the response body
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GiftBoxSendGiftResp?>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                converter.onConvert<GiftBoxSendGiftResp>(
                    object : TypeToken<GiftBoxSendGiftResp>() {}.type,
                    response
                ) as GiftBoxSendGiftResp
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }

}
