/*
 * Tests for state kept across sessions: the account, auth token and ad totals in UserInfoUtils;
 * daily strength; the app config in AppConfigInfoUtils, with its raw MMKV JSON; and the device id.
 * AppHost is started before each test, and these tests expect each one to begin with no stored
 * user, a full strength of 10 and no config.
 */
package com.calvafen.base

import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.entity.UserInfo
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.base.utils.MyDeviceIdUtils
import com.calvafen.base.utils.UserInfoUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.telmefen.feizhugongmen.AppHost

@RunWith(RobolectricTestRunner::class)
class StoredStateTest {
    /**
     * The getter fetches the singleton on every use, and `!!` fails at once if it is absent.
     */
    private val store get() = UserInfoUtils.getInstance()!!

    @Before
    fun setUp() {
        AppHost.start()
    }

    /**
     * Only the nickname of this user is checked below.
     */
    private fun user() = UserInfo(7, 0, "a@b.c", "", "", "玩家", "", 18, 1, "tk", "", "", 0, 0, 0, 0, "", "", "", "", "")

    @Test
    fun userAuthAndTotalsAreKeptAndLogoutClearsTheAccount() {
        assertFalse(store.isLogin())
        store.setUserInfo(user())
        store.setAuth("token-1")
        store.setTotalAdReward(2.5)
        assertTrue(store.isLogin())
        assertEquals("玩家", store.getUserInfo()!!.nickname)
        assertEquals("token-1", store.getAuth())
        store.logOut()
        assertFalse(store.isLogin())
        assertEquals("", store.getAuth())
        // Logout clears the login and resets auth to "", but the ad reward total survives it.
        assertEquals("ad totals outlive a logout", 2.5, store.getTotalAdReward(), 0.0)
    }

    @Test
    fun strengthRefillsToTenOnANewDayAndNeverReadsBelowZero() {
        assertEquals(10, store.currentStrength())
        // A gameTime 26 hours old counts as a past day, so the read refills the stored 2 to 10.
        store.setGameInfo(GameInfo(gameTime = System.currentTimeMillis() - 26 * 3600 * 1000L).also { it.strength = 2 })
        assertEquals(10, store.getGameInfo().strength)
        store.reduceStrength(12)
        // 10 - 12 stores -2 as is, while currentStrength clamps the value to 0.
        assertEquals(-2, store.getGameInfo().strength)
        assertEquals(0, store.currentStrength())
        assertFalse(store.hasStrength())
        store.addStrength(3)
        // Adding works on the stored value: -2 + 3 = 1.
        assertEquals(1, store.currentStrength())
    }

    @Test
    fun appConfigIsStoredForTheScreensAndThePopups() {
        assertNull(AppConfigInfoUtils.getInstance()!!.appConfigInfo)
        AppConfigInfoUtils.getInstance()!!.setAppConfigInfo(AppConfigInfo("app", "splash", "banner", "inter", "reward"))
        assertEquals("banner", AppConfigInfoUtils.getInstance()!!.appConfigInfo!!.ad_banner_code_id)
        // The property ad_banner_code_id is written to the JSON under the key "ad_banner_id".
        assertTrue(MMKV.defaultMMKV().decodeString("app_config")!!.contains("\"ad_banner_id\":\"banner\""))
    }

    @Test
    fun deviceIdStaysTheSame() {
        val id = MyDeviceIdUtils().getDeviceId()
        assertTrue(id.isNotEmpty())
        // A second instance must return the same id.
        assertEquals("a later launch reads the same id", id, MyDeviceIdUtils().getDeviceId())
    }
}
