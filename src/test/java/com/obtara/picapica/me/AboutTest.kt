package com.obtara.picapica.me

import com.obtara.base.web.CommonWebActivity
import com.obtara.picapica.me.activity.AboutActivity
import com.obtara.picapica.me.activity.SettingsActivity
import com.obtara.picapica.me.activity.UseListActivity
import java.net.URLEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J71: the about page and the use lists open the app config's agreement and list pages. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    /** An app link to the web page of [path] on the backend's H5 host. */
    private fun web(path: String) = "openpica://app/web/page?url=" + URLEncoder.encode(run.backend.url + path, "UTF-8")

    @Test
    fun opensTheAgreementsAndTheLists() {
        run.signIn("13800000701")
        run.backend.store.appConfig = JsonObject(run.backend.store.appConfig + ("links" to buildJsonObject {
            put("contactCustomer", web("/h5/contact.html"))
            put("sysPermissionApplyUseList", web("/h5/permissions.html"))
            put("thirdInfoShareList", web("/h5/third-parties.html"))
            put("userInfoCollectUseList", web("/h5/collected.html"))
            put("userLevel", web("/h5/level.html"))
            put("userPrivacyProtocol", web("/h5/privacy.html"))
            put("userServiceProtocol", web("/h5/service.html"))
            put("userSpecificationProtocol", web("/h5/rules.html"))
            put("userWallet", web("/h5/wallet.html"))
            put("coupleProfile", web("/h5/couple.html"))
        }))
        run.loadAppConfig()

        val settings = run.launch(SettingsActivity::class.java)
        run.tapText(settings.window.decorView, "关于")
        val about = run.next(AboutActivity::class.java)
        run.tapText(about.window.decorView, "隐私政策")
        assertEquals(run.backend.url + "/h5/privacy.html", run.next(CommonWebActivity::class.java).url)
        run.tapText(about.window.decorView, "用户服务协议")
        assertEquals(run.backend.url + "/h5/service.html", run.next(CommonWebActivity::class.java).url)

        run.tapText(settings.window.decorView, "清单使用说明")
        val lists = run.next(UseListActivity::class.java)
        run.tapText(lists.window.decorView, "第三方信息共享清单")
        assertEquals(run.backend.url + "/h5/third-parties.html", run.next(CommonWebActivity::class.java).url)
    }
}
