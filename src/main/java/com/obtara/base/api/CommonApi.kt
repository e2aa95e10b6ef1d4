/*
 * Each function performs one blocking HTTP call on a background dispatcher and turns the response
 * into a typed result. Every call follows the same sequence: build the request with Net.get or
 * Net.post, add query parameters or a JSON body, let the global NetConfig.requestInterceptor
 * change it, tag the OkHttp request with the expected Kotlin type, execute it synchronously and
 * pass the response to the request's own converter. A NetException from conversion is rethrown
 * unchanged, and any other conversion failure is wrapped in a ConvertException that carries the
 * response. The functions share no state apart from the global Net and NetConfig configuration.
 */
package com.obtara.base.api

import com.obtara.base.bean.AppConfigBean
import com.obtara.base.bean.AreaResp
import com.obtara.base.bean.BannerResp
import com.obtara.base.bean.GiftResp
import com.obtara.base.bean.ShieldBean
import com.obtara.base.bean.UserConfigBean
import com.obtara.base.bean.UserInfo
import com.obtara.base.bean.UserInfoResp
import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.convert.NetConverter
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.setKType
import com.obtara.net.utils.withIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.typeOf

object CommonApi {
    /**
     * The return type is nullable and the converter result is returned without a cast, so a null
     * conversion result reaches the caller as null instead of failing.
     */
    suspend fun getUserProfileById(userId: Long): UserInfoResp? =
        withContext(Dispatchers.IO) {
            val request = Net.get("/v1/user/profile")
            request.addQuery("userId", userId)
            // The interceptor runs after the query is added and before buildRequest, so it sees
            // and can change the finished parameters; when no interceptor is configured, this step
            // is skipped.
            NetConfig.requestInterceptor?.interceptor(request)
            // The KType keeps the nullability of the result type, which the java.lang.reflect.Type
            // from the TypeToken below cannot express.
            request.okHttpRequest.setKType(typeOf<UserInfoResp?>())
            // execute() blocks the calling thread, which is why the body runs on Dispatchers.IO.
            // An IOException thrown here is outside the try, so it reaches the caller as it is and
            // is not wrapped in ConvertException.
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                // The anonymous subclass keeps the generic argument available at runtime, so the
                // converter receives UserInfoResp and not an erased type.
                val type = object : TypeToken<UserInfoResp>() {}.type
                converter.onConvert<UserInfoResp>(type, response)
            } catch (e: NetException) {
                // This clause must stay before the Throwable clause; otherwise network errors
                // raised during conversion would be rewrapped as conversion errors.
                throw e
            } catch (e: Throwable) {
                // Any non-network failure while converting is reported as a conversion error
                throw ConvertException(response, null, e)
            }
        }

    /**
     * Unlike getUserProfileById, this function promises a non-null result, and the cast below
     * enforces it.
     */
    suspend fun getUserInfo(userId: Long): UserInfo = withIO {
        val request = Net.get("/v1/user/show")
        request.addQuery("id", userId)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<UserInfo>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter: NetConverter = request.converter
        try {
            val type = object : TypeToken<UserInfo>() {}.type
            // If the converter returns null, this cast throws. The Throwable branch catches that
            // exception, so the caller receives a ConvertException and not a null value.
            converter.onConvert<UserInfo>(type, response) as UserInfo
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }

    suspend fun shield(scene: String, content: String): ShieldBean = withIO {
        val request = Net.post("/v1/common/shield")
        // The body is a JSON object with exactly two keys, for example {"scene": scene, "content":
        // content}.
        request.json(
            "scene" to scene,
            "content" to content,
        )
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ShieldBean>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter: NetConverter = request.converter
        try {
            val type = object : TypeToken<ShieldBean>() {}.type
            converter.onConvert<ShieldBean>(type, response) as ShieldBean
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }

    /**
     * The ids list is sent under the key "toIds" and not "ids". An empty list is still sent as an
     * empty array.
     */
    suspend fun share(target: String, targetId: String, toChannel: String, ids: List<String>): String = withIO {
        val request = Net.post("/v1/common/share")
        request.json(
            "target" to target,
            "targetId" to targetId,
            "toChannel" to toChannel,
            "toIds" to ids
        )
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<String>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter: NetConverter = request.converter
        try {
            val type = object : TypeToken<String>() {}.type
            // The response is converted to a plain String, and a null conversion result becomes a
            // ConvertException through the cast.
            converter.onConvert<String>(type, response) as String
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }

    /**
     * No body or query is added, so only what the interceptor attaches goes with this POST.
     */
    suspend fun logout(): String? = withIO {
        val request = Net.post("/v1/auth/logout")
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<String?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter: NetConverter = request.converter
        try {
            val type = object : TypeToken<String>() {}.type
            // The TypeToken is non-null String but the declared result is String?, so a null
            // conversion result is returned as null.
            converter.onConvert<String>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }

    suspend fun getChinaArea(): AreaResp? = withIO {
        val request = Net.get("/v1/common/china_area")
        // The query value is fixed, so every call requests the same area data.
        request.addQuery("type", "pc")
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<AreaResp?>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter: NetConverter = request.converter
        try {
            val type = object : TypeToken<AreaResp>() {}.type
            converter.onConvert<AreaResp>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }

    /**
     * Same pattern as getUserConfig, with no parameters; a null conversion result is passed
     * through as null.
     */
    suspend fun getConfig(): AppConfigBean? =
        withContext(Dispatchers.IO) {
            val request = Net.get("/v1/config/app")
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<AppConfigBean?>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                val type = object : TypeToken<AppConfigBean>() {}.type
                converter.onConvert<AppConfigBean>(type, response)
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, null, e)
            }
        }

    /**
     * The request carries no parameters of its own, so any user-specific data can only come from
     * the interceptor.
     */
    suspend fun getUserConfig(): UserConfigBean? =
        withContext(Dispatchers.IO) {
            val request = Net.get("/v1/config/user")
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<UserConfigBean?>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                val type = object : TypeToken<UserConfigBean>() {}.type
                converter.onConvert<UserConfigBean>(type, response)
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, null, e)
            }
        }

    suspend fun getBannerList(module: String): BannerResp? =
        withContext(Dispatchers.IO) {
            val request = Net.get("/v1/banner/list")
            // The module string is sent as the "module" query parameter and determines which
            // banner list is requested.
            request.addQuery("module", module)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<BannerResp?>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                val type = object : TypeToken<BannerResp>() {}.type
                converter.onConvert<BannerResp>(type, response)
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, null, e)
            }
        }

    suspend fun addFriend(toUserId: Int, module: String? = null, moduleId: String? = null): String =
        withContext(Dispatchers.IO) {
            val request = Net.post("/v1/user/friend/add")
            // Both optional values must be non-null to be sent. For example, module = "room" with
            // moduleId = null sends only {"toUserId": toUserId} and silently drops module.
            if (module != null && moduleId != null) {
                request.json("toUserId" to toUserId,
                    "module" to module,
                    "moduleId" to moduleId,
                )
            } else {
                request.json("toUserId" to toUserId)
            }
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<String>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                val type = object : TypeToken<String>() {}.type
                // A null conversion result fails this cast and is reported as a ConvertException.
                converter.onConvert<String>(type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, null, e)
            }
        }

    suspend fun getGiftInfo(giftId: Int): GiftResp =
        withContext(Dispatchers.IO) {
            val request = Net.get("/v1/gift/show")
            // The parameter name differs from the query key: giftId is sent as "giftSpuId".
            request.addQuery("giftSpuId", giftId)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GiftResp>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            val converter: NetConverter = request.converter
            try {
                val type = object : TypeToken<GiftResp>() {}.type
                // Like getUserInfo, a null conversion result is turned into a ConvertException by
                // this cast.
                converter.onConvert<GiftResp>(type, response) as GiftResp
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, null, e)
            }
        }

    suspend fun sayHello(toUserId: Long): String = withIO {
        val request = Net.post("/v1/tim/hello")
        // The Long id is sent as the only JSON field, with the key "toUserId".
        request.json("toUserId" to toUserId)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<String>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter: NetConverter = request.converter
        try {
            val type = object : TypeToken<String>() {}.type
            // A non-null String is required, so an empty or null conversion result that yields
            // null leads to a ConvertException and not a null return.
            converter.onConvert<String>(type, response) as String
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }
}
