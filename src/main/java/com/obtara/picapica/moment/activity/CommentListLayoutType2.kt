/*
 * Always yields the layout passed in, whatever the item is.
 */
package com.obtara.picapica.moment.activity

class CommentListLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int) = layout
}
