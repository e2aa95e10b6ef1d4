/*
 * Holds a title, a type string and a hasMore flag, defaulting to empty strings and false.
 */
package com.obtara.picapica.search.bean

import java.io.Serializable

data class SearchShowTypeTitle(var title: String? = "", var type: String? = "", var hasMore:Boolean? = false) : Serializable
