/*
 * Runs a phone-binding screen. The user enters a number, requests a code, then submits the number
 * and code. Each action goes to the view model as a UI intent, and three collectors on its state
 * flow handle the code, bind and relate-bind states. One BubbleDialog shows progress for whichever
 * request is running, and the Interval countdown keeps the send-code button disabled after a code
 * is sent. A new bind stores the phone and moves on; otherwise a tips dialog lets the user clear
 * the form or relate to the returned account, which logs into IM before moving on.
 */
package com.obtara.login.bind

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.sendTag
import com.obtara.common.interval.Interval
import com.obtara.common.interval.IntervalStatus
import com.obtara.common.softinput.showSoftInput
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.tips.toast
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.config.IMConfig
import com.obtara.login.bean.BindPhoneBean
import com.obtara.login.databinding.ActivityBindPhoneBinding
import com.obtara.login.dialog.BindPhoneTipsDialog
import com.obtara.login.state.BindPhoneState
import com.obtara.login.state.GetCodeState
import com.obtara.login.state.RelateBindState
import com.obtara.login.widget.PhoneNumberEditText
import com.obtara.message.login.IMLogin
import com.obtara.tracker.SensorsEventReport
import com.obtara.widget.CustomTitleView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BindPhoneActivity : BaseActivity<BindPhoneViewModel,ActivityBindPhoneBinding>() {
    /**
     * Tied to this activity's lifecycle through life(this). It starts only when GetCodeState
     * reaches SUCCEED, and while it is active the phone-input listener leaves the send-code button
     * alone.
     */
    val interval: Interval by lazy {
        Interval(0, 1, TimeUnit.SECONDS, 60).life(this)
    }

    /**
     * All three request flows share this one progress dialog. Each START sets the title before
     * showing it, so if requests overlap, the last title wins.
     */
    val dialog: BubbleDialog by lazy {
        BubbleDialog(this, "")
    }

    /**
     * Defaults to empty when the extra is missing, so the back-event tag in onBackPressed is sent
     * only when the caller passed "login".
     */
    private val fromPage:String by lazy {
        intent.getStringExtra("from_page")?:""
    }

    /**
     * Built on first use in bindPhoneSucceed. Its callbacks route back into this activity, and
     * changeBind or relateBind runs depending on the user's choice.
     */
    private val bindPhoneDialog: BindPhoneTipsDialog by lazy {
        BindPhoneTipsDialog().apply {
            changeBind = {
                this@BindPhoneActivity.changeBind()
            }
            relateBind = {
                this@BindPhoneActivity.relateBind(it)
            }
        }
    }

    /**
     * Clears both inputs and puts focus and the keyboard on the phone field, so the user can type
     * a different number from scratch.
     */
    private fun changeBind(){

        dataBinding.apply {
            phoneEt.setPhoneNumber("")
            codeEt.setText("")
            phoneEt.phoneNumberTextView.requestFocus()
            phoneEt.phoneNumberTextView.showSoftInput()
        }

    }

    private fun relateBind(bindPhoneBean: BindPhoneBean){
        // Sends -1L when the bean has no user info or id, and passes that value to the view model
        // unchanged.
        viewModel.sendUiIntent(BindPhoneUIIntent.RelateBind(AccountManager.getUserId(),bindPhoneBean.userInfo?.id?:-1L))
    }

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this, false)
            ?.let {
                it.statusBarColor(com.obtara.base.R.color.transparent)
                it.navigationBarColor(com.obtara.base.R.color.black)
                it.statusBarDarkFont(false)
                it.init()
            }

        dataBinding.title.titleModel =
            CustomTitleView.TitleModel().apply {
                backIcon = com.obtara.base.R.drawable.ic_back_white
                lineShow = View.GONE
            }
        // The status bar is made transparent above, so this top margin moves the title below it.
        // The cast assumes the title's parent is a ConstraintLayout.
        dataBinding.title.layoutParams = dataBinding.title.layoutParams.apply { (this as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight(this@BindPhoneActivity)  }
        SensorsEventReport.reportShow(
            "mobile_authentication_page_view_picapica",
            mapOf(
                "page_name" to "绑定手机号"
            )
        )
    }

    override fun initListener() {
        dataBinding.click = Click()
        dataBinding.title.onBackLick = {
            onBackPressed()
        }
        dataBinding.phoneEt.setListener(object :PhoneNumberEditText.InputPhoneNumberListener{
            override fun onFinishInputPhoneNumber(isFinish: Boolean) {
                // During the countdown the interval callbacks own the button state. Without this
                // return, finishing the number would re-enable the button mid-countdown.
                if (interval.state == IntervalStatus.STATE_ACTIVE)return
                if (isFinish){

                    dataBinding.sendCode.isEnabled = isFinish
                    dataBinding.sendCode.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_A83FFF))
                }
                else {

                    dataBinding.sendCode.isEnabled = isFinish
                    dataBinding.sendCode.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_AAAAAA))
                }
            }

            override fun onSelectCountryNumberViewClick() {

            }

            override fun onContentInput(hasContent: Boolean) {

            }
        })

        // Each tick disables the button and shows the remaining seconds, for example the get-code
        // text followed by "（42s）". The finish block then restores the label and re-enables the
        // button only for a complete number.
        interval.subscribe { time ->
            dataBinding.sendCode.isEnabled = false
            dataBinding.sendCode.text =
                "${ResourceUtils.getString(com.obtara.login.R.string.get_code)}（${time}s）"
        }.finish {
            // A 10-character number leaves the button disabled and grey; 11 or more enables it and
            // turns it purple.
            if (dataBinding.phoneEt.getPhoneNumber().length<11){
                dataBinding.sendCode.isEnabled = false
                dataBinding.sendCode.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_AAAAAA))
            } else {
                dataBinding.sendCode.isEnabled = true
                dataBinding.sendCode.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_A83FFF))
            }
            dataBinding.sendCode.text = ResourceUtils.getString(com.obtara.login.R.string.get_code)
        }
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // Each collector reduces the whole UI state to one field and passes it through
            // distinctUntilChanged. Changes to the other fields then never re-run this when block,
            // and an unchanged state is not handled twice.
            viewModel.uiStateFlow.map {
                it.getCodeState
            }.distinctUntilChanged().collect {
                when(it){
                    GetCodeState.INIT->{

                    }
                    is GetCodeState.FAILED->{
                        dialog.dismiss()
                    }
                    GetCodeState.START->{
                        dialog.setTitle(ResourceUtils.getString(com.obtara.login.R.string.get_code))
                        dialog.show()
                    }
                    GetCodeState.SUCCEED->{
                        dialog.dismiss()
                        // The countdown begins only after the view model reports the code as sent,
                        // not when the button is tapped.
                        interval.start()
                    }
                }

            }
        }

        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.bindPhoneState
            }.distinctUntilChanged().collect {
                when(it){
                    BindPhoneState.INIT->{

                    }
                    is BindPhoneState.FAILED->{
                        dialog.dismiss()
                    }
                    BindPhoneState.START->{
                        dialog.setTitle(ResourceUtils.getString(com.obtara.login.R.string.binding_doing))
                        dialog.show()
                    }
                    is BindPhoneState.SUCCEED->{
                        dialog.dismiss()
                        bindPhoneSucceed(it)
                    }
                }

            }
        }

        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.relateBindState
            }.distinctUntilChanged().collect {

                when(it){
                    RelateBindState.INIT->{

                    }
                    is RelateBindState.FAILED->{
                        dialog.dismiss()
                    }
                    RelateBindState.START->{
                        dialog.setTitle(ResourceUtils.getString(com.obtara.login.R.string.binding_doing))
                        dialog.show()
                    }
                    is RelateBindState.SUCCEED->{
                        // The dialog is not dismissed here. relateBindSucceed dismisses it on its
                        // failure paths and leaves it open while the IM login runs.
                        relateBindSucceed(it)
                    }
                }

            }
        }
    }

    private fun relateBindSucceed(succeed: RelateBindState.SUCCEED) {

        // A SUCCEED state that carries no user info is treated as a failure, with the dialog
        // closed and a toast shown.
        if (succeed.relateBindBean.userInfo==null){
            dialog.dismiss()
            toast(ResourceUtils.getString(com.obtara.login.R.string.binding_relating_failed))
            return
        }

        SensorsEventReport.reportClick(
            "mobile_authentication_success_picapica",
            mapOf(
                "success_reason" to "关联老账号"
            )
        )

        val user = succeed.relateBindBean.userInfo!!
        // Logs into IM with the related user's id. The first lambda dismisses the dialog and shows
        // a login-failure toast; the second navigates.
        IMLogin.login(IMConfig.getIMAppId(), user.id,{
            dialog.dismiss()
            toast(ResourceUtils.getString(com.obtara.login.R.string.binding_relating_login_failed))
        },{
            // Opening the profile page keeps the current activities, whereas the main-page branch
            // finishes every activity through ActManager.
            if (user.needImproveProfile){
                PicaPageManager.openLoginProfilePage()
            } else{
                PicaPageManager.openMainPage()
                ActManager.finishAll()
            }
        })
    }

    private fun bindPhoneSucceed(succeed: BindPhoneState.SUCCEED){
        // When this is false, the tips dialog receives the bean, and the user's choice comes back
        // through changeBind or relateBind.
        if (succeed.bindPhoneBean.isNewBind){
            SensorsEventReport.reportClick(
                "mobile_authentication_success_picapica",
                mapOf(
                    "success_reason" to "直接绑定成功"
                )
            )
            // Only the phone field of the stored account is updated here, and it is given the
            // returned phone, which may be null.
            AccountManager.updateUserInfo(phone = succeed.bindPhoneBean.userInfo?.phone)
            if (succeed.bindPhoneBean.userInfo?.needImproveProfile == true){
                PicaPageManager.openLoginProfilePage()
            }
            else {
                PicaPageManager.openMainPage()
                ActManager.finishAll()
            }

        }else {
            bindPhoneDialog.show(this, succeed.bindPhoneBean)
        }

    }

    /**
     * Closes both dialogs and cancels the countdown so none of them outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindPhoneDialog.close()
        dialog.dismiss()
        interval.cancel()
    }

    /**
     * Set as the layout's click handler in initListener. Each method validates the inputs and then
     * sends one UI intent.
     */
    inner class Click{

        fun getCode(){
            val phoneNumber = dataBinding.phoneEt.getPhoneNumber()
            // Only an empty number is rejected. It is not trimmed, unlike in binding(), so the
            // view model receives it exactly as entered.
            if (phoneNumber.isEmpty()){
                toast(ResourceUtils.getString(com.obtara.login.R.string.please_input_your_phone))
                return
            }
            SensorsEventReport.reportClick(
                "get_code_picapica",
                mapOf(
                    "service_type" to "手机号绑定"
                )
            )
            viewModel.sendUiIntent(BindPhoneUIIntent.GetCode(phoneNumber))
        }

        fun binding(){
            // Trimming makes a whitespace-only number count as empty and get the same prompt as a
            // blank field.
            val phoneNumber = dataBinding.phoneEt.getPhoneNumber().trim()
            if (phoneNumber.isEmpty()){
                toast(ResourceUtils.getString(com.obtara.login.R.string.please_input_your_phone))
                return
            }

            val code = dataBinding.codeEt.text.toString().trim()
            if (code.isEmpty()){
                toast(ResourceUtils.getString(com.obtara.login.R.string.please_input_your_code))
                return
            }

            viewModel.sendUiIntent(BindPhoneUIIntent.BindPhone(phoneNumber,code))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The base back handling runs first, and the tag is sent afterward only when the page was
        // opened from login.
        if(fromPage == "login") sendTag("back_event")
    }
}
