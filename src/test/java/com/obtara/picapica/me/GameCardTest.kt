/*
 * Drives one user's game card through the pages in the first test, then checks the same rules by
 * calling the API directly in the second. The page test goes from the personal page's profile tab
 * to the game chooser and then to the edit page. The helpers `pickGame` and `enterNickname` play
 * the picker dialog and the nickname page's result. After each step the test checks what the
 * backend stores under the user's id. The API test calls `MeApi` and `CommonApi` inside
 * `runBlocking`, and `refusal` turns each thrown error into its message so a refusal can be
 * compared as text.
 */
package com.obtara.picapica.me

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.obtara.backend.me
import com.obtara.base.R as BaseR
import com.obtara.base.api.CommonApi
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.widget.GamePickerView
import com.obtara.picapica.me.activity.ChooseGameActivity
import com.obtara.picapica.me.activity.GameEditActivity
import com.obtara.picapica.me.activity.ModifyNameActivity
import com.obtara.picapica.me.activity.PersonalActivity
import com.obtara.picapica.me.fragment.ProfileFragment
import com.obtara.widget.picker.WheelViewDark
import com.obtara.base.bean.UserGame
import com.obtara.base.manager.AccountManager
import com.obtara.picapica.me.api.MeApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A game card added, edited and deleted through the pages, from my personal page; then the
 * rules, through the app's API as the game pages call it: cards come from the preset, one per game,
 * and show on the profile until deleted.
 */
