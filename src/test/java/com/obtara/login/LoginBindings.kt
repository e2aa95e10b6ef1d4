package com.obtara.login

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.obtara.login.databinding.ActivityBindPhoneBindingImpl
import com.obtara.login.databinding.ActivityLoginBindingImpl
import com.obtara.login.databinding.ActivityLoginByPhoneBindingImpl
import com.obtara.login.databinding.DialogBindPhoneTipsBindingImpl
import com.obtara.login.databinding.ViewLoginLoadingButtonBindingImpl
import com.obtara.login.databinding.ViewLoginPhoneEdittextBindingImpl

/**
 * login's bindings for the tests while login's own mapper (com.obtara.login.DataBinderMapperImpl)
 * can't join the build: it also maps the profile page's binding, which needs the album issue's
 * LoginProfileActivity and DefaultAvatarViewPager, and lists the config module's mapper, which needs
 * EnvSettingActivity. It maps the login pages' layouts to the same Impl classes and is added to the
 * app's root mapper as that mapper will be. Delete it when that mapper is in the root mapper.
 */
object LoginBindings : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_login -> ActivityLoginBindingImpl(component, view)
            R.layout.activity_login_by_phone -> ActivityLoginByPhoneBindingImpl(component, view)
            R.layout.activity_bind_phone -> ActivityBindPhoneBindingImpl(component, view)
            R.layout.dialog_bind_phone_tips -> DialogBindPhoneTipsBindingImpl(component, view)
            else -> getDataBinder(component, arrayOf(view), layoutId)
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.view_login_loading_button -> ViewLoginLoadingButtonBindingImpl(component, views)
            R.layout.view_login_phone_edittext -> ViewLoginPhoneEdittextBindingImpl(component, views)
            else -> null
        }

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null

    fun install() {
        val root = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (root.get(null) as MergedDataBinderMapper).addMapper(this)
    }
}
