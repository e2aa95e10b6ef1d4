/*
 * Finally callback for an AndroidScope that clears the comment's loading flag, ignoring any error
 * the scope ended with.
 */
package com.obtara.picapica.moment.activity

import com.obtara.net.scope.AndroidScope
import com.obtara.picapica.moment.bean.CommentModel

class ResetCommentLoadingOnFinally(private val model: CommentModel) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        model.loading = false
    }
}
