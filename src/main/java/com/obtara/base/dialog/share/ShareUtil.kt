/*
 * Builds share-menu entries, each pairing a fixed share icon and localized label with the caller's
 * callback.
 */
package com.obtara.base.dialog.share

import com.obtara.base.R
import com.obtara.common.utils.ResourceUtils

object ShareUtil {
    /**
     * Each factory looks up its label through ResourceUtils on every call, so the text follows the
     * current resources.
     */
    fun newFriendsAction(action: () -> Unit)
            = ItemAction(R.drawable.ic_share_item_friends, ResourceUtils.getString(R.string.share_to_my_friends),action)

    fun newClubAction(action: () -> Unit)
            = ItemAction(R.drawable.ic_share_item_club,  ResourceUtils.getString(R.string.share_to_club),action)

    fun newGroupAction(action: () -> Unit)
            = ItemAction(R.drawable.ic_share_item_group, ResourceUtils.getString(R.string.share_to_group),action)

    fun newWechatAction(action: () -> Unit)
            = ItemAction(R.drawable.ic_share_item_wechat, ResourceUtils.getString(R.string.share_to_wechat),action)

    fun newMomentsAction(action: () -> Unit)
            = ItemAction(R.drawable.ic_share_item_moments,  ResourceUtils.getString(R.string.share_to_moments),action)
}
