/*
 * Edits one profile text field, chosen by the "modifyType" extra: nickname, signature or game
 * nickname. onResume shows the matching form once. Nickname and signature saves go to the view
 * model as UI intents. initListener watches the view model's update state to drive a loading
 * dialog and, on success, posts an update event and closes. The game nickname form skips the view
 * model and hands the text back to the caller as an activity result.
 */
package com.obtara.picapica.me.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.show
import com.obtara.common.softinput.showSoftInput
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.tips.toast
import com.obtara.net.utils.TipUtils
import com.obtara.picapica.me.databinding.ActivityModifyProfileBinding
import com.obtara.picapica.me.event.EventUserInfoUpdate
import com.obtara.picapica.me.intent.ModifyProfileUIIntent
import com.obtara.picapica.me.state.ModifyProfileUIState.UpdateUserInfoState
import com.obtara.picapica.me.viewmodel.ModifyNameViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ModifyNameActivity : BaseThemeActivity<ModifyNameViewModel, ActivityModifyProfileBinding>(), TextWatcher {
    /**
     * Built on first use, so a page that never saves never creates the dialog.
     */
    private val loadDialog: BubbleDialog by lazy { BubbleDialog(this, "") }
    private val maxSignatureLength: Int = 100
    /**
     * Makes onResume bind only once. Without it, each return to the page would reset the field to
     * the extra's value, losing edits, and would add another TextWatcher.
     */
    private var isBound: Boolean = false

    override fun initView() {
        super.initView()
        dataBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        if (isBound) return
        isBound = true
        // If the extras or "modifyType" are missing or unrecognised, no form is shown and the save
        // button gets no click handler.
        intent?.extras?.let { extras ->
            extras.getString("modifyType")?.let {
                when (it) {
                    "type_nickname" -> {
                        bindModifyNickname(extras.getString("nickname") ?: "")
                    }
                    "type_signature" -> {
                        bindModifySignature(extras.getString("signature") ?: "")
                    }
                    "type_game_nickname" -> {
                        bindGameNickname(extras.getString("nickname") ?: "")
                    }
                }
            }
        }
    }

    override fun initListener() {
       // Mapping to updateUserInfoState and applying distinctUntilChanged means only changes to
       // that field reach the collector, not changes elsewhere in the UI state.
       lifecycleScope.launch {
           viewModel.uiStateFlow
               .map { it.updateUserInfoState }
               .distinctUntilChanged()
               .collect{

                   // INIT is the idle state, so nothing happens until a save starts.
                   if (it == UpdateUserInfoState.INIT) {
                       return@collect
                   }
                   when (it) {
                       is UpdateUserInfoState.LOADING -> {
                           showLoading()
                       }
                       is UpdateUserInfoState.SUCCEED -> {
                           dismissLoading()
                           sendEvent(EventUserInfoUpdate())
                           toast("修改成功")
                           finish()
                       }
                       is UpdateUserInfoState.FAILED -> {
                           // A failure only hides the dialog. The page stays open with the user's
                           // text, so they can save again.
                           dismissLoading()
                       }
                       else -> {}
                   }
               }
           }
    }

    private fun dismissLoading() {
        loadDialog.dismiss()
    }

    private fun showLoading() {
        loadDialog.show()
    }

    private fun bindModifySignature(signature: String) {
        dataBinding.tvTitle.text = "修改个性签名"
        dataBinding.layoutSignature.show()
        dataBinding.editSignature.setText(signature)
        dataBinding.editSignature.showSoftInput()
        // The watcher is added only here, so the length cap in afterTextChanged applies only to
        // the signature field.
        dataBinding.editSignature.addTextChangedListener(this)
        // Shows the starting count before any typing, e.g. a 12-character signature gives
        // "12/100".
        dataBinding.tvLimit.text = "${signature.length}/$maxSignatureLength"
        dataBinding.tvSave.setOnClickListener {
            val newsignature = dataBinding.editSignature.text.trim().toString()
            if (TextUtils.isEmpty(newsignature)) {
                toast("个性签名不能为空")
                return@setOnClickListener
            }
            // The trimmed text is compared with the value the page opened with. If it is
            // unchanged, the page closes without sending a request.
            if (newsignature != signature) {
                viewModel.sendUiIntent(ModifyProfileUIIntent.UpdateSignatureIntent(newsignature))
            } else {
                finish()
            }
        }
    }



    private fun bindModifyNickname(nickname: String) {
        dataBinding.layoutModifyNickname.show()
        dataBinding.tvTitle.text = "修改昵称"
        // setMaxEms limits the view's width in ems, not how many characters can be typed.
        dataBinding.etNickname.setMaxEms(15)
        dataBinding.etNickname.setText(nickname)
        dataBinding.etNickname.showSoftInput()
        dataBinding.ivClear.setOnClickListener {
            dataBinding.etNickname.setText("")
        }
        dataBinding.tvSave.setOnClickListener {
            val newnickname = dataBinding.etNickname.text.trim().toString()
            if (TextUtils.isEmpty(newnickname)) {
                toast("请输入昵称")
                return@setOnClickListener
            }
            if (newnickname != nickname) {
                viewModel.sendUiIntent(ModifyProfileUIIntent.UpdateNicknameIntent(newnickname))
            } else {
                finish()
            }
        }
    }


    private fun bindGameNickname(nickname: String) {
        dataBinding.layoutModifyNickname.show()
        dataBinding.tvTitle.text = "修改昵称"
        dataBinding.etNickname.setText(nickname)
        dataBinding.etNickname.setMaxEms(15)
        dataBinding.etNickname.showSoftInput()
        dataBinding.ivClear.setOnClickListener {
            dataBinding.etNickname.setText("")
        }
        dataBinding.tvSave.setOnClickListener {
            val newnickName = dataBinding.etNickname.text.trim().toString()
            if (TextUtils.isEmpty(newnickName)) {
                toast("请输入昵称")
                return@setOnClickListener
            }
            // Unlike the other forms, the result is returned even when the name is unchanged.
            val intent = Intent()
            intent.putExtra("key_game_nick_name", newnickName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val maxNickNameLength = maxSignatureLength
        val count = s.length
        // Example: pasting until the text is 105 characters long deletes positions 100 to 105.
        // That edit calls this method again with 100 characters, and the else branch then sets
        // "100/100".
        if (count > maxNickNameLength) {
            dataBinding.tvLimit.text = "${maxSignatureLength}/${maxSignatureLength}"
            TipUtils.toast("已超过最大字数限制~")
            s.delete(maxNickNameLength, count)
        } else {
            dataBinding.tvLimit.text = "${count}/${maxSignatureLength}"
        }
    }
}
