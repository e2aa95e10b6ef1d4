/*
 * Hosts a chat room as a vertical ViewPager2 of room pages, built from roomId, channelSource and
 * trackSource, which the public fields receive from ARouter injection or from onNewIntent.
 * initView finishes the activity when roomId is 0 and otherwise builds the pager. A page-change
 * callback writes each selected index into the view model's currentRoomIndex. initData requests
 * network and audio permissions and passes the checker a callback that starts IMService. A new
 * intent rebuilds the pager for a different room unless the user is hosting the current one.
 */
package com.obtara.picapica.chatroom

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.permission.PermissionsChecker
import com.obtara.common.base.BaseActivity
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.tips.toast
import com.obtara.picapica.chatroom.databinding.ActivityChatroomBinding
import com.obtara.picapica.chatroom.recyclerview.ChatroomPageAdapter
import com.obtara.picapica.chatroom.service.IMService
import com.obtara.picapica.chatroom.viewmodel.ChatroomActivityViewModel

class ChatroomActivity : BaseActivity<ChatroomActivityViewModel, ActivityChatroomBinding>() {

    @JvmField
    var roomId: Int = 0

    @JvmField
    var channelSource: String = ""

    @JvmField
    var trackSource: String = ""

    /**
     * Kept in a field so that the instance registered in setupViewPager is the same one
     * unregistered in onDestroy.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Log.i(TAG, "onPageSelected position=$position viewModel=$viewModel")
            viewModel.currentRoomIndex.set(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "ChatroomActivity onCreate task=$taskId")
    }

    override fun onRestart() {
        super.onRestart()
        Log.i(TAG, "ChatroomActivity onRestart")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val newRoomId: Int = intent?.getIntExtra("roomId", 0) ?: 0
        val newChannelSource: String = intent?.extras?.getString("channel_source", "") ?: ""
        val newTrackSource: String = intent?.extras?.getString("track_source", "") ?: ""
        Log.i(TAG, "ChatroomActivity onNewIntent newRoomId=$newRoomId " +
                "newChannelSource=$newChannelSource newTrackSource=$newTrackSource")

        // An intent with no roomId (read as 0) or with the room already shown changes nothing; for
        // example, showing room 12 and receiving another intent for 12 returns here.
        if (0 == newRoomId || newRoomId == roomId) {
            return
        }

        // The current room is the user's own room, so the user is hosting it
        val userInfo: UserInfo? = AccountManager.getUserInfo()
        // Compares the user's own roomId with the room currently shown, not with the new one; a
        // null user info or user makes the comparison null == roomId, which is false.
        val isHosting: Boolean = (userInfo?.user?.roomId == roomId)
        if (isHosting) {
            toast("当前正在主持，不可进入别的房间内")
            return
        }

       // The fields are updated before setupViewPager so that the new adapter is built from the
       // new room's values.
       roomId = newRoomId
       channelSource = newChannelSource
       trackSource = newTrackSource
       setupViewPager()
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "ChatroomActivity onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "ChatroomActivity onStop")
    }

    companion object {
        private const val TAG = "ChatroomActivity"
    }

    override fun initView() {
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.transparent)
            navigationBarColor(com.obtara.base.R.color.black)
            statusBarDarkFont(false)
            init()
        }
        // A roomId still at 0 here means injection found no roomId extra, so there is no room to
        // show.
        if (0 == roomId) {
            Log.e(TAG, "Finish ChatroomActivity: roomId must not be null!")
            finish()
            return
        }
        Log.i(TAG, "initView roomId=$roomId channelSource=$channelSource trackSource=$trackSource")
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = ChatroomPageAdapter(this, roomId, channelSource, trackSource)
        dataBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        dataBinding.viewPager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        dataBinding.viewPager.offscreenPageLimit = 1
        dataBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        //去掉水波纹
        val childAt: View? = dataBinding.viewPager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    override fun initData() {
        requestPermission()
    }

    override fun initListener() {
    }

    private fun requestPermission() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.INTERNET)
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE)
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE)
        permissions.add(Manifest.permission.CHANGE_WIFI_STATE)
        permissions.add(Manifest.permission.CHANGE_NETWORK_STATE)
        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        // IMService is started from the callback passed to the checker rather than directly from
        // this method.
        PermissionsChecker.requestPermissions(
                this, permissions) {
            IMService.startServiceWithAction(this@ChatroomActivity, "com.obtara.im.action.START")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        // Removes the callback added in setupViewPager so that the pager stops writing into this
        // activity's view model.
        dataBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

}
