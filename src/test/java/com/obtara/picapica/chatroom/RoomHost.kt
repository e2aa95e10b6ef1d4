/*
 * Provides the harness the room tests build their device on: it starts the replacement backend,
 * resets the IM cloud, points the app at the backend and pre-binds the room service, all when it
 * is constructed. A test signs a user in, opens a room and drives views with tap and the dialog
 * helpers. waitFor pumps the main looper until a condition holds, because backend and IM answers
 * arrive on other threads. Other users are simulated by calling the HTTP API with their own tokens
 * and by acting on LocalIMCloud directly. close must run after each test: it destroys what was
 * started, waits for the RTC engine to be released and stops the backend.
 */
package com.obtara.picapica.chatroom

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obtara.backend.Backend
import com.obtara.backend.pointAppAt
import com.obtara.base.bean.AppConfigBean
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.message.TIMAppService
import com.obtara.message.config.MessageConfig
import com.obtara.message.login.IMLogin
import com.obtara.picapica.chatroom.service.IMService
import com.obtara.picapica.dialogTarget
import com.obtara.picapica.dialogTexts
import com.obtara.picapica.shareTarget
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import io.agora.rtc2.RtcEngine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The device and the world around the app for the room tests: the replacement backend, the IM
 * cloud, the app pointed at the backend through its environment setting, a signed-in user, and
 * what the system does for the app (start the activity an Intent names, create the room service
 * that the app starts and binds). Other users act through the backend's HTTP API and the IM cloud,
 * as another client would.
 */
class RoomHost {
    /**
     * Started when the host is constructed, so its url is available to pointAppAt in init and to
     * every call; close stops it.
     */
    val backend = Backend().start()
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every activity that startNext sets up is recorded here so that destroy can find it and close
     * can tear down whatever a test left open.
     */
    private val activities = mutableListOf<ActivityController<*>>()
    var service: ServiceController<IMService>? = null
        private set

    init {
        // The IM cloud is reset before the content providers are set up and the app is pointed at
        // the backend, so the SDK services start against the cloud in its reset state.
        LocalIMCloud.reset()
        Robolectric.setupContentProvider(TIMAppService::class.java)
        Robolectric.setupContentProvider(TUIConversationService::class.java)
        pointAppAt(backend, app)
        // Granted ahead of time, so the app's permission checks for the microphone pass without a
        // prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // On a device the system creates the room service when the app binds it.
        val controller = Robolectric.buildService(IMService::class.java).create()
        service = controller
        // Robolectric's bindService then hands the binder returned by this onBind to the app's
        // ServiceConnection. The app therefore talks to the same service instance that close
        // destroys.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, IMService::class.java), controller.get().onBind(Intent(app, IMService::class.java))
        )
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps [view] as a user would: some time after the last tap (the app drops taps within 500 ms). */
    fun tap(view: View) {
        // Advancing the main looper clock by 600 ms puts each tap outside the app's 500 ms window
        // for repeated taps, so two taps in a row in a test are never dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    /** Runs the main looper until [done] (network calls answer on other threads). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // The deadline is 30 s of real time. Each round moves the looper clock forward 10 ms for
        // posted delays and sleeps 10 ms for background threads, and a final idle() runs whatever
        // the last answer posted.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        idle()
    }

    /** Logs [phone]'s user in on this device (backend session, account, IM) and returns its id. */
    fun signIn(phone: String, nickname: String): Long {
        // loginAs makes the backend session. Its token is then fetched into a UserInfo and stored
        // in AccountManager, so the app's own requests carry it.
        val token = loginAs(phone, nickname)
        val user = Json.decodeFromString<UserInfo>(call("GET", "/v1/user/show", token)!!.toString())
        AccountManager.setUserInfo(user.apply { this.token = token })
        var done = false
        // The IM login is asynchronous. Only the second callback passed here flips done, and
        // waitFor holds until it has run.
        IMLogin.login(MessageConfig.TENCENT_IM_APP_ID, user.user!!.id, {}, { done = true })
        waitFor("IM login") { done }
        return user.user!!.id
    }

    /** A session of another user (another client); returns its token. */
    fun loginAs(phone: String, nickname: String): String {
        // userByPhone returns the user for the phone together with whether it is new. A later call
        // with the same phone gives back the same user, which is how tests recover ids after
        // loginAs.
        val (user, newUser) = backend.store.userByPhone(phone)
        user.nickname = nickname
        user.needImproveProfile = false
        // Registers the same nickname in the IM cloud (with an empty avatar), so IM-side lists and
        // conversations show the name the backend has.
        LocalIMCloud.setUserProfile(user.id.toString(), nickname, "")
        return backend.store.login(user, newUser, null).token
    }

