/*
 * Base Android service that moves itself to the foreground as soon as it is created, backed by a
 * persistent notification. Subclasses pass the channel id, channel name and notification id
 * through the constructor. On Android 8.0 and later a channel is registered first, then the
 * notification is built and handed to the platform startForeground.
 */
package com.obtara.picapica.chatroom.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.obtara.base.R

abstract class ForegroundService(
    val notificationChannelId:String,
    val notificationChannelName:String,
    val notificationId:Int
): Service() {

    override fun onCreate() {
        // Runs before super.onCreate, so a subclass that calls super.onCreate first is already in
        // the foreground before its own setup.
        startForeground()
        super.onCreate()
    }

    private fun startForeground() {

        //创建notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationChannelId, notificationChannelName)
        }

        //创建Notification对象
        val notification = NotificationCompat.Builder(this, notificationChannelId)
            .setOngoing(true)
            //设置推送信息在状态栏中的图标
            .setSmallIcon(R.mipmap.ic_app)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        // These flags add to setOngoing so the notification cannot be swiped away or removed by
        // clear-all.
        notification.flags = notification.flags or Notification.FLAG_FOREGROUND_SERVICE or Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT

        //启动为前台服务
        startForeground(notificationId, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationChannelId:String, notificationChannelName:String){
        val channelName = notificationChannelName
        // Gives the channel the lowest importance.
        val importance =  NotificationManager.IMPORTANCE_NONE
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            channelName,
            importance
        )

        notificationChannel.setShowBadge(false)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = NotificationManager.IMPORTANCE_NONE
        val notificationService = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationService.createNotificationChannel(notificationChannel)
    }
}
