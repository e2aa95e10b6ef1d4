/*
 * Plays the video whose url arrives in the "videoUrl" extra, in a VideoView with the stock
 * MediaController. The title bar shows only a back icon, which finishes the screen.
 */
package com.obtara.picapica.me.activity

import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.picapica.me.R
import com.obtara.widget.CustomTitleView

/**
 * 视频播放
 */
class VideoPlayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.color_242424)
            navigationBarColor(com.obtara.base.R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            init()
        }
        val videoView = findViewById<VideoView>(R.id.videoView)
        val titleBar = findViewById<CustomTitleView>(R.id.titleBar).apply {
            // The centre text is empty, so the bar shows only the back icon.
            val mode = CustomTitleView.TitleModel()
            mode.backIcon = com.obtara.base.R.drawable.ic_back_white
            mode.textCenter = ""
            onBackLick = {
                finish()
            }
            titleModel = mode
        }
        // TeenagerModeOpenedActivity puts the url under this same key. The value is null if the
        // extra is absent.
        val videoUrl = intent.getStringExtra("videoUrl")
        // The controller is attached before the path is set and playback starts, so the play,
        // pause and seek controls work from the first frame.
        videoView.setMediaController(MediaController(this))
        // 设置视频路径
        videoView.setVideoPath(videoUrl)
        // 启动视频播放
        videoView.start()


    }
}
