/*
 * Robolectric tests of the interstitial and splash ad screens and of the ad module's start-up.
 * open starts the test host, optionally stores the ad config, and runs the activity through its
 * setup lifecycle. Timed behaviour is checked by idling the host, first plainly and then with a
 * time argument, before asserting that a screen has closed itself.
 */
package com.calvafen.base

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.calvafen.ad.AdModuleInit
import com.calvafen.base.ads.interfaces.IAdInitCallback
import com.calvafen.base.ui.activity.AdInterstitialActivity
import com.calvafen.base.ui.activity.AdSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.telmefen.feizhugongmen.AppHost

@RunWith(RobolectricTestRunner::class)
class AdScreensTest {
    private fun <T : Activity> open(type: Class<T>, config: Boolean): T {
        val app = AppHost.start()
        // Without the stored config the screens have no code id, which
        // withoutACodeIdTheAdScreenCloses relies on.
        if (config) AppHost.storeAdConfig(app)
        return Robolectric.buildActivity(type).setup().get()
    }

    @Test
    fun interstitialLoadsShowsAndCloses() {
        val ad = open(AdInterstitialActivity::class.java, true)
        AppHost.idle()
        assertFalse(ad.isFinishing)
        // After the first idle the content root holds two children while the screen is still open.
        assertEquals(2, (ad.findViewById<ViewGroup>(android.R.id.content)).childCount)
        // Idling with 2000 lets the interstitial close itself; before that it stays open.
        AppHost.idle(2000)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun splashAdShowsInItsContainerAndClosesByItself() {
        val ad = open(AdSplashActivity::class.java, true)
        AppHost.idle()
        val container = ad.findViewById<ViewGroup>(R.id.splash_container)
        assertEquals(1, container.childCount)
        assertFalse(ad.isFinishing)
        AppHost.idle(3000)
        assertTrue(ad.isFinishing)
        // Destroying the splash service and then showing again must add no second view to the
        // container.
        ad.mAdSplashService!!.destroy()
        ad.mAdSplashService!!.showAd(container)
        assertEquals("showing a destroyed splash changes nothing", 1, container.childCount)
    }

    @Test
    fun adSdkStartIsAwaitedAndTriedAgainAfterAFailure() {
        val app = AppHost.start()
        // the SDK's state lives as long as the process; each test is a new process
        for (field in listOf("sInit", "sReady")) {
            AdModuleInit::class.java.getDeclaredField(field).apply { isAccessible = true }.setBoolean(null, false)
        }
        val answers = ArrayList<String>()
        val callback = object : IAdInitCallback {
            override fun onSuccess() { answers += "ready ${TTAdSdk.isSdkReady()}" }
            override fun onFail(code: Int, message: String?) { answers += "fail" }
        }
        // Two calls with an empty code id before idling: neither callback runs until the pending
        // start settles, then both fail. A later call with a code id succeeds, so an earlier
        // failure does not block a retry.
        AdModuleInit.init(app, "", callback)
        AdModuleInit.init(app, "", callback)
        assertEquals("both wait for the pending start", emptyList<String>(), answers)
        AppHost.idle()
        assertEquals(listOf("fail", "fail"), answers)
        AdModuleInit.init(app, "5000001", callback)
        AppHost.idle()
        assertEquals(listOf("fail", "fail", "ready true"), answers)
    }

    @Test
    fun withoutACodeIdTheAdScreenCloses() {
        val ad = open(AdInterstitialActivity::class.java, false)
        assertEquals("AD codeId cannot be null!", ShadowToast.getTextOfLatestToast())
        assertTrue(ad.isFinishing)
    }
}
