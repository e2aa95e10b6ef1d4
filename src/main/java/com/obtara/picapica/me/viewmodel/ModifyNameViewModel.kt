/*
 * Turns profile-edit intents into server requests and UI state for the nickname, signature,
 * birthday, place, avatar and photo-list fields. handleIntent sends each text field as a one-key
 * map to updateUserInfo, which calls MeApi and then runs a callback that copies the new values
 * into AccountManager. Avatar and photo files first go through AliUploadManager tasks, and their
 * progress listeners then call updateUserInfo or updateUserPictures. Each network helper sets a
 * local result inside scopeNetLife and checks it in finally_, so FAILED is sent whenever that
 * result is still null.
 */
package com.obtara.picapica.me.viewmodel

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtara.album.entity.LocalMedia
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.Area
import com.obtara.base.bean.AreaResp
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.api.MeApi
import com.obtara.picapica.me.bean.UpdateUserPicResp
import com.obtara.picapica.me.intent.ModifyProfileUIIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.DeletePicturesIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.GetLivePlaceIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.UpdateAvatarIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.UpdateBirthdayIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.UpdateLivePlaceIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.UpdateNicknameIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.UpdatePicturesIntent
import com.obtara.picapica.me.intent.ModifyProfileUIIntent.UpdateSignatureIntent
import com.obtara.picapica.me.state.ModifyProfileUIState
import com.obtara.picapica.me.state.ModifyProfileUIState.GetLivePlace
import com.obtara.picapica.me.state.ModifyProfileUIState.UpdateUserInfoState
import com.obtara.picapica.me.state.ModifyProfileUIState.UpdateUserPicState
import com.obtara.upload_download.TaskState
import com.obtara.upload_download.upload.AliUploadManager
import com.obtara.upload_download.upload.UploadTask

/**
 * 修改昵称
 *
 */
class ModifyNameViewModel : BaseViewModel<ModifyProfileUIState, ModifyProfileUIIntent>() {

    override fun initUiState(): ModifyProfileUIState {
        // All three sub-states (user info, pictures, live place) start at INIT.
        return ModifyProfileUIState(UpdateUserInfoState.INIT, UpdateUserPicState.INIT, GetLivePlace.INIT)
    }

    /**
     * The first key of each map is echoed back in UpdateUserInfoState.SUCCEED, which lets
     * observers tell which field was saved.
     */
    override fun handleIntent(intent: ModifyProfileUIIntent) {
        when (intent) {
            is UpdateAvatarIntent -> updateAvatar(intent.localAvatarPath)
            is UpdateNicknameIntent -> updateUserInfo(mutableMapOf("nickname" to intent.nickname)) {
                //更新本地信息
                AccountManager.updateUserInfo(nickname = intent.nickname)
            }
            is UpdateSignatureIntent -> updateUserInfo(mutableMapOf("signature" to intent.signature)) {
                //更新本地信息
                AccountManager.updateUserInfo(signature = intent.signature)
            }
            is UpdateBirthdayIntent -> updateUserInfo(mutableMapOf("birthday" to intent.birthday)) {
                //更新本地信息
                AccountManager.updateUserInfo(birthday = intent.birthday)
            }
            is UpdatePicturesIntent -> {
                // The list can mix photos already on the server with local files, and uploadImage
                // merges both into one ordered list.
                uploadImage(intent.localMediaList)
            }
            is DeletePicturesIntent -> updateUserPictures(intent.fileNameList)
            is GetLivePlaceIntent -> getLivePlace()
            is UpdateLivePlaceIntent -> {
                val province = intent.livePlace.first
                val city = intent.livePlace.second
                // A linked map keeps "province" as the first key, so SUCCEED reports "province".
                // If only a province is chosen, the request carries just that one key.
                val map = linkedMapOf<String, Any?>(
                    "province" to province.c
                ).also {
                    if (city != null) it["city"] = city.c
                }
                // The local copy takes city and province from the user returned by the server, not
                // from the intent.
                updateUserInfo(map) {
                    //更新本地信息
                    AccountManager.updateUserInfo(city = it.user?.city, province = it.user?.province)
                }
            }
        }
    }

    /**
     * 获取省市
     */
    private fun getLivePlace() {
        // result is assigned only after the area JSON parses, so an exception or a missing area
        // field leaves it null for finally_.
        var result: AreaResp? = null
        scopeNetLife {
            sendUiState { copy(getLivePlace = GetLivePlace.LOADING) }
            val resp = CommonApi.getChinaArea()
            resp?.area?.let {
                // The area field arrives as a JSON string and is parsed here into a list of Area.
                val areaList = Gson().fromJson<List<Area>>(it, object : TypeToken<List<Area>>() {}.type) as MutableList<Area>
                result = resp
                sendUiState { copy(getLivePlace = GetLivePlace.SUCCEED(areaList)) }
            }
        }.finally_ {
            // FAILED is sent unless the area list was received and parsed.
            result.ifNull {
                sendUiState { copy(getLivePlace = GetLivePlace.FAILED) }
            }
        }
    }

