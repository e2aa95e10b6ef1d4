/*
 * Converts between URLs and FlutterBoost routes in both directions. Native callers pass a URI
 * whose host must be flutter. Its path, without the leading slash, becomes the page name, and its
 * query values plus the extra params become the arguments. For requests from Flutter, the non-null
 * params are appended as query parameters and the resulting link is handed to
 * PicaPageManager.openLink.
 */
package com.obtara.flutter

import android.net.Uri
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.obtara.base.manager.PicaPageManager

/**
 * 路由跳转处理
 */
object FlutterPageRouter {

    /**
     * 原生代码调用，打开FLutter页面
     * @param uri scheme://host:port/path?queryParam=&queryParam=&queryParam=
     * @param params queryParam
     */
    @JvmStatic
    fun openFlutterPageFromNative(uri: Uri, params: HashMap<String, Any>?){
        if(uri.host != "flutter") return
        val paramsMap = HashMap<String?, Any?>()
        uri.queryParameterNames?.forEach {
            paramsMap[it] = uri.getQueryParameter(it)
        }
        // The extra params are written after the query values, so on a duplicate key the params
        // value wins. For example, ?id=1 with params id=2 sends id 2.
        params?.keys?.forEach {
            paramsMap[it] = params[it]
        }
        val path = uri.path ?: return
        val options = FlutterBoostRouteOptions.Builder()
            .pageName(path.removePrefix("/"))
            .arguments(paramsMap)
            .build()
        FlutterBoost.instance().open(options)
    }

    /**
     * 原生代码调用，打开FLutter页面
     * @param url scheme://host:port/path?queryParam=&queryParam=&queryParam=
     * @param params queryParam
     */
    @JvmStatic
    fun openFlutterPageFromNative(url: String?, params: HashMap<String, Any>? = null){
        val uri = Uri.parse(url)
        openFlutterPageFromNative(uri, params)
    }


    @JvmStatic
    fun openPageByUrlFromFlutter(url: String, params: Map<String, Any?>){
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        params.forEach {
            // Null values are dropped and every other value is sent as its toString text; query
            // parameters already in the url are kept.
            if(it.value != null){
                builder.appendQueryParameter(it.key, it.value.toString())
            }
        }
        PicaPageManager.openLink(builder.toString())
    }
}
