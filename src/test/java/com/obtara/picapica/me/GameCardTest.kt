package com.obtara.picapica.me

import com.obtara.base.api.CommonApi
import com.obtara.base.bean.UserGame
import com.obtara.base.manager.AccountManager
import com.obtara.picapica.me.api.MeApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J62's rules, through the app's API as the game pages call it (the pages wait for the personal
 * page): cards come from the preset, one per game, and show on the profile until deleted.
 */
@RunWith(RobolectricTestRunner::class)
class GameCardTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    private fun refusal(block: suspend () -> Unit): String? = runCatching { runBlocking { block() } }.exceptionOrNull()?.message

    @Test
    fun addsUpdatesAndDeletesACardOfAPresetGame() {
        run.signIn("13800000901")
        val preset = runBlocking { MeApi.getUserGamePreset() }.preset
        assertEquals(listOf("王者荣耀", "和平精英", "英雄联盟"), preset.map { it.name })
        val game = preset[0]

        val card = runBlocking {
            MeApi.addUserGame(UserGame(userNick = "小王", gameName = game.name, platform = "QQ", area = "安卓", division = "黄金"))
        }
        assertEquals("已添加过该游戏", refusal { MeApi.addUserGame(UserGame(userNick = "小王2", gameName = game.name)) })
        assertEquals("请填写昵称~", refusal { MeApi.addUserGame(UserGame(userNick = " ", gameName = preset[1].name)) })
        assertEquals("服务异常. code = 10001", refusal { MeApi.addUserGame(UserGame(userNick = "a", gameName = preset[1].name, division = "传说")) })

        val updated = runBlocking { MeApi.updateUserGame(card.copy(division = "王者")) }
        assertEquals("王者", updated.division)
        val profile = runBlocking { CommonApi.getUserProfileById(AccountManager.getUserId()) }!!
        assertEquals(listOf("小王 王者荣耀 王者"), profile.games.map { "${it.userNick} ${it.gameName} ${it.division}" })

        runBlocking { MeApi.deleteUserGame(card.id) }
        assertEquals("游戏卡不存在", refusal { MeApi.deleteUserGame(card.id) })
        assertEquals(0, runBlocking { CommonApi.getUserProfileById(AccountManager.getUserId()) }!!.games.size)
    }
}
