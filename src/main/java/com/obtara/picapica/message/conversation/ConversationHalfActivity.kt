/*
 * Hosts the conversation list in a half-height window. initView sets the window to half size and a
 * transparent status bar with light text. initData then looks up the conversation fragment by
 * route, marks it as half mode and places it in fragmentContainer.
 */
package com.obtara.picapica.message.conversation

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.constants.UIConfig
import com.obtara.common.base.BaseActivity
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.picapica.message.databinding.ActivityConversationHalfBinding

class ConversationHalfActivity : BaseActivity<ConversationHalfViewModel,ActivityConversationHalfBinding>() {

    override fun initView() {
        UIConfig.setHalfWindow(this)
        // Every step of the chain uses a safe call, so if with() returns null no bar styling is
        // applied.
        ImmersionBar.with(this,false)
            ?.statusBarColor(com.obtara.base.R.color.transparent)
            ?.navigationBarColor(com.obtara.base.R.color.color_242424)
            ?.statusBarDarkFont(false)
            ?.init()
    }

    override fun initData() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The route must resolve to a Fragment; anything else, or null, makes this cast throw.
        val fragment = ARouter.getInstance().build("/conversation/conversation_fragment").navigation() as Fragment
        // If the routed fragment has no arguments Bundle, the safe call skips this and isHalf is
        // never set.
        fragment.arguments?.putInt("isHalf",1)
        fragmentTransaction.replace(com.obtara.picapica.message.R.id.fragmentContainer,fragment)
        // A plain commit throws if the activity has already saved its state.
        fragmentTransaction.commit()
    }

    override fun initListener() {
    }
}
