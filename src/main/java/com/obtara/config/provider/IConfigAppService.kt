/*
 * The app supplies the implementation, and callers find it through ARouter by this interface type.
 */
package com.obtara.config.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the config module asks of the app: opening a link (from the environment page).
 */
interface IConfigAppService : IProvider {

    fun openLink(link: String)
}
