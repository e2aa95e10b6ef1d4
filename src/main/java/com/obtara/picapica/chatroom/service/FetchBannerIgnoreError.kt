/*
 * No-op error callback for banner fetches; every throwable is dropped.
 */
package com.obtara.picapica.chatroom.service

private object FetchBannerIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