@RunWith(RobolectricTestRunner::class)
class GameCardTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend and
     * starts signed out.
     */
    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    /**
     * Runs the block to the end on this thread and returns the message of what it threw. It
     * returns null when the block returned normally or when the error has no message. For example,
     * a second add of the same game gives "已添加过该游戏".
     */
    private fun refusal(block: suspend () -> Unit): String? = runCatching { runBlocking { block() } }.exceptionOrNull()?.message

    /** The game picker's wheels, shown; [pick] turns them, then 完成. */
    private fun pickGame(edit: GameEditActivity, pick: (GamePickerView) -> Unit = {}) {
        // Tapping the platform row opens the picker dialog. The wait then polls until the latest
        // dialog holds the picker view, because the dialog appears only after main-looper work
        // runs.
        run.tap(edit.dataBinding.layoutPlatform)
        run.waitFor("the game picker") { ShadowDialog.getLatestDialog()?.findViewById<View>(BaseR.id.game_picker_view) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // `pick` runs before 完成, so the wheel positions it sets are the ones completion reads. The
        // default does nothing and keeps the picker's opening values.
        pick(dialog.findViewById(BaseR.id.game_picker_view))
        run.tap(dialog.findViewById(BaseR.id.tv_complete))
    }

    /** The game nickname through its page, handed back to [edit] as the system does. */
    private fun enterNickname(edit: GameEditActivity, nickname: String) {
        run.tap(edit.dataBinding.layoutGameNickname)
        // The nickname row starts the name page for a result, and the request is read from the
        // edit activity's shadow. The same start also sits on the application's started list, so
        // the next line takes it off, or a later `run.next` would find it first.
        val request = shadowOf(edit).nextStartedActivityForResult
        shadowOf(run.app).nextStartedActivity
        // The name page is launched by hand with the request's own intent, so it sees the extras
        // the edit page sent.
        val name = run.launch(ModifyNameActivity::class.java, request.intent)
        name.findViewById<EditText>(R.id.et_nickname).setText(nickname)
        run.tap(name.dataBinding.tvSave)
        // Saving must finish the name page. Its result code and data are then handed to the edit
        // page, and `idle` lets that page show the new subtitle.
        assertTrue(name.isFinishing)
        shadowOf(edit).receiveResult(request.intent, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        run.idle()
    }

    @Test
    fun aCardIsAddedEditedAndDeletedFromMyPersonalPage() {
        // Signing in first makes the page's requests carry this user's token. `me.id` is both the
        // page's owner and the key of the backend's games map.
        val me = run.signIn("13800000903")
        PicaPageManager.openPersonalPage(me.id, "")
        val page = run.next(PersonalActivity::class.java)
        // The profile tab is a fragment inside the page's pager, so it is looked up only once its
        // view exists and its binding is usable.
        run.waitFor("the profile tab") { page.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = (page.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment).dataBinding
        // The self empty-game layout being visible confirms the user has no card before the add.
        run.waitFor("no games yet") { profile.layoutSelfEmptyGame.visibility == View.VISIBLE }

        run.tap(profile.tvCreateGame)
        val choose = run.next(ChooseGameActivity::class.java)
        // Three rows are expected: the backend's preset holds these three games in this order.
        run.waitFor("the preset games") { choose.dataBinding.recyclerView.childCount == 3 }
        assertEquals(listOf("王者荣耀", "和平精英", "英雄联盟"), MeRun.texts(choose.dataBinding.recyclerView))
        val rows = choose.dataBinding.recyclerView
        // Icons load asynchronously, so waiting for all three keeps the next tap from racing the
        // image loads.
        run.waitFor("the games' icons") { (0 until 3).all { rows.getChildAt(it).findViewById<ImageView>(R.id.iv_icon).drawable != null } }
        run.tap(choose.dataBinding.recyclerView.getChildAt(0).findViewById(R.id.rootView))
        val add = run.next(GameEditActivity::class.java)
        assertEquals("王者荣耀", add.dataBinding.tvTitle.text.toString())
        // Saving with no nickname must be refused with a toast, and the page stays open.
        run.tap(add.dataBinding.tvSave)
        assertEquals("请填写昵称~", run.latestToast())
        enterNickname(add, "小王")
        // The picker opens on the game's defaults; the division turned to 黄金.
        pickGame(add) { it.findViewById<WheelViewDark>(BaseR.id.division_wheel).currentItem = 2 }
        assertEquals("黄金", add.dataBinding.layoutDivision.getSubTitle())
        run.tap(add.dataBinding.tvSave)
        run.waitFor("the added card") { add.isFinishing }
        assertEquals("添加成功", run.latestToast())
        // After a successful add the app asks to open the personal page. `nextStartedName` takes
        // that request off the list without launching it.
        assertEquals(PersonalActivity::class.java.name, run.nextStartedName())
        // Each stored card is reduced to nickname, platform, area and division. QQ and 安卓 are the
        // picker's opening values, since only the division wheel was turned.
        assertEquals(listOf("小王 QQ 安卓 黄金"), run.backend.me.games[me.id]!!.map { "${it.userNick} ${it.platform} ${it.area} ${it.division}" })
        // The profile binding still belongs to the first page. Its list growing to one card shows
        // the page reloads its games after the add.
        run.waitFor("the card on my page") { profile.rvLikeGame.childCount == 1 }

        // Tapping the card edits it.
        run.tap(profile.rvLikeGame.getChildAt(0).findViewById(R.id.user_like_game_item))
        // The edit page opens filled from the existing card, as the next two assertions check.
        val edit = run.next(GameEditActivity::class.java)
        assertEquals("小王", edit.dataBinding.layoutGameNickname.getSubTitle())
        assertEquals("黄金", edit.dataBinding.layoutDivision.getSubTitle())
        enterNickname(edit, "王者小王")
        run.tap(edit.dataBinding.tvSave)
        run.waitFor("the edited card") { edit.isFinishing }
        assertEquals("更新成功", run.latestToast())
        // `single()` also proves the update changed the card in place instead of adding a second
        // one.
        assertEquals("王者小王", run.backend.me.games[me.id]!!.single().userNick)
        run.waitFor("the edited card on my page") { MeRun.texts(profile.rvLikeGame).contains("王者小王") }

        // Its delete mark asks first.
        run.tap(profile.rvLikeGame.getChildAt(0).findViewById(R.id.iv_game_delete))
        // The confirmation dialog is recognised by its right button, and tapping that button
        // confirms the delete.
        run.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(BaseR.id.rightBtn) != null }
        run.tap(ShadowDialog.getLatestDialog().findViewById(BaseR.id.rightBtn))
        run.waitFor("the card gone") { profile.layoutSelfEmptyGame.visibility == View.VISIBLE }
        // The test expects the user's entry to stay in the map as an empty list, since `!!` would
        // throw on a missing key.
        assertEquals(0, run.backend.me.games[me.id]!!.size)
    }

    @Test
    fun addsUpdatesAndDeletesACardOfAPresetGame() {
        run.signIn("13800000901")
        // The preset decides which game names `addUserGame` accepts; `preset[0]` is 王者荣耀.
        val preset = runBlocking { MeApi.getUserGamePreset() }.preset
        assertEquals(listOf("王者荣耀", "和平精英", "英雄联盟"), preset.map { it.name })
        val game = preset[0]

        val card = runBlocking {
            MeApi.addUserGame(UserGame(userNick = "小王", gameName = game.name, platform = "QQ", area = "安卓", division = "黄金"))
        }
        // A second card for the same game is refused whatever its nickname: one card per game per
        // user.
        assertEquals("已添加过该游戏", refusal { MeApi.addUserGame(UserGame(userNick = "小王2", gameName = game.name)) })
        // A nickname of only a space counts as empty and gets the same message the edit page
        // shows.
        assertEquals("请填写昵称~", refusal { MeApi.addUserGame(UserGame(userNick = " ", gameName = preset[1].name)) })
        // A division not offered for the game is rejected by the backend with code 10001, which
        // the API passes on in this message.
        assertEquals("服务异常. code = 10001", refusal { MeApi.addUserGame(UserGame(userNick = "a", gameName = preset[1].name, division = "传说")) })

        // `copy` keeps the card's id, so the update targets the card added above.
        val updated = runBlocking { MeApi.updateUserGame(card.copy(division = "王者")) }
        assertEquals("王者", updated.division)
        // The profile read back shows the new division, so the update reached what the profile
        // page loads.
        val profile = runBlocking { CommonApi.getUserProfileById(AccountManager.getUserId()) }!!
        assertEquals(listOf("小王 王者荣耀 王者"), profile.games.map { "${it.userNick} ${it.gameName} ${it.division}" })

        runBlocking { MeApi.deleteUserGame(card.id) }
        // Deleting the same id a second time is refused, so a delete cannot be repeated silently.
        assertEquals("游戏卡不存在", refusal { MeApi.deleteUserGame(card.id) })
        assertEquals(0, runBlocking { CommonApi.getUserProfileById(AccountManager.getUserId()) }!!.games.size)
    }
}
