/*
 * Decodes a payload whose single comment key holds one CommentModel.
 */
package com.obtara.picapica.moment.bean

import kotlinx.serialization.Serializable

@Serializable
data class CommentResp(val comment: CommentModel)
