/*
 * Search response holding a nullable list of SearchResult groups, serializable by kotlinx and
 * Java.
 */
package com.obtara.picapica.search.bean

import kotlinx.serialization.Serializable

@Serializable
data class SearchAllResp(
    var result: List<SearchResult?>? = mutableListOf(),
) : java.io.Serializable
