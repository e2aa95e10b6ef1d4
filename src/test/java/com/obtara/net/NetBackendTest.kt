/*
 * Runs the network library end to end against an in-process Backend through LoginApi and Net
 * calls. setUp starts the backend and configures NetConfig with a request interceptor and a
 * SerializationConverter that reads the envelope's code, message and data fields and treats "0" as
 * success. The interceptor runs on every request and reads the mutable token field, so a test that
 * logs in and stores the token authenticates every later call. Error codes pass through the
 * converter's callback, which records them in errorCodes, so tests can check exactly which
 * refusals reached it.
 */
package com.obtara.net

import android.os.Looper
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.obtara.backend.Backend
import com.obtara.base.bean.AppConfigBean
import com.obtara.base.bean.UserConfigBean
import com.obtara.base.bean.UserInfo
import com.obtara.login.api.LoginApi
import com.obtara.net.convert.SerializationConverter
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.ResponseException
import com.obtara.net.interceptor.RequestInterceptor
import com.obtara.net.okhttp.setConverter
import com.obtara.net.okhttp.setRequestInterceptor
import com.obtara.net.request.BaseRequest
import com.obtara.net.utils.withIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The library against the replacement backend, set up as HttpConfig.init does (its converter and
 * error codes; headers as CustomRequestInterceptor sends them), through the real LoginApi.
 */
@RunWith(RobolectricTestRunner::class)
class NetBackendTest {

    private val backend = Backend()
    /**
     * Null means no Authorization header is sent; tests assign it after a login and before the
     * calls that need a session.
     */
    private var token: String? = null
    /**
     * Each code the converter reports as an error, in arrival order; JUnit builds a fresh instance
     * per test, so the list starts empty in every test.
     */
    private val errorCodes = mutableListOf<String>()

