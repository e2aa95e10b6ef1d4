/*
 * Screen state holding list-loading progress and invite progress side by side.
 */
package com.obtara.picapica.message.friends

import com.obtara.common.base.intf.IUiState

data class NewFriendsUIState(
    val loadNewFriendsState: LoadNewFriendsState,
    val inviteState: InviteState
) : IUiState
