/*
 * Application base that runs the parent setup first, then sets global defaults for list data
 * binding, paged refresh, state layouts and refresh headers and footers.
 */
package com.obtara.base

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.BRV
import com.drake.statelayout.StateConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obtara.common.base.BaseApplication

open class BasePicaApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        initRvConfig()


    }

    private fun initRvConfig() {
        // Sets the data-binding variable id that list items bind their model to.
        BRV.modelId = BR.model
        PageRefreshLayout.refreshEnableWhenError = false

        StateConfig.apply {
            emptyLayout = R.layout.layout_empty
            errorLayout = R.layout.layout_error
            loadingLayout = R.layout.layout_loading
            // Views with the reload id in these layouts act as retry triggers.
            setRetryIds(R.id.reload)
            onLoading() {  }
        }

        // Any SmartRefreshLayout that sets no header or footer of its own gets a Material header
        // and a classic footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> ClassicsFooter(context) }

    }


}
