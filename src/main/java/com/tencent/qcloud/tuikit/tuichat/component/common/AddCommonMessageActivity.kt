/*
 * Runs the screen where the user types a short phrase and saves it as a common message. initView
 * styles the system bars and title, attaches the input filters and opens the keyboard.
 * initListener wires the back action, the click handler and a text watcher that enables the add
 * button. Click.onFinish saves the trimmed text through CommonMsgConfig, closes the screen and
 * broadcasts "tag_add_common_message". The view model takes no part in this flow.
 */
package com.tencent.qcloud.tuikit.tuichat.component.common

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.message.CommonMsgConfig
import com.tencent.qcloud.tuikit.tuichat.databinding.ActivityAddCommonMessageBinding
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.sendTag
import com.obtara.common.softinput.showSoftInput
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.widget.CustomTitleView

class AddCommonMessageActivity : BaseActivity<AddCommonMessageViewModel, ActivityAddCommonMessageBinding>() {
    override fun initView() {
        // with() can return null, so the safe calls skip bar styling entirely in that case; both
        // bars get the same dark color with light icons.
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.color_242424)
            navigationBarColor(com.obtara.base.R.color.color_242424)
            statusBarDarkFont(false)
        }?.init()
        dataBinding.run {
            // Sets the title bar's top margin to the status bar height so the title sits below the
            // status bar instead of under it.
            titleBar.layoutParams = (titleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ScreenUtils.getStatusBarHeight(this@AddCommonMessageActivity)
            }

            titleBar.titleModel = CustomTitleView.TitleModel().apply {
                backIcon = com.obtara.base.R.drawable.ic_back_white
                lineShow = View.GONE
                textCenter = ResourceUtils.getString(R.string.add_common_message)
                textCenterColor = ResourceUtils.getColor(R.color.white)
            }
            
            // The first filter drops a space typed into an empty field: returning "" discards the
            // insert, while null keeps the typed text. For example, " " into an empty field
            // inserts nothing, but " " after "hi" gives "hi ". LengthFilter then caps the text at
            // 40 characters.
            messageEt.filters = arrayOf(object : InputFilter{
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    if(source == " "){
                        if(dest!!.isEmpty()){
                            return ""
                        }
                    }
                    return null
                }

            },InputFilter.LengthFilter(40))

            messageEt.showSoftInput()
        }
    }

    override fun initListener() {
        dataBinding.run {
            // click is the data-binding variable for the layout, and Click.onFinish is the save
            // handler.
            click = Click()
            titleBar.onBackLick = {
                ActManager.finish(this@AddCommonMessageActivity)
            }

            messageEt.addTextChangedListener(object :TextWatcher{
                // Guard flag: s.clear() below fires afterTextChanged again on the same Editable,
                // and this flag makes that nested call stop early.
                var ignoreChange = false
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Runs before the guard so that the nested call after a clear still dims the
                    // button. Any non-empty text enables it at full opacity, and empty text
                    // disables it at 0.4.
                    if (s.isNotEmpty()){
                        addBtn.alpha = 1F
                        addBtn.isEnabled = true
                    }else{
                        addBtn.alpha = 0.4F
                        addBtn.isEnabled = false
                    }
                    if (ignoreChange) {
                        return
                    }
                    //判断是否全为空格
                    if (s.toString().trim().isEmpty()){
                        // Text made only of spaces, such as a pasted "   ", is wiped. The nested
                        // callback sees empty text, disables the button and returns at the guard.
                        ignoreChange = true
                        s.clear()
                        ignoreChange = false
                    }
                }
            })
        }
    }

    override fun initData() {

    }

    inner class Click{
        fun onFinish(){
            // Saves the trimmed text. Because of the filter and the watcher, the button is enabled
            // only when the text has a non-space character.
            CommonMsgConfig.saveCommonMsg(dataBinding.messageEt.text.toString().trim())
            ActManager.finish(this@AddCommonMessageActivity)
            sendTag("tag_add_common_message")
        }
    }
}
