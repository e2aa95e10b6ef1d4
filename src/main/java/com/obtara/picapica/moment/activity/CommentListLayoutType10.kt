/*
 * Maps any item at any index to its one given layout.
 */
package com.obtara.picapica.moment.activity

class CommentListLayoutType10(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int) = layout
}
