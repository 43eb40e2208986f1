/*
 * Launch tests: the package's launcher intent must open SplashActivity, which shows a privacy
 * consent dialog. Accepting it shows a splash ad and then opens the game module's HomeActivity
 * with full strength. Declining finishes the splash.
 */
package com.calvafen.home

import android.app.Activity
import com.calvafen.game.ui.activity.HomeActivity
import com.calvafen.home.ui.activity.SplashActivity
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.telmefen.feizhugongmen.AppHost

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun launch(): Activity {
        val app = AppHost.start()
        val launcher = app.packageManager.getLaunchIntentForPackage(AppHost.PACKAGE)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    private fun privacyDialog(): ConfirmPopupView {
        AppHost.idle()
        // The popup is found as the first child of the content view of the latest dialog.
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)
        return content.getChildAt(0) as ConfirmPopupView
    }

    @Test
    fun consentThenSplashAdThenGameHome() {
        val splash = launch()
        val dialog = privacyDialog()
        assertTrue(dialog.contentTextView.text.contains("《隐私权政策》"))
        dialog.confirmTextView.performClick()
        AppHost.idle(100)
        // After consent and a short idle, the splash container holds exactly one child view.
        assertEquals(1, (splash.findViewById<android.view.ViewGroup>(com.calvafen.home.R.id.splash_container)).childCount)
        AppHost.idle(3500)
        assertTrue(splash.isFinishing)
        // After a further 3,500 of idle time the splash has finished, and the next screen is built
        // from its started intent.
        val home = AppHost.next(splash.application, HomeActivity::class.java).get()
        assertEquals("10", home.binding.tvStrength.text.toString())
    }

    @Test
    fun decliningClosesTheApp() {
        val splash = launch()
        privacyDialog().cancelTextView.performClick()
        // Declining consent finishes the splash at once.
        assertTrue(splash.isFinishing)
    }
}
