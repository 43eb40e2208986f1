package com.calvafen.base

import android.app.Activity
import android.view.ViewGroup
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
        if (config) AppHost.storeAdConfig(app)
        return Robolectric.buildActivity(type).setup().get()
    }

    @Test
    fun interstitialLoadsShowsAndCloses() {
        val ad = open(AdInterstitialActivity::class.java, true)
        AppHost.idle()
        assertFalse(ad.isFinishing)
        assertEquals(2, (ad.findViewById<ViewGroup>(android.R.id.content)).childCount)
        AppHost.idle(2000)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun splashAdShowsInItsContainerAndClosesByItself() {
        val ad = open(AdSplashActivity::class.java, true)
        AppHost.idle()
        assertEquals(1, ad.findViewById<ViewGroup>(R.id.splash_container).childCount)
        assertFalse(ad.isFinishing)
        AppHost.idle(3000)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun withoutACodeIdTheAdScreenCloses() {
        val ad = open(AdInterstitialActivity::class.java, false)
        assertEquals("AD codeId cannot be null!", ShadowToast.getTextOfLatestToast())
        assertTrue(ad.isFinishing)
    }
}
