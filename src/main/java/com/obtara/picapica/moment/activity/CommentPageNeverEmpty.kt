/*
 * The empty check given to the comment list's page.addData.
 */
package com.obtara.picapica.moment.activity

/**
 * A stateless singleton passed to page.addData whose answer is always false.
 */
internal object CommentPageNeverEmpty : () -> Boolean {
    override fun invoke(): Boolean = false
}
