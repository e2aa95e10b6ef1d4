package com.obtara.flutter

import com.obtara.flutter.handler.AppConfigHandler
import com.obtara.flutter.handler.ImageHandler
import com.obtara.flutter.handler.PayHandler
import com.obtara.flutter.handler.PicaHandler
import com.obtara.flutter.handler.SensorHandler

import io.flutter.plugin.common.MethodChannel

object FlutterChannelListener {
    // 前缀使用channel://

    /**
     * 获取原生配置信息
     */
    private const val METHOD_GET_APP_CONFIG = "channel://getAppConfig"

    /**
     * sensor 埋点上报
     */
    private const val METHOD_SENSOR_TRACK = "channel://sensorTrack"

    /**
     * 图片预览
     */
    private const val METHOD_PREVIEW_IMAGE = "channel://previewImage"

    /**
     * 强弹窗免打扰更新
     */
    private const val METHOD_PICA_UPDATE_DISTURB = "channel://updateDisturb"

    /**
     * 获取pica配置
     */
    private const val METHOD_PICA_CONFIGS = "channel://picaConfigs"

    /**
     * 唤起支付
     */
    private const val METHOD_PAY = "channel://pay"

    /**
     * 获取原生网络配置
     */
    private const val METHOD_NET_CONFIG = "channel://netConfigs"

    /**
     * 获取flutter环境
     */
    private const val METHOD_GET_ENV = "channel://getEnv"
    /**
     * 通知原生app的状态
     */
    private const val METHOD_NOTIFICATION_APP = "channel://notificationApp"

    /**
     * Picks exactly one branch by comparing the incoming method name with the constants above.
     */
    val handler = MethodChannel.MethodCallHandler { methodCall, result ->
        when (methodCall.method) {
            METHOD_GET_APP_CONFIG -> {
                result.success(AppConfigHandler.getAppConfig())
            }
            METHOD_SENSOR_TRACK -> {
                SensorHandler.track(methodCall.arguments)
            }
            METHOD_PREVIEW_IMAGE -> {
                ImageHandler.previewImage(methodCall.arguments)
            }

            METHOD_PICA_UPDATE_DISTURB -> {
                // The result goes to PicaHandler, so the reply can come later, after its own work.
                PicaHandler.updateDisturb(methodCall.arguments, result)
            }

            METHOD_PICA_CONFIGS -> {
                PicaHandler.getPicaConfig(methodCall.arguments, result)
            }
            METHOD_PAY -> {
                // A new PayHandler is created for each pay call, unlike the object handlers used
                // elsewhere.
                PayHandler().handle(methodCall.arguments, result)
            }
            METHOD_NET_CONFIG -> {
                result.success(AppConfigHandler.getAppNetConfig())
            }
            METHOD_GET_ENV -> {
                result.success(AppConfigHandler.getAppEnv())
            }
            METHOD_NOTIFICATION_APP -> {
                AppConfigHandler.notifyNative(methodCall.arguments)
                // A reply is sent only after notifyNative returns.
                result.success(Unit)
            }
            else -> {
                // Unknown names reach Dart as a MissingPluginException.
                result.notImplemented()
            }
        }

    }
}
