/*
 * Runs the profile page against a local Backend that the app is pointed at, with a freshly
 * logged-in user whose nickname is blank and whose gender is -1. Each test opens the page through
 * PicaPageManager and waits for the preset avatars. It drives the views with taps spaced past the
 * page's tap window, then compares the backend's stored user, AccountManager and the latest toast
 * with what was entered. The picked-picture test also serves a media store from FakeMediaStore and
 * hands the picker's and cropper's results back by hand, so the uploaded crop can be compared byte
 * for byte. setUp registers the page's binding and the account before any page is built.
 */
package com.obtara.login.profile

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obtara.album.basic.PictureSelectorActivity
import com.obtara.album.ucrop.UCropActivity
import com.obtara.backend.Backend
import com.obtara.backend.pointAppAt
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.databinding.DialogBirthdayPickerBinding
import com.obtara.base.databinding.DialogPhotoSelectBinding
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.dialog.CommonDialog
import com.obtara.login.R
import com.obtara.login.databinding.ActivityLoginProfileBindingImpl
import com.obtara.login.state.UpdateUserInfoState
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * A new user completes the profile (nickname, gender, birthday, avatar) on the profile page
 * opened by its route; the avatar is a preset or a picture picked from the device and cropped,
 * uploaded to the object storage and checked; the backend keeps the profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginProfileTest {

    /**
     * One Backend per test instance, started in setUp and stopped in tearDown.
     */
    private val backend = Backend()
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Id of the user created in setUp; assertions look the stored user up by it.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        backend.start()
        pointAppAt(backend, app)
        // The login module's mapper is the login pages' area and not in this build yet; the one
        // binding of this page is added to the app's mapper the way that mapper will add it.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(ProfileBindingMapper())

        // A new user after the SMS login, as the login page leaves the account.
        val (user, newUser) = backend.store.userByPhone("13700000001")
        userId = user.id
        AccountManager.setUserInfo(UserInfo().apply {
            // userByPhone returns the user and whether it was just created; both go to the store's
            // login, and its token becomes the session of the local account.
            token = backend.store.login(user, newUser, null).token
            this.user = User().apply {
                id = user.id
                // A blank nickname and gender -1 leave the local profile unfilled, as the page
                // expects for a new user.
                nickname = ""
                gender = -1
            }
        })
    }

    @After
    fun tearDown() {
        // Clears the account before stopping the backend, so no session carries into the next
        // test.
        AccountManager.setUserInfo(null)
        backend.stop()
    }

    /**
     * Answers only for activity_login_profile; every other layout id or tag gives null or 0, so
     * the merged mapper goes on to its other mappers.
     */
    private class ProfileBindingMapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == R.layout.activity_login_profile) ActivityLoginProfileBindingImpl(component, view) else null

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

        /**
         * Maps the root tag that data binding gives this layout back to its layout id; any other
         * tag gives 0, meaning unknown.
         */
        override fun getLayoutId(tag: String?): Int = if (tag == "layout/activity_login_profile_0") R.layout.activity_login_profile else 0

        override fun convertBrIdToString(localId: Int): String? = null
    }

    /**
     * Advances the main looper by 20 ms of virtual time, running any posted work that has come
     * due.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** A user's tap: apart from the one before (the page counts taps within 500 ms once). */
    private fun tap(view: View) {
        // idleFor moves the virtual clock, so the gap costs no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    /**
     * Polls with real sleeps for up to 30 s of wall time, because the backend answers on other
     * threads. The final idle and assert make a timeout fail the test rather than return quietly.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        idle()
        assertTrue("timed out", done())
    }

    /** Opens the page by its route, as the login pages do, and waits for the presets. */
    private fun openProfilePage(): LoginProfileActivity {
        PicaPageManager.openLoginProfilePage()
        idle()
        // The route leaves its intent on the application's shadow; here it is built into the real
        // activity, with setup() running create through resume.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginProfileActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LoginProfileActivity::class.java, intent).setup().get()
        waitFor { activity.dataBinding.avatarViewPager.visibility == View.VISIBLE }
        return activity
    }

    /**
     * The newest CommonDialog on the page's fragment manager, which is the one the last tap
     * opened; last() throws if none is shown.
     */
    private fun dialog(activity: LoginProfileActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last()

    /** The birthday row opens the picker; its complete button takes the date it shows. */
    private fun pickBirthday(activity: LoginProfileActivity) {
        tap(activity.dataBinding.clBirthday)
        tap((dialog(activity).dialogBinding as DialogBirthdayPickerBinding).tvComplete)
    }

    private fun complete(activity: LoginProfileActivity) {
        // Resetting first keeps an earlier toast from satisfying the wait below.
        ShadowToast.reset()
        tap(activity.dataBinding.tvComplete)
        // Done: the page closes for the main page, or the refusal is shown.
        waitFor {
            // Either outcome ends the wait; the tests then tell success from refusal by
            // isFinishing.
            activity.isFinishing || (activity.viewModel.uiStateFlow.value.updateUserInfoState == UpdateUserInfoState.FAILED &&
                ShadowToast.getLatestToast() != null)
        }
    }

    /**
     * Takes the text from the toast's view when that view is a TextView, and otherwise from the
     * shadow's recorded text.
     */
    private fun latestToast() = ((ShadowToast.getLatestToast().view as? TextView)?.text ?: ShadowToast.getTextOfLatestToast()).toString()

    @Test
    fun completesTheProfileWithAPresetAvatar() {
        val activity = openProfilePage()
        val binding = activity.dataBinding
        // A random preset nickname is filled in.
        val nickname = binding.editNickname.text.toString()
        assertTrue(nickname in backend.store.profile.presetNicknames)
        // Tab position 1 is stored as gender 2 on the backend, as the assertion below shows.
        binding.sexTabLayout.setCurrentItem(1, true)
        pickBirthday(activity)
        // The untouched picker completes with 1996-01-01; the page shows it with dashes and the
        // backend stores "19960101".
        assertEquals("1996-01-01", binding.tvBirthday.text.toString())

        complete(activity)
        assertTrue(activity.isFinishing)
        val user = backend.store.user(userId)!!
        assertEquals(nickname, user.nickname)
        assertEquals(2, user.gender)
        assertEquals("19960101", user.birthday)
        // The pager starts on the last preset.
        val preset = backend.store.profile.presetAvatars.last()
        // The avatar URL joins the storage endpoint, the "picapica" path and the preset's key.
        assertEquals("${backend.store.oss.endpoint}/picapica/${preset.key}", user.avatar)
        assertFalse(user.needImproveProfile)
        // The account's avatar origin is set to the same URL, so the local copy matches the
        // backend.
        assertEquals(user.avatar, AccountManager.getUserInfo()!!.user!!.avatar.origin)
    }

    @Test
    fun completesTheProfileWithAPickedAndCroppedPicture() {
        // The device's media store holds one photo.
        val photo = File(app.getExternalFilesDir("DCIM"), "IMG_0001.png")
        // A 300 x 200 solid-colour PNG is written to app-specific external storage, giving the
        // picker and the cropper a real file to decode.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 144, 255)) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Values follow FakeMediaStore's column order: id, path, name, MIME type, width, height
        // and size.
        FakeMediaStore.rows = listOf(arrayOf(1L, photo.absolutePath, photo.name, "image/png", 300, 200, photo.length()))
        // Registered under the media store's authority, so the picker's queries reach this
        // provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Granted up front, so the picker does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        val activity = openProfilePage()
        // "Upload avatar", then "choose from the album".
        tap(activity.dataBinding.btnAvatar)
        tap((dialog(activity).dialogBinding as DialogPhotoSelectBinding).tvChoosePhoto)
        // The page starts the picker for a result; the intent is taken from the shadow and the
        // picker is built by hand.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, pick.intent.component!!.className)

        // The picker shows the photo; a tap picks it and opens the cropper.
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(com.obtara.album.R.id.recycler)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        cropper.findViewById<View>(com.obtara.album.R.id.menu_crop).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        // Results travel back by hand: the cropper's result goes to the picker, which finishes
        // with its own result, and that result goes to the profile page.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        assertTrue(picker.isFinishing)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The square crop (1:1 of a 300 x 200 photo) is uploaded and checked.
        waitFor { activity.customAvatar.isNotEmpty() }
        assertEquals("头像上传成功", latestToast())
        // The cropper leaves exactly one file in the Crop folder; single() fails if there are none
        // or several.
        val cropped = activity.getExternalFilesDir("")!!.resolve("Crop").listFiles()!!.single()
        assertTrue(activity.customAvatar.endsWith(".png"))
        val key = "user_avatar/$userId/${activity.customAvatar}"
        assertArrayEquals(cropped.readBytes(), backend.store.oss.get(key)!!.bytes)
        val size = android.graphics.BitmapFactory.decodeByteArray(cropped.readBytes(), 0, cropped.length().toInt())
        // A 1:1 crop of a 300 x 200 picture keeps the shorter side, giving 200 x 200.
        assertEquals(200, size.width)
        assertEquals(200, size.height)

        pickBirthday(activity)
        complete(activity)
        assertTrue(activity.isFinishing)
        assertEquals("${backend.store.oss.endpoint}/picapica/$key", backend.store.user(userId)!!.avatar)
    }

    @Test
    fun aNicknameTheBackendShieldsIsRefusedWithItsMessage() {
        val activity = openProfilePage()
        // The backend refuses this nickname. The page shows the backend's message and stays open,
        // and the stored user still needs its profile.
        activity.dataBinding.editNickname.setText("官方客服小王")
        pickBirthday(activity)
        complete(activity)

        assertEquals("昵称包含敏感词，请修改后再试", latestToast())
        assertFalse(activity.isFinishing)
        assertTrue(backend.store.user(userId)!!.needImproveProfile)
    }

    @Test
    fun anEmptyNicknameOrBirthdayIsAskedForBeforeAnyRequest() {
        val activity = openProfilePage()
        // A nickname of spaces only counts as empty. The first tap asks for a nickname, and once a
        // nickname is set, the second tap asks for the birthday.
        activity.dataBinding.editNickname.setText("  ")
        tap(activity.dataBinding.tvComplete)
        assertEquals("请输入昵称", latestToast())

        activity.dataBinding.editNickname.setText("小鹿")
        tap(activity.dataBinding.tvComplete)
        assertEquals("请选择生日", latestToast())
        assertTrue(backend.store.user(userId)!!.needImproveProfile)
    }
}

/** The device's media store, as a test sets it up: the pictures of [rows]. */
class FakeMediaStore : ContentProvider() {
    companion object {
        /**
         * Lives in the companion, so every provider instance sees it; set it before the provider
         * is created, and it keeps its value across tests in the same process.
         */
        var rows: List<Array<Any>> = emptyList()
    }

    override fun onCreate() = true

    /**
     * Every query returns all rows in a fixed seven-column order, whatever the uri, projection,
     * selection or sort order; each row array must match those columns.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE
        )
        return MatrixCursor(columns).apply { rows.forEach { addRow(it) } }
    }

    /**
     * Type lookups and writes are not supported: they return null or 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
