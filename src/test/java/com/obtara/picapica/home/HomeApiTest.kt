/*
 * Calls HomeApi and CommonApi suspend functions directly under runBlocking, against the
 * replacement backend that HomeTab holds. HomeTab is started and logged in before each test and
 * stopped after it. refused runs a block and returns the ResponseException it throws, failing the
 * test if the block returns normally. The tests then check the error tag and message, or the list
 * contents, that the app receives for each rule.
 */
package com.obtara.picapica.home

import com.obtara.backend.ApiError
import com.obtara.backend.Backend
import com.obtara.base.api.CommonApi
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.home.api.HomeApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the home area's endpoints, through the app's HomeApi and CommonApi. */
@RunWith(RobolectricTestRunner::class)
class HomeApiTest {

    private val tab = HomeTab(Backend())

    @Before
    fun setUp() {
        tab.start()
        tab.logIn()
    }

    @After
    fun tearDown() = tab.stop()

    /**
     * Being inline lets the block contain suspend calls when used inside runBlocking.
     */
    private inline fun refused(block: () -> Unit): ResponseException {
        try {
            block()
        } catch (e: ResponseException) {
            return e
        }
        fail("not refused")
        // fail always throws. The throw only gives the compiler a path that returns nothing.
        throw AssertionError()
    }

    @Test
    fun aListVersionKeepsItsPagesAndPageOneStartsANewOne() = runBlocking {
        val owner = tab.user("13800000002", "甲")
        tab.openRoom(owner, "一号房")
        // Version 0 asks for a new list. With limit 1, the single open room fills page one.
        val first = HomeApi.fetchRoomRecommendList("recommend", 0, 1, limit = 1)
        assertEquals(listOf("一号房"), first.items!!.map { it!!.room!!.title })
        assertFalse(first.hasMore)

        // Another room opens: the list made before still pages as it was.
        tab.openRoom(tab.user("13800000003", "乙"), "二号房")
        // Page 2 of the old version is empty, because that version was taken when only one room
        // existed.
        assertTrue(HomeApi.fetchRoomRecommendList("recommend", first.version, 2, limit = 1).items!!.isEmpty())
        // Page 1 with the old version builds a new version that contains only the room opened
        // since.
        val fresh = HomeApi.fetchRoomRecommendList("recommend", first.version, 1, limit = 1)
        assertNotEquals(first.version, fresh.version)
        assertEquals(listOf("二号房"), fresh.items!!.map { it!!.room!!.title })
        // A page of a version the server doesn't know starts a new list.
        assertEquals(listOf("二号房", "一号房"), HomeApi.fetchRoomRecommendList("recommend", 999, 1).items!!.map { it!!.room!!.title })
    }

    @Test
    fun aTabTheConfigDoesNotNameIsRefused() = runBlocking {
        val e = refused { HomeApi.fetchRoomRecommendList("nope", 0, 1) }
        // The error code reaches the app as the exception's tag, in string form.
        assertEquals("10403", e.tag)
        assertEquals("首页分类不存在", e.message)
    }

    @Test
    fun noOneCanGreetThemselvesOrSomeoneWhoDoesNotExist() = runBlocking {
        // Greeting oneself is refused with one code, and greeting an unknown ID with another.
        assertEquals("10402", refused { CommonApi.sayHello(tab.me.id) }.tag)
        assertEquals("10104", refused { CommonApi.sayHello(99999) }.tag)
    }

    @Test
    fun aUserIsInOneCoupleAtATime() = runBlocking {
        val a = tab.user("13800000002", "阿星", 1)
        val b = tab.user("13800000003", "小月")
        // Couples are paired on the backend store directly, without going through the app.
        tab.backend.store.couples.pair(a, b)
        val e = try {
            // This user is already in a couple, so the store throws ApiError with code 10401.
            tab.backend.store.couples.pair(a, tab.user("13800000004", "糖糖"))
            null
        } catch (e: ApiError) {
            e
        }
        assertEquals(10401, e!!.code)
        // Marquee content carries HTML tags, which are stripped before comparing. Only the first
        // couple is listed.
        assertEquals(listOf("阿星 和 小月 组成了CP"), HomeApi.getCoupleMarqueeList().items.map { it.content.replace(Regex("<[^>]+>"), "") })
    }
}
