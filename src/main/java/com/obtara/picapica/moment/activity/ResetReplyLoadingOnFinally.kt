/*
 * Finally callback for an AndroidScope that clears the reply's loading flag, ignoring any error
 * the scope ended with.
 */
package com.obtara.picapica.moment.activity

import com.obtara.net.scope.AndroidScope
import com.obtara.picapica.moment.bean.CommentReplyModel

class ResetReplyLoadingOnFinally(private val last: CommentReplyModel) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        last.loading = false
    }
}
