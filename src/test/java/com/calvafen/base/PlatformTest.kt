/*
 * Robolectric tests for the platform bridges: a WeChat login response and Alipay pay and auth
 * calls each post their result to a LiveEventBus key, and a time or time-zone broadcast posts
 * "non_game_time" only outside the play window. The last test checks that window directly through
 * DateUtils.isGameTime. Every test starts AppHost first. The `at` helper shifts the default time
 * zone, so code that reads local time sees a chosen weekday and clock time.
 */
package com.calvafen.base

import android.app.Activity
import android.content.Intent
import com.calvafen.base.entity.WeiXinEventBean
import com.calvafen.base.utils.AliPayResult
import com.calvafen.base.utils.AliPayUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.telmefen.feizhugongmen.AppHost
import org.telmefen.feizhugongmen.waitFor
import org.telmefen.feizhugongmen.wxapi.WXEntryActivity
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PlatformTest {

    @Test
    fun weChatLoginReachesTheBusAndTheScreenCloses() {
        AppHost.start()
        var event: WeiXinEventBean? = null
        // The observer is registered before the response arrives so the post is captured. It is
        // never removed.
        LiveEventBus.get("wechat_login", WeiXinEventBean::class.java).observeForever { event = it }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // An errCode of 0 with a code is expected to come out as the bean built from 1, that
        // errCode and that code.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "auth-code" })
        // Posts are delivered through the main looper, so the looper must run before `event` is
        // read.
        AppHost.idle()
        assertEquals(WeiXinEventBean(1, 0, "auth-code"), event)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun alipayPayAndAuthPostTheirUnpaidResults() {
        AppHost.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = HashMap<String, AliPayResult>()
        for (key in listOf("alipay_pay", "alipay_login")) {
            // Each observer writes under its own bus key, so the two results cannot overwrite each
            // other.
            LiveEventBus.get(key, AliPayResult::class.java).observeForever { results[key] = it }
        }
        AliPayUtils.pay(activity, "app_id=1&biz_content={}")
        waitFor(20) { "alipay_pay" in results }
        AliPayUtils.login(activity, "apiname=com.alipay.account.auth")
        waitFor(20) { "alipay_login" in results }
        // Neither result may report status "9000", the status this test treats as paid.
        for (result in results.values) assertNotEquals("9000", result.resultStatus)
    }

    /** Sets the default zone so that the local time now is the given UTC wall time, a week apart at most. */
    private fun <T> at(wallTime: ZonedDateTime, block: () -> T): T {
        // 7 × 24 × 3600 × 1000 = 604,800,000 ms. This fits in an Int, so the later toInt() keeps
        // the value.
        val week = 7 * 24 * 3600 * 1000L
        // floorMod keeps the offset in [0, week), so the local time equals the target modulo whole
        // weeks. For a target 2 h before now, -7,200,000 becomes 597,600,000, which is +6 d 22 h.
        // Local time then reads target + 7 days: same weekday and clock, different date.
        val offset = Math.floorMod(wallTime.toInstant().toEpochMilli() - System.currentTimeMillis(), week)
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "play-window"))
        try {
            return block()
        } finally {
            // The previous default is restored even if the block throws, so later tests see the
            // original zone.
            TimeZone.setDefault(saved)
        }
    }

    /**
     * Times are built in UTC on the fixed day the tests treat as Friday. The default 30 seconds
     * keeps each check half a minute from a minute boundary, so the time that passes during a test
     * cannot carry it across one.
     */
    private fun friday(hour: Int, minute: Int, second: Int = 30) =
        ZonedDateTime.of(2026, 12, 11, hour, minute, second, 0, ZoneOffset.UTC)

    @Test
    fun timeChangeOutsidePlayTimePostsNonGameTime() {
        val app = AppHost.start()
        var posted: String? = null
        LiveEventBus.get("non_game_time", String::class.java).observeForever { posted = it }
        at(friday(20, 30)) {
            app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
            AppHost.idle()
        }
        // At 20:30, inside the window, the broadcast posts nothing.
        assertNull(posted)
        at(friday(21, 0)) {
            app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            AppHost.idle()
        }
        // At 21:00 the window has closed, and the time-zone broadcast posts "1" as well.
        assertEquals("1", posted)
    }

    @Test
    fun playTimeIsFridayToSundayFromEightToNine() {
        // The function reference is passed as the block of `at`, so each check runs under its own
        // shifted zone.
        val window = com.calvafen.mvvmlazy.utils.data.DateUtils::isGameTime
        assertTrue(at(friday(20, 0), window))
        assertTrue(at(friday(20, 59), window))
        // Friday plus two days is Sunday, still inside. Minus one day (Thursday) and plus three
        // days (Monday) are outside.
        assertTrue(at(friday(20, 30).plusDays(2), window))
        assertTrue(!at(friday(19, 59), window))
        assertTrue(!at(friday(21, 0), window))
        assertTrue(!at(friday(20, 30).minusDays(1), window))
        assertTrue(!at(friday(20, 30).plusDays(3), window))
    }
}
