/*
 * Tests profile editing through MeRun. The first test hosts my page's fragment by its route, then
 * changes the nickname through the edit and rename pages. It checks the refusal of a blank name,
 * the save in the backend and in AccountManager, and the new name on both pages once they are
 * shown again. The second test picks a place from the server's areas in the picker dialog and
 * checks the text shown, the backend's stored code and the local user.
 */
package com.obtara.picapica.me

import android.widget.EditText
import com.obtara.backend.me
import com.obtara.base.manager.AccountManager
import com.obtara.picapica.me.activity.EditProfileActivity
import com.obtara.picapica.me.activity.ModifyNameActivity
import com.obtara.picapica.me.databinding.FragmentMeBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Editing my profile — the nickname through its page, seen on my page; the live place. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aNewNicknameIsSavedAndShownOnMyPage() {
        val me = run.signIn("13800000801")
        // hostFragment hosts the fragment found at that route in an activity, returning both so
        // the activity can be brought back later.
        val (host, fragment) = run.hostFragment("/me/fragment_me")
        val myPage = (fragment as MeFragment).dataBinding as FragmentMeBinding
        // A new user's default nickname is "用户" followed by the phone's last four digits, here
        // 0801.
        run.waitFor("my page") { myPage.layoutHeaderRoot.tvName.text.toString() == "用户0801" }

        val edit = run.launch(EditProfileActivity::class.java)
        assertEquals("用户0801", edit.dataBinding.tvNickname.text.toString())
        run.tap(edit.dataBinding.layoutNickname)
        val name = run.next(ModifyNameActivity::class.java)
        assertEquals("修改昵称", name.dataBinding.tvTitle.text.toString())
        val field = name.findViewById<EditText>(R.id.et_nickname)
        assertEquals("用户0801", field.text.toString())
        // A name that is only spaces is refused with a toast, and the page stays open.
        field.setText("  ")
        run.tap(name.dataBinding.tvSave)
        assertEquals("请输入昵称", run.latestToast())
        field.setText("皮咔小王")
        run.tap(name.dataBinding.tvSave)
        // The page finishes only after the save succeeds, which then shows in the backend and in
        // AccountManager's user.
        run.waitFor("the save") { name.isFinishing }
        assertEquals("修改成功", run.latestToast())
        assertEquals("皮咔小王", run.backend.store.user(me.id)!!.nickname)
        assertEquals("皮咔小王", AccountManager.getUserInfo()!!.user!!.nickname)

        // Back on the edit page, then on my page.
        run.comeBackTo(edit)
        assertEquals("皮咔小王", edit.dataBinding.tvNickname.text.toString())
        // My page, hosted under the activity from hostFragment, picks up the new name only after
        // its activity is restarted.
        run.comeBackTo(host)
        run.waitFor("my page's new name") { myPage.layoutHeaderRoot.tvName.text.toString() == "皮咔小王" }
        // A user who has never picked a place gets this default text in the live field.
        assertEquals("火星", edit.dataBinding.tvLive.text.toString())
    }

    @Test
    fun theLivePlaceIsPickedFromTheServersAreas() {
        val me = run.signIn("13800000803")
        val edit = run.launch(EditProfileActivity::class.java)
        run.tap(edit.dataBinding.layoutLive)
        // The picker loads its areas from the server, so the test waits for the dialog's confirm
        // view to appear.
        run.waitFor("the place picker") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(com.obtara.base.R.id.tv_complete) != null }
        // The first province and its first city are picked.
        run.tap(ShadowDialog.getLatestDialog().findViewById(com.obtara.base.R.id.tv_complete))
        run.waitFor("the saved place") { edit.dataBinding.tvLive.text.toString() == "北京-北京" }
        // The backend keeps the province by its code, and the local user's province name matches
        // it.
        assertEquals("110000", run.backend.me.provinces[me.id]?.code)
        assertEquals("北京", AccountManager.getUserInfo()!!.user!!.getProvinceName())
    }
}
