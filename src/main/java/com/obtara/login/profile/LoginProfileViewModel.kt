/*
 * Backs the profile-setup screen: each intent starts one request, and its outcome is written into
 * its own field of a shared UI state through sendUiState with copy, so the other three fields keep
 * their values. All four fields start at INIT. Avatar upload reports through a progress listener
 * on the upload manager. The profile update and content check keep their response in a local
 * variable outside the coroutine, so the finally block can still send FAILED when no response was
 * stored.
 */
package com.obtara.login.profile

import androidx.lifecycle.scopeNetLife
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.Avatar
import com.obtara.base.bean.ShieldBean
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.login.api.LoginApi
import com.obtara.login.state.CheckContentRiskState
import com.obtara.login.state.GetPresetProfileState
import com.obtara.login.state.UpdateUserInfoState
import com.obtara.login.state.UploadAvatarState
import com.obtara.upload_download.TaskState
import com.obtara.upload_download.upload.AliUploadManager
import com.obtara.upload_download.upload.UploadTask

class LoginProfileViewModel : BaseViewModel<LoginProfileUIState, LoginProfileUIIntent>() {

    override fun initUiState(): LoginProfileUIState =
        LoginProfileUIState(
            getPresetProfileState = GetPresetProfileState.INIT,
            updateUserInfoState = UpdateUserInfoState.INIT,
            uploadAvatarState = UploadAvatarState.INIT,
            checkContentRiskState = CheckContentRiskState.INIT
        )

    /**
     * Routes each intent to exactly one handler; the when covers the four intent types handled
     * here.
     */
    override fun handleIntent(intent: LoginProfileUIIntent) {
        when (intent) {
            is LoginProfileUIIntent.GetPresetProfile -> {
                getPresetProfile()
            }
            is LoginProfileUIIntent.UpdateUserInfo -> {
                updateUserInfo(intent)
            }
            is LoginProfileUIIntent.UploadAvatar -> {
                uploadAvatar(intent)
            }
            is LoginProfileUIIntent.CheckContentRisk -> {
                checkContentRisk(intent)
            }
        }
    }

    private fun getPresetProfile() {
        // No START or FAILED state is sent here, so the preset state stays INIT until a response
        // arrives.
        scopeNetLife {
            val response = LoginApi.getPresetProfile()
            sendUiState {
                copy(getPresetProfileState = GetPresetProfileState.SUCCEED(response))
            }
        }
    }

    /**
     * 阿里云上传
     * */
    private fun uploadAvatar(avatar: LoginProfileUIIntent.UploadAvatar) {
        // START is sent before the task is queued, so the UI shows progress before any listener
        // callback.
        sendUiState {
            copy(uploadAvatarState = UploadAvatarState.START)
        }
        val task = UploadTask("user_avatar", avatar.path)
        AliUploadManager.getInstance().addTask(task)
        // Only COMPLETED, CANCELED and FAILED change the state; any other task state reaching the
        // listener is ignored.
        AliUploadManager.getInstance().addProgressListener(task) {
            if (it.state == TaskState.COMPLETED) {
                sendUiState {
                    copy(
                        uploadAvatarState = UploadAvatarState.SUCCEED(
                            it.filePath,
                            it.fileId
                        )
                    )
                }
            } else if (it.state == TaskState.CANCELED || it.state == TaskState.FAILED) {
                sendUiState { copy(uploadAvatarState = UploadAvatarState.FAILED) }
            }
        }
    }

    private fun updateUserInfo(userInfo: LoginProfileUIIntent.UpdateUserInfo) {
        // The request body combines the stored user id with the intent's fields, and the avatar
        // string becomes the Avatar's origin.
        val user = User()
        user.id = AccountManager.getUserId()
        user.nickname = userInfo.nickname
        user.gender = userInfo.gender
        val avatar = Avatar(origin = userInfo.avatar)
        user.avatar = avatar
        user.birthday = userInfo.birthday
        // Declared outside scopeNetLife so the finally block can read whether a response was
        // stored.
        var response: UserInfo? = null
        scopeNetLife {
            sendUiState {
                copy(updateUserInfoState = UpdateUserInfoState.START)
            }
            response = LoginApi.updateUserInfo(user)
            if (response != null) {
                // The account copy is updated from the returned user before SUCCEED is published.
                AccountManager.updateUser(response!!.user!!)
                sendUiState {
                    copy(updateUserInfoState = UpdateUserInfoState.SUCCEED(response!!))
                }
            } else {
                sendUiState {
                    copy(updateUserInfoState = UpdateUserInfoState.FAILED)
                }
            }
        }.finally {
            // When the scope ends with no stored response, FAILED is published.
            response.ifNull {
                sendUiState {
                    copy(updateUserInfoState = UpdateUserInfoState.FAILED)
                }
            }
        }
    }

    private fun checkContentRisk(risk: LoginProfileUIIntent.CheckContentRisk) {
        var response: ShieldBean? = null
        scopeNetLife {
            // Nothing is sent before this call, so the check state changes only once a result or
            // failure is known.
            response = CommonApi.shield(risk.scene, risk.content)
            if (response != null) {
                sendUiState {
                    // The checked content is kept next to the result, so the UI can match the
                    // result to the text it checked.
                    copy(
                        checkContentRiskState = CheckContentRiskState.SUCCEED(
                            risk.content,
                            response!!
                        )
                    )
                }
            } else {
                sendUiState {
                    copy(checkContentRiskState = CheckContentRiskState.FAILED)
                }
            }
        }.finally {
            // Same fallback as the profile update: a null response after the scope ends yields
            // FAILED.
            response.ifNull {
                sendUiState {
                    copy(checkContentRiskState = CheckContentRiskState.FAILED)
                }
            }
        }
    }
}
