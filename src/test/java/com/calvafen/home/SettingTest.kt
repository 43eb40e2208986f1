/*
 * Runs the settings screen under Robolectric against a local MockWebServer and checks its rows end
 * to end. Each test builds SettingActivity in setUp, after the mock server and the app host have
 * started. It then clicks a row found by its child index and follows the result: the started
 * intent for the privacy page, the WebViewActivity that intent opens, or the version check, which
 * sends one request and answers with a dialog or a toast. Bodies must be enqueued before the
 * click, since the server hands out queued responses in order.
 */
package com.calvafen.home

import android.webkit.WebView
import com.calvafen.base.ui.activity.WebViewActivity
import com.calvafen.base.ui.dialog.VersionUpdateDialog
import com.calvafen.home.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.telmefen.feizhugongmen.AppHost
import org.telmefen.feizhugongmen.TestServer
import org.telmefen.feizhugongmen.waitFor

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var setting: SettingActivity

    @Before
    fun setUp() {
        // Reading the lazy property starts the mock server and sets the app.base.url system
        // property. That is why it comes before AppHost.start runs the manifest's initializers.
        TestServer.server
        AppHost.start()
        setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    /** The rows under the title bar: privacy policy, check version, invite friends. */
    private fun row(n: Int) = (setting.binding.root as android.view.ViewGroup).getChildAt(n)

    @Test
    fun privacyPolicyOpensTheWebPage() {
        row(1).performClick()
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("隐私权政策", intent.getStringExtra("title"))
        // Robolectric starts no activity on its own, so the captured intent is replayed into a
        // fresh WebViewActivity.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("隐私权政策", web.mTitleBar!!.title)
        assertEquals(setting.getString(R.string.privacy_policy_url), shadowOf(web.findViewById<WebView>(com.calvafen.base.R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun webPageRefusesAnEmptyUrl() {
        val intent = android.content.Intent(setting, WebViewActivity::class.java).putExtra("title", "t").putExtra("url", "")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("Url error!", ShadowToast.getTextOfLatestToast())
        assertTrue(web.isFinishing)
    }

    @Test
    fun newerVersionShowsTheUpdateDialog() {
        TestServer.enqueue("""{"status":1,"msg":"","data":{"update_status":1,"version_code":2,"version_name":"1.1.0","content":"修复问题","android_url":"dl.example.com/app.apk"}}""")
        row(2).performClick()
        // waitFor idles the main looper until the dialog shows, for up to ten seconds by default.
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = AppHost.popup<VersionUpdateDialog>()
        assertEquals("1.1.0", dialog.tv_version_name!!.text)
        assertEquals("forced update hides the reject button", android.view.View.GONE, dialog.tv_no!!.visibility)
        dialog.tv_yes!!.performClick()
        val download = shadowOf(setting.application).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, download.action)
        assertEquals("an address without a scheme opens as http", "http://dl.example.com/app.apk", download.dataString)
        assertEquals("/api/auction/version/update", TestServer.server.takeRequest().path)
    }

    @Test
    fun sameVersionIsReportedUpToDate() {
        TestServer.enqueue("""{"status":1,"msg":"","data":{"update_status":0,"version_code":1,"version_name":"1.0.0","content":"","android_url":""}}""")
        row(2).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == setting.getString(R.string.version_is_new) }
        // Waits for the request the click sent; if none arrives, takeRequest blocks.
        TestServer.server.takeRequest()
    }
}
