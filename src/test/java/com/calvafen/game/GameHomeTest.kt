/*
 * Tests for the game HomeActivity, built in setUp after AppHost starts and ad config is stored.
 * Each button should start its screen, and the share button should toast that it is not open yet.
 * The back button must be pressed twice to exit. Claiming a reward video raises strength by one:
 * the gain popup starts the ad activity for a result, its result is fed back by hand, and the
 * claim popup applies it.
 */
package com.calvafen.game

import android.app.Activity
import android.app.Application
import com.calvafen.base.ui.activity.AdRewardVideoActivity
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.ui.activity.GameActivity
import com.calvafen.game.ui.activity.GameHelpActivity
import com.calvafen.game.ui.activity.GameLevelListActivity
import com.calvafen.game.ui.activity.HomeActivity
import com.calvafen.game.ui.dialog.StrengthClaimPopupView
import com.calvafen.game.ui.dialog.StrengthGainPopupView
import com.calvafen.home.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.telmefen.feizhugongmen.AppHost

@RunWith(RobolectricTestRunner::class)
class GameHomeTest {
    private lateinit var app: Application
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        app = AppHost.start()
        AppHost.storeAdConfig(app)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * The settings screen's start is read from the application's record rather than from the
     * activity's record.
     */
    private fun started(): String = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun buttonsOpenTheirScreens() {
        // A fresh store shows the full strength of 10.
        assertEquals("10", home.binding.tvStrength.text.toString())
        home.binding.btnLevelMode.performClick()
        assertEquals(GameLevelListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.btnRandom.performClick()
        val random = shadowOf(home).nextStartedActivity
        assertEquals(GameActivity::class.java.name, random.component!!.className)
        // The random button opens the game with the isRandomMode extra set to true.
        assertTrue(random.getBooleanExtra("isRandomMode", false))
        home.binding.btnHelp.performClick()
        assertEquals(GameHelpActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.btnSetting.performClick()
        assertEquals(SettingActivity::class.java.name, started())
        home.binding.btnShare.performClick()
        assertEquals("待开放", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backTwiceExits() {
        home.onBackPressed()
        // The first back press only shows the exit toast. The second one finishes the activity.
        assertFalse(home.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"))
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun rewardVideoAddsOneStrength() {
        home.binding.btnAddStrength.performClick()
        val gain = AppHost.popup<StrengthGainPopupView>()
        // A short idle lets the banner be added to the gain popup before its container is counted.
        AppHost.idle(100)
        assertEquals("banner shown in the gain popup", 1, gain.bannerContainer!!.childCount)
        gain.btnAdGain!!.performClick()
        // The ad is started for a result, and that request is needed later to return the result.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(AdRewardVideoActivity::class.java.name, request.intent.component!!.className)
        val ad = Robolectric.buildActivity(AdRewardVideoActivity::class.java, request.intent).setup().get()
        // Idling lets the ad activity finish by itself with RESULT_OK.
        AppHost.idle(3000)
        assertTrue(ad.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ad).resultCode)
        // Robolectric does not route results between activities, so the ad's code and intent are
        // handed to home explicitly.
        shadowOf(home).receiveResult(request.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        AppHost.popup<StrengthClaimPopupView>().btnReceive!!.performClick()
        AppHost.idle()
        // 10 + 1 = 11, and both the label and the stored game info must show it.
        assertEquals("11", home.binding.tvStrength.text.toString())
        assertEquals(11, UserInfoUtils.getInstance()!!.getGameInfo().strength)
    }
}
