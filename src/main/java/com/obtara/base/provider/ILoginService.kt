/*
 * Declares an ARouter provider whose only operation is logout.
 */
package com.obtara.base.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginService : IProvider {

    fun logout()
}
