/*
 * Declares an ARouter provider that opens a Flutter page from native code by URI, with optional
 * parameters.
 */
package com.obtara.base.provider

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider

interface IFlutterService : IProvider {

    fun openPageByUrlFromNative(context: Context, uri: Uri, params: HashMap<String, Any>? = null)
}
