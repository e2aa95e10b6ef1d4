/*
 * Publishes a moment, uploading any pictures first. handleIntent calls publishMoment directly when
 * there are no picture paths. Otherwise uploadImage starts one upload task per path and collects
 * the file id of each task that completes. When every task has completed, it passes the ids in
 * path order to publishMoment. The state moves from INIT to LOADING, then to SUCCEED with the
 * returned moment or to FAILED; uploadImage has already set LOADING, so its callback passes false
 * to skip setting it again.
 */
package com.obtara.picapica.moment.viewmodel

import androidx.lifecycle.scopeNetLife

import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.intent.PublishMomentUIIntent
import com.obtara.picapica.moment.state.PublishMomentUIState
import com.obtara.upload_download.TaskState
import com.obtara.upload_download.upload.AliUploadManager
import com.obtara.upload_download.upload.UploadTask

class PublishMomentViewModel : BaseViewModel<PublishMomentUIState, PublishMomentUIIntent>() {
    override fun initUiState(): PublishMomentUIState {
        return PublishMomentUIState(publishMomentState = PublishMomentUIState.PublishMomentState.INIT)
    }

    override fun handleIntent(intent: PublishMomentUIIntent) {
        if (intent is PublishMomentUIIntent.PublishMomentIntent) {
            if (intent.picturePathList.isNullOrEmpty()) {
                publishMoment(intent.momentContent)
            } else {
                uploadImage(intent.picturePathList) { list, showLoading ->
                    publishMoment(intent.momentContent, list, showLoading)
                }
            }
        }
    }

    private fun uploadImage(picturePathList: List<String>?, callback: (List<String>, Boolean) -> Unit) {
        val resultList: MutableList<Pair<String, String>> = mutableListOf()
        // The number of completions to wait for, or 0 for a null list.
        val hopeCount = picturePathList?.size ?: 0
        var count = 0
        sendUiState { copy(publishMomentState = PublishMomentUIState.PublishMomentState.LOADING) }
        picturePathList?.forEach {
            val uploadTask = UploadTask("moment_picture", it)
            AliUploadManager.getInstance().addTask(uploadTask)
            AliUploadManager.getInstance().addProgressListener(uploadTask) {progressInfo ->
                if (progressInfo.state == TaskState.COMPLETED) {
                    // Uploads finish in any order, so each id is stored with its path and sorted
                    // later by confirmOrder.
                    resultList.add(progressInfo.filePath to progressInfo.fileId)
                    count ++
                    // 全部上传完成后按原顺序回调
                    if (count == hopeCount) {
                        callback.invoke(confirmOrder(picturePathList, resultList), false)
                    }
                } else if (progressInfo.state == TaskState.CANCELED || progressInfo.state == TaskState.FAILED) {
                    // One failed or canceled upload sets FAILED; count then never reaches
                    // hopeCount, so the moment is never created.
                    sendUiState { copy(publishMomentState = PublishMomentUIState.PublishMomentState.FAILED) }
                }
            }
        }
    }

    /**
     * For each original path, appends the id of every pair whose recorded path is contained in it;
     * e.g. origin [a.jpg, b.jpg] with pairs [(b.jpg, id2), (a.jpg, id1)] gives [id1, id2].
     */
    internal fun confirmOrder(originList: List<String>, pairList: List<Pair<String, String>>): List<String> {
        val resultList: MutableList<String> = mutableListOf()
        originList.forEach { path ->
            pairList.forEach { pair ->
                if (path.contains(pair.first)) {
                    resultList.add(pair.second)
                }
            }
        }
        return resultList
    }

    private fun publishMoment(momentContent: String, pathMd5List: List<String>? = null, showLoading: Boolean = true) {
        scopeNetLife {
            if (showLoading) {
                sendUiState { copy(publishMomentState = PublishMomentUIState.PublishMomentState.LOADING) }
            }
            // A null response counts as FAILED; a null id list is sent as empty.
            MomentApi.createMoment(momentContent, pathMd5List.orEmpty())?.let { resp ->
                sendUiState { copy(publishMomentState = PublishMomentUIState.PublishMomentState.SUCCEED(resp.moment)) }
            } ?: sendUiState { copy(publishMomentState = PublishMomentUIState.PublishMomentState.FAILED) }
        }.finally {
            // A request that threw (a refusal or a network error) is FAILED too.
            if (it != null) sendUiState { copy(publishMomentState = PublishMomentUIState.PublishMomentState.FAILED) }
        }
    }
}