    /** Calls the backend as the holder of [token]; answers the envelope's data (throws on a refusal). */
    fun call(method: String, path: String, token: String, body: String? = null): JsonObject? {
        val connection = URL(backend.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection's inputStream throws for an error HTTP status, so only a 2xx body gets
        // this far. The envelope is then read as a JSON object.
        val envelope = Json.parseToJsonElement(connection.inputStream.readBytes().toString(Charsets.UTF_8)).jsonObject
        // The code field is compared by its JSON text: a numeric 0 prints as "0" and passes, while
        // anything else throws with the whole envelope, including its code, in the message.
        val code = envelope["code"].toString()
        if (code != "0") throw IllegalStateException("backend refused $path: $envelope")
        // A null result means the envelope's data was missing or was not a JSON object.
        return envelope["data"] as? JsonObject
    }

    /** [owner] (holding [token]) creates a room through the API; returns its id. */
    fun createRoom(token: String, owner: Long, title: String, type: Int = 1): Int {
        val room = call("POST", "/v1/room/create", token,
            """{"type":$type,"title":"$title","tags":["闲聊"],"bgImage":"bg_1","owner":$owner}""")!!
        // The id is read from data.room.id. Its JSON text, for example 17, is parsed with toInt().
        return room["room"]!!.jsonObject["id"].toString().toInt()
    }

    /** [owner] (holding [token]) creates a room and goes in, as their client does (API and IM group). */
    fun roomOfAnother(token: String, owner: Long, title: String, type: Int = 1): Int {
        val id = createRoom(token, owner, title, type)
        // The IM group id follows the room's naming, chatroom_ plus the room id. It is created
        // under the owner's id, as the owner's client would, before the owner joins through the
        // API.
        LocalIMCloud.createGroup(owner.toString(), "AVChatRoom", "chatroom_$id", title)
        call("POST", "/v1/room/chat/join", token, """{"roomId":$id,"userId":$owner}""")
        return id
    }

    /** A user of another client who goes into [roomId] (API and IM group); returns its id and token. */
    fun audienceOfAnother(phone: String, nickname: String, roomId: Int): Pair<Long, String> {
        val token = loginAs(phone, nickname)
        // The id is looked up again by phone, because loginAs returns only the token.
        val id = backend.store.userByPhone(phone).first.id
        LocalIMCloud.joinGroup(id.toString(), "chatroom_$roomId")
        call("POST", "/v1/room/chat/join", token, """{"roomId":$roomId,"userId":$id}""")
        return id to token
    }

    /** The app's configuration as the main page loads it at start (GET /v1/config/app). */
    fun loadAppConfig() {
        // ignoreUnknownKeys lets fields in the backend's config that AppConfigBean does not
        // declare pass without failing the decode.
        AppConfigManager.setAppConfig(Json { ignoreUnknownKeys = true }.decodeFromString<AppConfigBean>(backend.store.appConfig.toString()))
    }

    /** Opens room [roomId] as the app's room links do, and waits until this device's user is in. */
    fun openRoom(roomId: Int, me: Long): ChatroomFragment {
        // Goes through the app's own page routing rather than building the activity directly, so
        // startNext then checks that the route really led to ChatroomActivity.
        PicaPageManager.openChatRoomPage(roomId, "home", "首页")
        val activity = startNext(ChatroomActivity::class.java)
        // Both sides must agree: the backend lists this user among the room's members, and
        // AccountManager reports the device as in a room.
        waitFor("the room joined") { me in backend.rooms.room(roomId)!!.members && AccountManager.isInRoom() }
        // single() fails unless exactly one ChatroomFragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<ChatroomFragment>().single()
    }

    /** Starts the activity that the app last asked the system for, as the system would. */
    fun <T : Activity> startNext(type: Class<T>): T {
        // peekNextStartedActivity only looks. nextStartedActivity below removes the Intent, so
        // each started activity is consumed once.
        waitFor("an activity to start") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component} instead of $type")
        // setup() takes the activity through create, start and resume to visible, with the Intent
        // the app sent.
        val controller = Robolectric.buildActivity(type, intent).setup()
        activities += controller
        idle()
        return controller.get()
    }

    /** Finishes [activity] the way the system then does: paused, stopped, destroyed. */
    fun destroy(activity: Activity) {
        // single() requires an activity that startNext started; anything else throws.
        activities.single { it.get() === activity }.pause().stop().destroy()
        idle()
    }

    /** Taps the text [label] shown in a dialog open on [activity] (the last one that shows it). */
    fun tapText(activity: FragmentActivity, label: String) = tap(activity.dialogTarget(label))

    /** The text of the latest toast, plain or in the app's own toast view. */
    fun toastText(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        ?: (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** Waits until a dialog on [activity] shows [label], then taps it (see [tapText]). */
    fun tapTextWhenShown(activity: FragmentActivity, label: String) {
        waitFor("\"$label\" shown") { label in activity.dialogTexts() }
        tapText(activity, label)
    }

    /** Taps the target labelled [label] on the share sheet open in [activity]. */
    fun tapShareTarget(activity: FragmentActivity, label: String) = tap(activity.shareTarget(label))

    /** The groups' members in the IM cloud (empty when the group doesn't exist). */
    fun groupMembers(groupId: String): List<String> {
        var members: List<String>? = null
        // The answer comes through the callback on another thread. members stays null until one of
        // the two callbacks runs, and an error, such as a group that does not exist, yields an
        // empty list.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
                members = result.memberInfoList.map { it.userID }
            }

            override fun onError(code: Int, desc: String?) {
                members = emptyList()
            }
        })
        waitFor("group members") { members != null }
        return members!!
    }

    fun close() {
        // Each teardown step is wrapped in runCatching, so one activity failing to close does not
        // stop the others, the service, or the backend.
        activities.forEach { runCatching { it.pause().stop().destroy() } }
        service?.let { runCatching { it.destroy() } }
        // The service leaves the room first and then releases the RTC engine, which is one per
        // process: waited for, so that it can't release the next test's engine.
        waitFor("the room service done") { RtcEngine.current() == null }
        // Clearing the user last keeps the app signed in while its activities and service shut
        // down.
        AccountManager.setUserInfo(null)
        backend.stop()
    }
}
