/*
 * Tests for the home module's HomeActivity reward totals and ad orders. `reward` fakes an ad
 * result so the total and daily sums can be checked directly. One test runs the real ad activity,
 * and two drive createAdOrder against TestServer with queued JSON replies. TestServer.server is
 * touched before AppHost starts, so the server exists by the time the app starts.
 */
package com.calvafen.home

import android.app.Activity
import android.content.Intent
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.ui.activity.AdRewardVideoActivity
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.telmefen.feizhugongmen.AppHost
import org.telmefen.feizhugongmen.TestServer
import org.telmefen.feizhugongmen.waitFor

@RunWith(RobolectricTestRunner::class)
class AdHomeTest {
    private lateinit var home: HomeActivity
    private val store get() = UserInfoUtils.getInstance()!!

    @Before
    fun setUp() {
        TestServer.server
        val app = AppHost.start()
        AppHost.storeAdConfig(app)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** A reward video started from the screen answers with this reward. */
    private fun reward(info: AdRewardInfo) {
        home.binding.btnRewardVideo.performClick()
        // The started request is taken but its activity is never built, and the given AdRewardInfo
        // is returned as an OK result.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("AdRewardInfo", info))
    }

    @Test
    fun verifiedRewardVideoAddsToTotalAndToday() {
        home.binding.btnRewardVideo.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        val ad = Robolectric.buildActivity(AdRewardVideoActivity::class.java, request.intent).setup().get()
        AppHost.idle(3000)
        // The ad activity's own code and intent are passed back, so this checks what it really
        // returns. Here that is a verified reward of 1.0.
        shadowOf(home).receiveResult(request.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        AppHost.idle()
        assertEquals("1.0", home.binding.tvTotalReward.text.toString())
        assertEquals("1.0", home.binding.tvTodayReward.text.toString())
        assertEquals(1.0, store.getTotalAdReward(), 0.0)
        assertEquals(1.0, store.getTodayAdReward(), 0.0)
    }

    @Test
    fun unverifiedRewardIsRefused() {
        reward(AdRewardInfo(rewardVerify = false, rewardAmount = "3"))
        assertEquals("奖励校验失败~", ShadowToast.getTextOfLatestToast())
        // An unverified reward of 3 only toasts, and the total stays 0.
        assertEquals(0.0, home.viewModel.totalAdReward.value!!, 0.0)
    }

    @Test
    fun todaysSumRestartsOnANewDay() {
        reward(AdRewardInfo(rewardVerify = true, rewardAmount = "2"))
        // Moving the day marker two days back makes the next reward start a new day: the total is
        // 2 + 3 = 5, while today counts 3 alone.
        store.setTodayTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        reward(AdRewardInfo(rewardVerify = true, rewardAmount = "3"))
        assertEquals(5.0, home.viewModel.totalAdReward.value!!, 0.0)
        assertEquals(3.0, home.viewModel.todayAdReward.value!!, 0.0)
        reward(AdRewardInfo(rewardVerify = true, rewardAmount = "1"))
        // Within the same day the sum grows again: 3 + 1 = 4.
        assertEquals(4.0, home.viewModel.todayAdReward.value!!, 0.0)
    }

    @Test
    fun adOrderFromTheServerOpensTheRewardVideo() {
        // A reply with status 1 and order_no "A-1" should open the reward video with that order as
        // its "uuid" extra.
        TestServer.enqueue("""{"status":1,"msg":"","data":{"order_no":"A-1","ad_interval_time":30}}""")
        home.viewModel.createAdOrder()
        var started: Intent? = null
        // The start happens after the network reply, so the check is polled until an activity
        // appears.
        waitFor { shadowOf(home).nextStartedActivity?.also { started = it } != null }
        assertEquals(AdRewardVideoActivity::class.java.name, started!!.component!!.className)
        assertEquals("A-1", started.getStringExtra("uuid"))
        // The request must have gone to the ad order creation path.
        assertEquals("/api/auction/advert/create_advert", TestServer.server.takeRequest().path)
    }

    @Test
    fun failedAdOrderShowsTheServerMessage() {
        TestServer.enqueue("""{"status":0,"msg":"订单创建失败","data":null}""")
        home.viewModel.createAdOrder()
        // A status 0 reply shows the server's msg as a toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "订单创建失败" }
        TestServer.server.takeRequest()
    }
}
