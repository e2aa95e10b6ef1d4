package com.obtara.base.manager

/**
 * base 模块自己声明的路由路径
 */
object ARouterManager {

    /**
     * 通用 H5 页面
     */
    const val PATH_COMMON_WEB = "/web/page"
}
