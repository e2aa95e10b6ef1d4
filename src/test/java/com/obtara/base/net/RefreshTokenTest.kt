/*
 * Checks token renewal end to end against a local Backend. A session is created with a one-hour
 * lifetime, so the next authenticated call falls inside the renewal window. The backend then hands
 * back a new token, which the HTTP layer must store in AccountManager.
 */
package com.obtara.base.net

import com.obtara.backend.Backend
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.config.NetConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's HTTP set-up keeps the token the backend renews in its last day. */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest {

    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
        HttpConfig.init(RuntimeEnvironment.getApplication(), NetConfig.getHttpHost())
    }

    @After
    fun tearDown() = backend.stop()

    private fun signIn(phone: String): Pair<Long, String> {
        val (user, newUser) = backend.store.userByPhone(phone)
        val token = backend.store.login(user, newUser, null).token
        AccountManager.setUserInfo(UserInfo().apply { this.token = token; this.user = User().apply { id = user.id } })
        return user.id to token
    }

    @Test
    fun refreshedTokenReplacesTheStoredOne() {
        // One hour is within the last day, so the first request triggers renewal.
        backend.store.tokenTtl = 3600 * 1000L
        val (id, old) = signIn("13800000001")
        // Restored before the call so the renewed token gets the full lifetime and is not renewed
        // again by the second request.
        backend.store.tokenTtl = com.obtara.backend.Store.TOKEN_TTL
        runBlocking { CommonApi.getUserInfo(id) }

        val renewed = AccountManager.getToken()!!
        assertNotEquals(old, renewed)
        // The new token maps to a session of the same user on the backend.
        assertEquals(id, backend.store.session(renewed)!!.userId)
        // The renewed token is used from then on, and has long to live: it is kept.
        runBlocking { CommonApi.getUserInfo(id) }
        assertEquals(renewed, AccountManager.getToken())
    }
}
