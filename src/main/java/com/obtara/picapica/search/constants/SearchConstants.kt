/*
 * Holds the fixed strings used by search: the two search type values, request parameter names,
 * endpoint paths for mixed, user and room search, and keys for keyword, type and title flags.
 */
package com.obtara.picapica.search.constants

/**
 * 搜索常量
 */
object SearchConstants {

    /**
     * 搜索类型
     * 类型（room:房间、user：用户）
     */
    const val TYPE_ROOM = "room"
    const val TYPE_USER = "user"

    /**
     * 搜索关键词key
     */
    const val KEY_PARAM_KEYWORD = "keyword"
    /**
     * Paging parameter names, sent alongside the keyword.
     */
    const val KEY_PARAM_PAGE = "page"
    const val KEY_PARAM_LIMIT = "limit"

    /**
     * 综合搜索
     */
    const val URL_SEARCH_MIXED = "/v1/search/mixed"

    /**
     * 用户搜索
     */
    const val URL_SEARCH_USER = "/v1/search/user"

    /**
     * 搜索房间关键词
     */
    const val URL_SEARCH_ROOM = "/v1/search/room"

    /**
     * Keys for the keyword, search type and whether a title is shown.
     */
    const val KEY_SEARCH_KEYWORD = "key_search_keyword"

    const val KEY_SEARCH_TYPE = "key_search_type"

    const val KEY_SEARCH_SHOW_TITLE = "key_search_show_title"
}
