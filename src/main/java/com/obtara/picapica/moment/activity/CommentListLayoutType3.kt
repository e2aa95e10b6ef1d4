/*
 * Returns the constructor's layout id regardless of item or position.
 */
package com.obtara.picapica.moment.activity

class CommentListLayoutType3(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int) = layout
}
