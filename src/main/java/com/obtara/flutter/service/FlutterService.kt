/*
 * An ARouter provider that passes the uri and params to
 * FlutterPageRouter.openFlutterPageFromNative. The context argument is not passed on, and init
 * does nothing.
 */
package com.obtara.flutter.service

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtara.base.provider.IFlutterService
import com.obtara.flutter.FlutterPageRouter

/**
 * 供其他模块打开Flutter页面（/flutter/flutter_service）
 */
@Route(path = "/flutter/flutter_service")
class FlutterService : IFlutterService {

    override fun init(context: Context?) {
    }

    override fun openPageByUrlFromNative(context: Context, uri: Uri, params: HashMap<String, Any>?) {
        FlutterPageRouter.openFlutterPageFromNative(uri, params)
    }
}
