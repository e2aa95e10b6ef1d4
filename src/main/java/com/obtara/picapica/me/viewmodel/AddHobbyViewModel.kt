/*
 * Loads the user's tag list and toggles single tags through MeApi, caching the loaded list and
 * reporting each request's progress as AddHobbyUIState. Each request sends LOADING, then SUCCEED
 * on a non-null result, and its finally block sends FAILED when the result stayed null. Toggling
 * works on the last fetched tags, or on an empty list before any fetch.
 */
package com.obtara.picapica.me.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.obtara.base.bean.UserTag
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNonNull
import com.obtara.common.ext.ifNull
import com.obtara.picapica.me.api.MeApi
import com.obtara.picapica.me.bean.UserTagListResp
import com.obtara.picapica.me.intent.AddHobbyUiIntent
import com.obtara.picapica.me.state.AddHobbyUIState
import com.obtara.picapica.me.state.AddHobbyUIState.GetBobbyListUIState
import com.obtara.picapica.me.state.AddHobbyUIState.UpdateBobbyListUIState

class AddHobbyViewModel : BaseViewModel<AddHobbyUIState, AddHobbyUiIntent>() {

    /**
     * Holds the last fetched response; a successful update rewrites its userTags.
     */
    private val _userTagListResp = MutableLiveData<UserTagListResp>()
    val userTagListResp: LiveData<UserTagListResp> = _userTagListResp

    override fun initUiState(): AddHobbyUIState = AddHobbyUIState(
        AddHobbyUIState.GetBobbyListUIState.INIT,
        AddHobbyUIState.UpdateBobbyListUIState.INIT
    )

    override fun handleIntent(intent: AddHobbyUiIntent) {
        when (intent) {
            is AddHobbyUiIntent.GetHobbyList -> getHobbyList()
            is AddHobbyUiIntent.UpdateHobbyList -> updateHobbyList(intent.tag)
        }
    }

    private fun getHobbyList() {
        // Declared outside the scope so the finally block can see whether a result arrived; a
        // thrown error leaves it null and leads to FAILED.
        var userTagListResp: UserTagListResp? = null
        scopeNetLife {
            sendUiState { copy(getBobbyListUIState = GetBobbyListUIState.LOADING) }
            userTagListResp = MeApi.getUserTagList()
            userTagListResp.ifNonNull {
                _userTagListResp.value = this
                sendUiState { copy(getBobbyListUIState = GetBobbyListUIState.SUCCEED(this@ifNonNull)) }
            }
        }.finally {
            userTagListResp.ifNull {
                sendUiState { copy(getBobbyListUIState = GetBobbyListUIState.FAILED) }
            }
        }
    }

    private fun updateHobbyList(tag: UserTag) {
        var responseText: String? = null
        scopeNetLife {
            sendUiState { copy(updateBobbyListUIState = UpdateBobbyListUIState.LOADING) }
            val updateUserTagList = getUpdateUserTagList(tag)
            // Sends the whole new id list, not just the toggled tag: with cached tags A and B,
            // toggling B sends only A's id.
            responseText = MeApi.updateUserTagList(updateUserTagList.map { it.id.toString() })
            responseText.ifNonNull {
                // Changes the cached object in place, so the LiveData emits no new value.
                _userTagListResp.value?.let { it.userTags = updateUserTagList }
                sendUiState { copy(updateBobbyListUIState = UpdateBobbyListUIState.SUCCEED(updateUserTagList, tag)) }
            }

        }.finally {
            responseText.ifNull {
                sendUiState { copy(updateBobbyListUIState = UpdateBobbyListUIState.FAILED) }
            }
        }
    }

    // Returns a copy of the current tags with the given tag toggled in or out
    fun getUpdateUserTagList(tag: UserTag): MutableList<UserTag> {
        val updateUserTagList = mutableListOf<UserTag>()
        // Copies, so the cached list stays unchanged until the server accepts the update.
        updateUserTagList.addAll(_userTagListResp.value?.userTags ?: mutableListOf())
        if (updateUserTagList.contains(tag)) {
            // The flag is set on the caller's tag object itself, before any request is made.
            tag.isSelected = false
            updateUserTagList.remove(tag)
        } else {
            tag.isSelected = true
            updateUserTagList.add(tag)
        }
        return updateUserTagList
    }

}