    /**
     * 上传修改头像
     */
    private fun updateAvatar(path: String) {
        // LOADING is shown for the whole upload, and updateUserInfo sends LOADING again once the
        // file is stored.
        sendUiState { copy(updateUserInfoState = UpdateUserInfoState.LOADING) }
        val task = UploadTask("user_avatar", path)
        AliUploadManager.getInstance().addTask(task)
        // On COMPLETED, the uploaded fileId becomes the avatar value sent to the server. CANCELED
        // or FAILED ends with FAILED, and any other state is ignored.
        AliUploadManager.getInstance().addProgressListener(task) {
            if (it.state == TaskState.COMPLETED) {
                updateUserInfo(mutableMapOf("avatar" to it.fileId)) {
                    //更新本地信息
                    AccountManager.updateUserInfo(avatar = it.user?.avatar)
                }
            } else if (it.state == TaskState.CANCELED || it.state == TaskState.FAILED) {
                sendUiState { copy(updateUserInfoState = UpdateUserInfoState.FAILED) }
            }
        }
    }

    /**
     * 上传本地照片至阿里云
     */
    private fun uploadImage(localMediaList: List<LocalMedia>) {
        // Pairs each local path with the fileId it received, kept in completion order.
        val completeFileList = ArrayList<Pair<String, String>>()
        var uploadTaskCount = 0//上传过的任务数，用于判断当全部上传完成时，可以获取到完整有序的图片列表
        // Entries with an empty realPath count as already uploaded and add their fileName. They
        // keep their relative order and end up ahead of the new uploads.
        val fileNameList = localMediaList.filter { TextUtils.isEmpty(it.realPath)/*已上传图片*/ }.map { it.fileName }.toMutableList()
        val uploadingList = localMediaList.filter { !TextUtils.isEmpty(it.realPath)/*待上传图片*/ }
        if (uploadingList.isNotEmpty()) sendUiState { copy(updateUserPicState = UpdateUserPicState.LOADING) }
        uploadingList.forEach { localMedia ->
            val task = UploadTask("user_picture", localMedia.realPath)
            AliUploadManager.getInstance().apply {
                addTask(task)
                addProgressListener(task) { t ->
                    if (t.state == TaskState.COMPLETED) {//上传成功，添加到指定列表
                        completeFileList.add(Pair(t.filePath, t.fileId))
                        // Only completions are counted. After a failure the count never reaches
                        // uploadingList.size, so the picture list is not submitted.
                        uploadTaskCount++
                        if (uploadTaskCount == uploadingList.size) {//完成所有照片上传任务，回调结果
                            //排序,已上传的图片在前
                            fileNameList.addAll(confirmOrder(uploadingList, completeFileList))
                            // Example: for [A on the server, local B, local C] where C finishes
                            // first, completeFileList is [(C, idC), (B, idB)]. confirmOrder
                            // returns [idB, idC], so the request sends [A, idB, idC].
                            updateUserPictures(fileNameList)
                        }
                    } else if (t.state == TaskState.CANCELED || t.state == TaskState.FAILED) {//上传失败直接结束回调失败
                        sendUiState { copy(updateUserPicState = UpdateUserPicState.FAILED) }
                    }
                }
            }
        }
    }

    /**
     * 获取有序图片列表
     */
    fun confirmOrder(originList: List<LocalMedia>, pairList: List<Pair<String, String>>): List<String> {
        // Maps local path to fileId, so the upload order no longer matters. With duplicate paths,
        // toMap keeps the last pair. Entries of originList with no upload result are skipped.
        val uploadedMap = pairList.toMap()
        val resultList = mutableListOf<String>()
        originList.forEach {
            uploadedMap[it.realPath]?.let { resultList.add(it) }
        }
        return resultList
    }

    /**
     * 修改个人信息
     */
    private fun updateUserInfo(map: MutableMap<String, Any?>, success: (UserInfo) -> Unit) {
        // success runs before SUCCEED is sent, so AccountManager already holds the new values when
        // the UI reacts. map.keys.first() needs a non-empty map, and every caller here passes at
        // least one key.
        var result: UserInfo? = null
        scopeNetLife {
            sendUiState { copy(updateUserInfoState = UpdateUserInfoState.LOADING) }
            result = MeApi.updateUserInfo(map)
            result?.let { info ->
                success(info)
                sendUiState { copy(updateUserInfoState = UpdateUserInfoState.SUCCEED(info, map.keys.first())) }
            }
        }.finally_ {
            result.ifNull {
                sendUiState { copy(updateUserInfoState = UpdateUserInfoState.FAILED) }
            }
        }
    }

    /**
     * 修改用户照片列表
     */
    fun updateUserPictures(fileNameList: List<String>) {
        // FAILED is sent only when the whole response is null.
        var result: UpdateUserPicResp? = null
        scopeNetLife {
            sendUiState { copy(updateUserPicState = UpdateUserPicState.LOADING) }
            result = MeApi.updateUserPictures(fileNameList)
            result?.pictures?.let { pictures ->
                sendUiState { copy(updateUserPicState = UpdateUserPicState.SUCCEED(pictures)) }
            }
        }.finally_ {
            result.ifNull {
                sendUiState { copy(updateUserPicState = UpdateUserPicState.FAILED) }
            }
        }
    }
}
