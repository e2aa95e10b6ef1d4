/*
 * Drives the new-friends screen: handleIntent sends each UI intent to loading a page of
 * recommended users, greeting a user, or inviting one into the account's room. Each network call
 * runs in scopeNetLife and reports progress by sending copies of NewFriendsUIState with a changed
 * load or invite state. lastId carries the id of the last user on the previous page into the next
 * request, and page 1 resets it. Chat pages open through iMessageService, which the init block
 * injects.
 */
package com.obtara.picapica.message.friends

import androidx.lifecycle.scopeNetLife
import com.obtara.base.api.CommonApi
import com.obtara.base.manager.AccountManager
import com.obtara.base.provider.ARouteProvider
import com.obtara.base.provider.IMessageService
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.bean.RecommendUserBean

class NewFriendsViewModel : BaseViewModel<NewFriendsUIState, NewFriendsUIIntent>() {

    // Filled in by NewFriendsViewModel$$ARouter$$Autowired
    @JvmField
    var iMessageService: IMessageService? = null

    /**
     * Paging cursor: set to 0 on page 1, then to the last item's user id after each non-empty
     * page, or to 0 if that user or id is null.
     */
    private var lastId = 0L  //记录翻页

    init {
        // Until injection sets iMessageService it is null, and openChatPage does nothing.
        ARouteProvider.inject(this)
    }

    override fun initUiState(): NewFriendsUIState {
        return NewFriendsUIState(
            loadNewFriendsState = LoadNewFriendsState.INIT,
            inviteState = InviteState.INIT
        )
    }

    override fun handleIntent(intent: NewFriendsUIIntent) {
        when (intent) {
            is NewFriendsUIIntent.LoadNewFriendsIntent -> {
                loadNewFriends(intent)
            }
            is NewFriendsUIIntent.GreetIntent -> {
                greeting(intent)
            }
            is NewFriendsUIIntent.InviteIntent -> {
                invite(intent)
            }
        }
    }

    /**
     * 加载新朋友列表
     */
    private fun loadNewFriends(intent: NewFriendsUIIntent.LoadNewFriendsIntent) {
        val page = intent.page
        var bean: RecommendUserBean? = null
        scopeNetLife {
            // Page 1 is a refresh, so the cursor restarts; START is only sent for page 1.
            if (page == 1) {
                lastId = 0L
                sendUiState { copy(loadNewFriendsState = LoadNewFriendsState.START) }
            }
            // For example, if the previous page ended with user id 57, page 2 is requested with
            // lastId 57.
            bean = MessageApi.getRecommendUser("im_new", page, lastId)
            if (bean != null) {
                sendUiState { copy(loadNewFriendsState = LoadNewFriendsState.SUCCEED(bean!!)) }
                if (bean!!.items.isNotEmpty()) {
                    lastId = bean!!.items.last().user?.id ?: 0
                }
            } else if (page == 1) {
                sendUiState { copy(loadNewFriendsState = LoadNewFriendsState.FAILED) }
            } else {
                sendUiState { copy(loadNewFriendsState = LoadNewFriendsState.END) }
            }
        }.finally {
            // Also runs when the request throws, leaving bean null, so the same FAILED or END
            // choice is made; after a null response that state is sent twice.
            bean.ifNull {
                if (page == 1) {
                    sendUiState { copy(loadNewFriendsState = LoadNewFriendsState.FAILED) }
                } else {
                    sendUiState { copy(loadNewFriendsState = LoadNewFriendsState.END) }
                }
            }
        }
    }

    //打招呼
    private fun greeting(intent: NewFriendsUIIntent.GreetIntent) {
        val item = intent.item
        // An item without a user id returns before any request or navigation.
        val userId = item.user?.id ?: return
        var rst: String? = null
        // The chat page opens right after this request is launched, without waiting for or
        // checking its result.
        scopeNetLife {
            rst = CommonApi.sayHello(userId)
        }.finally {
            rst?.isNotEmpty()
        }
        //跳转打招呼聊天界面
        openChatPage(userId)
    }

    //插入我的房间
    private fun invite(intent: NewFriendsUIIntent.InviteIntent) {
        val roomId = AccountManager.getRoomId()
        val userId = AccountManager.getUserId()
        val item = intent.item
        val userId2 = item.user?.id ?: return
        var rst: String? = null
        scopeNetLife {
            sendUiState { copy(inviteState = InviteState.START) }
            // Any non-null result counts as success; the chat with the invited user opens before
            // SUCCEED is sent.
            rst = MessageApi.inviteIntoRoom(roomId.toLong(), userId2, userId.toLong())
            if (rst != null) {
                openChatPage(userId2)
                sendUiState { copy(inviteState = InviteState.SUCCEED) }
            } else {
                sendUiState { copy(inviteState = InviteState.FAILED) }
            }
        }.finally {
            // Covers a thrown request, where rst stays null; after a null response FAILED is sent
            // a second time.
            rst.ifNull {
                sendUiState { copy(inviteState = InviteState.FAILED) }
            }
        }
    }

    //跳转私信聊天界面
    private fun openChatPage(userId: Long) {
        // When the service was not injected nothing happens; the id is passed as a string.
        iMessageService?.openChat(userId.toString())
    }


}
