/*
 * Holds the relative request paths for the home endpoints and the key names of the query
 * parameters that go with them.
 */
package com.obtara.picapica.home.constants

object HomeConstants {

    const val URL_GET_HOME_DISTRIBUTE = "/v1/index/distribute"
    const val URL_ROOM_RECOMMEND = "/v1/room/recommend"
    const val URL_GET_COUPLE_MARQUEE_LIST = "/v1/couple/marquee/list"

    const val KEY_PARAM_TYPE = "type"
    const val KEY_PARAM_MODULE = "module"
    const val KEY_PARAM_PAGE = "page"
    const val KEY_PARAM_LIMIT = "limit"
    const val KEY_PARAM_VERSION = "version"
}
