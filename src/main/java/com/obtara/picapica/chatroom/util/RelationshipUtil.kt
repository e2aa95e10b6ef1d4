/*
 * Picks exactly one of three callbacks according to the signed-in account's relation to another
 * user.
 */
package com.obtara.picapica.chatroom.util

import com.obtara.base.bean.User
import com.obtara.base.manager.AccountManager

object RelationshipUtil {
    /**
     * Calls [notFriend] when [user] is someone else who is no friend yet, [canMakeCouple] when
     * the two are friends and can still form a couple, and [other] otherwise (oneself, or a
     * friend with whom no couple can be formed).
     */
    fun checkRelationship(user: User, notFriend: () -> Unit, canMakeCouple: () -> Unit, other: () -> Unit) {
        val me = AccountManager.getUserInfo()?.user
        // Order matters. The missing-account and self check comes first, so canMakeCp never runs
        // without me, and friendship is tested before couple eligibility.
        when {
            me == null || me.id == user.id -> other()
            !user.isFriend -> notFriend()
            me.canMakeCp(user) -> canMakeCouple()
            else -> other()
        }
    }
}
