/*
 * Loads and searches the users shown on a user picker through the Tencent IM SDK and reports each
 * outcome as a LoadUserState through sendUiState. handleIntent branches on fromPage: "group_chat"
 * reads members of one group, and "chatroom" reads the account's friends. Group loading is paged,
 * and the nextSeq cursor carries over between calls, so a page with index above 0 relies on the
 * page before it having succeeded. Every SDK reply passes through one of the converters at the
 * bottom, which turn SDK records into User objects and leave out the current account. Apart from
 * loading, userSelectList keeps the users picked on the page.
 */
package com.obtara.picapica.message.user.select

import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendSearchParam
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.obtara.base.bean.Avatar
import com.obtara.base.bean.User
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseViewModel

class UserSelectViewModel :
    BaseViewModel<UserSelectUIState, UserSelectUIIntent>() {
    private val TAG: String = "UserSelectViewModel"

    //输出框页面选中的User列表
    private val userSelectList = mutableListOf<User>()

    // The group members' paging cursor: nextSeq from the last page's reply.
    private var nextSeq = 0L

    /**
     * Returns the list object itself rather than a copy, so callers see, and can change, the same
     * list that addSelectedUser and removeSelectedUser edit.
     */
    fun getUserSelectList() = userSelectList

    fun addSelectedUser(user: User) {
        // There is no duplicate check, so adding the same user twice leaves two entries.
        userSelectList.add(user)
    }

    fun removeSelectedUser(user: User) {
        // Removes only the first entry equal to user, and leaves the list unchanged if there is
        // none.
        userSelectList.remove(user)
    }

    override fun initUiState(): UserSelectUIState {
        return UserSelectUIState(LoadUserState.INIT)
    }

    override fun handleIntent(intent: UserSelectUIIntent) {
        when (intent) {
            //加载User数据
            is UserSelectUIIntent.LoadUserIntent -> {
                loadUserData(intent)
            }

            //查找User数据
            is UserSelectUIIntent.SearchUserIntent -> {
                searchUserData(intent)
            }
        }
    }

    //在userSelectFragment中加载User数据
    private fun loadUserData(intent: UserSelectUIIntent.LoadUserIntent) {
        val fragment = intent.fromPage

        // Any other fromPage value matches no branch, so no state is sent at all.
        when (fragment) {
            //如果是在群聊界面进行选人（加载的是群聊里的成员）
            "group_chat" -> {
                loadUserFromGroup(intent.groupId, intent.index)
            }
            //在聊天室界面进行选人（加载的是用户的好友）
            "chatroom" -> {
                loadFriendData()
            }
        }
    }

    //从groupId对应的群里加载用户数据
    private fun loadUserFromGroup(groupId: String, index: Int) {
        // Index 0 means the first page; later pages go on from the cursor of the previous reply.
        // Only the first page sends START, so later pages do not reset what is already shown.
        if (index == 0) {
            // Resetting the cursor makes a fresh first page start from the beginning even after
            // earlier paging moved nextSeq forward.
            nextSeq = 0L
            sendUiState { copy(loadUserState = LoadUserState.START) }
        }
        // The current nextSeq is passed as the paging cursor; it is 0 on the first page.
        V2TIMManager.getGroupManager()
            .getGroupMemberList(
                groupId,
                0,
                nextSeq,
                object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                    override fun onSuccess(groupMemberInfoResult: V2TIMGroupMemberInfoResult) {
                        // The cursor is saved for the next call with index above 0. For example, a
                        // reply with nextSeq 100 gives hasMore true, and the next page asks from
                        // 100. A later reply with 0 gives hasMore false.
                        nextSeq = groupMemberInfoResult.nextSeq
                        // Members that are the current account are dropped, so a page can hold
                        // fewer users than the SDK returned.
                        val list = memberToUserList(groupMemberInfoResult.memberInfoList)
                        // nextSeq 为下一页分页拉取的游标，为 0 表示已经全部拉取完毕
                        val hasMore = groupMemberInfoResult.nextSeq != 0L
                        sendUiState {
                            copy(
                                loadUserState = LoadUserState.SUCCEED(
                                    dataList = list,
                                    hasMore
                                )
                            )
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                        // A failure on the first page has nothing to fall back on, so it reports
                        // FAILED. On a later page it reports END, which leaves the earlier pages
                        // in place.
                        if (index == 0) {
                            sendUiState { copy(loadUserState = LoadUserState.FAILED) }
                        } else {
                            sendUiState { copy(loadUserState = LoadUserState.END) }
                        }
                    }
                }
            )
    }

    //加载用户好友的数据
    private fun loadFriendData() {
        // The whole friend list arrives in one reply, so there is no cursor here.
        V2TIMManager.getFriendshipManager()
            .getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
                override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>?) {
                    // A null list sends no state, so the screen keeps whatever state it had.
                    if (v2TIMFriendInfos != null) {
                        //使用getFriendList接口获取好友信息
                        sendUiState {
                            // hasMore is always false here because the friend list is not paged.
                            copy(
                                loadUserState = LoadUserState.SUCCEED(
                                    friendToUserList(v2TIMFriendInfos), false
                                )
                            )
                        }
                    }
                }

                override fun onError(code: Int, desc: String) {
                    sendUiState { copy(loadUserState = LoadUserState.FAILED) }
                }
            }

            )
    }


    //在userSelectFragment中查找用户
    private fun searchUserData(intent: UserSelectUIIntent.SearchUserIntent) {
        val fragment = intent.fromPage
        // As with loading, a fromPage value other than the two handled ones is ignored.
        when (fragment) {
            //如果是在群聊界面进行选人
            "group_chat" -> {
                searchUserFromGroup(intent.keyword, intent.groupId)
            }
            //在聊天室界面进行选人
            "chatroom" -> {
                searchUserByFriends(intent.keyword)
            }
        }
    }

    //在群聊界面进行选人，在指定群内查找相关用户
    private fun searchUserFromGroup(key: String, groupId: String) {
        // The single keyword is matched against user ID, nickname, name card and remark, and only
        // within the given group.
        val searchParam = V2TIMGroupMemberSearchParam()
        searchParam.keywordList = listOf(key)
        searchParam.groupIDList = listOf(groupId)
        searchParam.isSearchMemberUserID = true
        searchParam.isSearchMemberNickName = true
        searchParam.isSearchMemberNameCard = true
        searchParam.isSearchMemberRemark = true

        V2TIMManager.getGroupManager()
            .searchGroupMembers(
                searchParam,
                object : V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> {

                    override fun onSuccess(groupMemberInfoResult: HashMap<String, List<V2TIMGroupMemberFullInfo>>) {
                        val list = mutableListOf<User>()
                        // The reply map groups members under separate keys, and all of them are
                        // merged into one list.
                        groupMemberInfoResult.forEach { entry ->
                            list.addAll(memberToUserList(entry.value))
                        }
                        // Search results are flagged with isSearch and never report more pages.
                        sendUiState {
                            copy(
                                loadUserState = LoadUserState.SUCCEED(
                                    dataList = list,
                                    false, isSearch = true
                                )
                            )
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                        // A search failure is only logged. No state is sent, so the screen keeps
                        // its previous results.
                        Logger.t(TAG)
                            .e("Search group member error, code: $code, error message: $desc")
                    }

                })
    }

    //在聊天室界面进行选人，在用户的好友中查找相关用户
    private fun searchUserByFriends(key: String) {
        // The keyword is matched against friends' user ID, nickname and remark.
        val friendSearchParam = V2TIMFriendSearchParam()
        friendSearchParam.keywordList = listOf(key)
        friendSearchParam.isSearchUserID = true
        friendSearchParam.isSearchNickName = true
        friendSearchParam.isSearchRemark = true

        V2TIMManager.getFriendshipManager()
            .searchFriends(
                friendSearchParam,
                object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {

                    override fun onSuccess(v2TIMFriendInfoResults: List<V2TIMFriendInfoResult>?) {
                        // A null result sends no state.
                        if (v2TIMFriendInfoResults != null) {
                            sendUiState {
                                copy(
                                    loadUserState = LoadUserState.SUCCEED(
                                        friendResultToUserList(v2TIMFriendInfoResults),
                                        false,
                                        isSearch = true
                                    )
                                )
                            }
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                        // As with group search, a failure here is only logged.
                        Logger.t(TAG)
                            .e("Search user by friends error, code: $code, error message: $desc")
                    }

                })
    }

    /**
     * The result keeps the order of the members, minus the current account.
     */
    private fun memberToUserList(memberFullInfoList: List<V2TIMGroupMemberFullInfo>): List<User> {
        val users = mutableListOf<User>()
        memberFullInfoList.forEach { member ->
            val user = User()
            user.nickname = member.nickName
            // The string user ID is parsed into the numeric User.id, while the self check below
            // uses toLongOrNull with 0 as the fallback.
            user.id = member.userID.toLong()
            // The one face URL fills all three Avatar fields.
            user.avatar = Avatar(
                member.faceUrl,
                member.faceUrl,
                member.faceUrl
            )
            // The account check runs after the User is built, so every member is converted, but
            // only others are added.
            if (!AccountManager.isMe(member.userID.toLongOrNull() ?: 0L)) {
                users.add(user)
            }
        }
        return users
    }

    //利用Friendship模块直接获取所有好友
    internal fun friendToUserList(friendList: List<V2TIMFriendInfo>): List<User> {
        // Fields come from each friend's userProfile.
        val users = mutableListOf<User>()
        friendList.forEach { friend ->
            val user = User()
            val userProfile = friend.userProfile
            user.nickname = userProfile.nickName
            // The ID stored on the User comes from userProfile.userID.
            user.id = userProfile.userID.toLong()
            user.avatar = Avatar(
                userProfile.faceUrl,
                userProfile.faceUrl,
                userProfile.faceUrl
            )
            // The self check reads friend.userID, not the profile ID used for User.id above.
            if (!AccountManager.isMe(friend.userID.toLongOrNull() ?: 0L)) {
                users.add(user)
            }
        }
        return users
    }

    //根据搜索查询到的用户结果集合转为相应的User集合
    internal fun friendResultToUserList(v2TIMFriendInfoResults: List<V2TIMFriendInfoResult>): List<User> {
        // Converts search results, which add a relation value to each friend record.
        val users = mutableListOf<User>()
        v2TIMFriendInfoResults.forEach { friendResult ->
            val user = User()
            // Profile fields are read from the nested friendInfo of each result.
            val friendProfile = friendResult.friendInfo.userProfile
            val relation = friendResult.relation
            user.nickname = friendProfile.nickName
            // Later, the self check reuses this parsed id rather than parsing the string again.
            user.id = friendProfile.userID.toLong()
            user.avatar = Avatar(
                friendProfile.faceUrl,
                friendProfile.faceUrl,
                friendProfile.faceUrl
            )
            //只保留关系类型为 3（双向好友）的用户
            if (!AccountManager.isMe(user.id) && relation == 3) {
                users.add(user)
            }
        }
        return users
    }
}