    @Before
    fun setUp() {
        // Started before initialize, whose base host is backend.url.
        backend.start()
        NetConfig.initialize(backend.url, RuntimeEnvironment.getApplication()) {
            setRequestInterceptor(object : RequestInterceptor {
                override fun interceptor(request: BaseRequest) {
                    // The headers are rebuilt for each request, so a change to token takes effect
                    // on the very next call.
                    val headers = Headers.Builder().add("X-MD-UUID", "device-1")
                    token?.let { headers.add("Authorization", "Bearer $it") }
                    request.setHeaders(headers.build())
                }
            })
            setConverter(SerializationConverter("0", "code", "message", "data") { code ->
                errorCodes += code
                // Codes below 10100 get a generic message, e.g. 10005 becomes "服务异常. code =
                // 10005", as aMissingOrUnknownTokenGets10005 asserts. Codes 10101 and 10102 get an
                // empty string, and the exceptions in the tests then carry the backend's own
                // message.
                if (code.toInt() < 10100) "服务异常. code = $code" else ""
            })
        }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Always asks for a code for the "login" module; anSmsCodeServesOnlyTheModuleItWasSentFor
     * shows that the module matters.
     */
    private suspend fun getSmsCode(phone: String): String = LoginApi.getSmsCode(phone, "login")

    private suspend fun login(phone: String, code: String): UserInfo =
        LoginApi.login(ArrayMap<String, Any>().apply { put("type", "code"); put("phone", phone); put("code", code) })

    @Test
    fun smsLoginRefusesAWrongCodeAndLogsInWithTheRightOne() = runBlocking {
        val phone = "13800138000"
        assertEquals("0", JSONObject(getSmsCode(phone)).getString("code"))
        val sent = backend.store.smsCode(phone)!!
        // Picks a code that surely differs from the sent one: "000000", or "111111" when the
        // backend happened to send "000000".
        val wrong = if (sent == "000000") "111111" else "000000"

        // The ResponseException's tag carries the envelope's code, and its message carries the
        // refusal text.
        val refused = expect<ResponseException> { login(phone, wrong) }
        assertEquals("验证码错误或已过期", refused.message)
        assertEquals("10102", refused.tag)

        val userInfo = login(phone, sent)
        val user = userInfo.user!!
        assertEquals(phone, user.phone)
        // From here on the interceptor sends "Bearer <token>" with every request.
        token = userInfo.token
        assertTrue(token!!.isNotEmpty())

        // execute runs inside withIO; the user id from the login must round-trip through the show
        // endpoint.
        val shown = withIO { Net.get("/v1/user/show").apply { addQuery("id", user.id) }.execute<JsonObject>() }
        assertEquals(user.id, shown["user"]!!.jsonObject["id"]!!.jsonPrimitive.long)
        // A first login by phone is both a new user and a new device.
        val config = withIO { Net.get("/v1/config/user").execute<UserConfigBean?>() }!!
        assertTrue(config.isNewUser && config.isNewDevice)
        // The code was used up.
        assertEquals("10102", expect<ResponseException> { login(phone, sent) }.tag)
    }

    @Test
    fun anSmsCodeServesOnlyTheModuleItWasSentFor() = runBlocking {
        val phone = "13800138001"
        LoginApi.getSmsCode(phone, "bind_phone")
        // A code sent for "bind_phone" is refused for login with 10102; after a login-module code
        // is sent, login succeeds.
        assertEquals("10102", expect<ResponseException> { login(phone, backend.store.smsCode(phone)!!) }.tag)
        getSmsCode(phone)
        assertEquals(phone, login(phone, backend.store.smsCode(phone)!!).user!!.phone)
    }

    @Test
    fun errorCodesBecomeResponseExceptionsAndBadBodiesConvertExceptions() = runBlocking {
        // A five-digit phone is rejected before any code is sent, with 10101.
        val refused = expect<ResponseException> { getSmsCode("12345") }
        assertEquals("手机号格式不正确", refused.message)
        assertEquals("10101", refused.tag)

        // An envelope whose data has another shape than the one asked for.
        expect<ConvertException> { withIO { Net.get("/v1/config/app").execute<List<AppConfigBean>>() } }
        // A body that is no envelope at all.
        val html = Response.Builder().request(Request.Builder().url(backend.url).build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").body("<html></html>".toResponseBody()).build()
        // Calls the converter directly on a hand-built 200 response, so no request reaches the
        // backend.
        expect<ConvertException> { NetConfig.converter.onConvert<String>(String::class.java, html) }
        // Makes runBlocking's lambda yield Unit, so the test method returns void as JUnit
        // requires, instead of the ConvertException.
        Unit
    }

    @Test
    fun aMissingOrUnknownTokenGets10005() = runBlocking {
        // null sends no Authorization header; "not-a-token" sends one the backend doesn't know.
        // Both must end in 10005.
        for (bad in listOf(null, "not-a-token")) {
            token = bad
            val refused = expect<ResponseException> { withIO { Net.get("/v1/config/user").execute<UserConfigBean?>() } }
            assertEquals("10005", refused.tag)
            assertEquals("服务异常. code = 10005", refused.message)
        }
        // One callback per refusal: two loop rounds give exactly two entries.
        assertEquals(listOf("10005", "10005"), errorCodes)
        // The app config needs no login.
        assertEquals("推荐", withIO { Net.get("/v1/config/app").execute<AppConfigBean?>() }!!.indexTabs!![0].title)
    }

    @Test
    fun aViewModelScopeHandsTheErrorToCatchThenFinally() {
        val seen = mutableListOf<Any?>()
        // getSmsCode("1") fails inside the ViewModel's scope; catch and finally_ both append what
        // they receive to seen.
        object : ViewModel() {}.scopeNetLife {
            getSmsCode("1")
        }.catch {
            seen += it
        }.finally_ { _, e ->
            seen += e
        }
        // The callbacks arrive through the main looper, so the loop idles it every 10 ms until
        // both have run or 30 s of wall time pass.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (seen.size < 2 && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(10)
        }
        assertTrue(seen[0] is ResponseException)
        // finally_ gets the very exception instance that catch got.
        assertSame(seen[0], seen[1])
    }

    /**
     * Returns the throwable if it is an E, rethrows any other throwable, and fails the test if
     * block throws nothing. E is reified, so the is-check happens at run time. The trailing throw
     * gives the function a result type after fail, which returns normally as far as the compiler
     * knows.
     */
    private inline fun <reified E : Throwable> expect(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        fail("expected ${E::class.java.simpleName}")
        throw AssertionError()
    }
}
