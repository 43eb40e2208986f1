/*
 * Tests AnomalyCheckUtils.checkAnomaly against a config string in which each position is one check
 * and its character is that check's mark. setUp turns adb on and removes the SIM, so those two
 * checks would flag. check stores the config unless it is null, then returns the result, where
 * null means nothing was flagged.
 */
package com.calvafen.base

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.utils.AnomalyCheckUtils
import com.calvafen.base.utils.AppConfigInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.telmefen.feizhugongmen.AppHost

@RunWith(RobolectricTestRunner::class)
class AnomalyCheckTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = AppHost.start()
        Settings.Secure.putInt(context.contentResolver, Settings.Global.ADB_ENABLED, 1)
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
    }

    private fun check(config: String?) = AppConfigInfoUtils.getInstance()!!.let { utils ->
        if (config != null) utils.setAppConfigInfo(AppConfigInfo("a", "s", "b", "i", "r", checkAnomaly = config))
        AnomalyCheckUtils.checkAnomaly(context)
    }

    @Test
    fun nothingIsFlaggedWithoutAConfigOrWithEveryCheckOff() {
        assertNull(check(null))
        assertNull(check("0000000"))
    }

    @Test
    fun eachPositionRunsItsCheckWithItsDigitAsTheMark() {
        // Position 2 is the adb check and position 6 the SIM check; the digit becomes the result's
        // level, so '3' gives level 3.
        val adb = check("0020000")!!
        assertEquals(2 to "检测到开发者模式，无法继续~", adb.level to adb.message)
        val sim = check("0000003")!!
        assertEquals(3 to "No SIM~", sim.level to sim.message)
        assertEquals("a letter counts as mark 1", 1, check("00a0000")!!.level)
    }

    @Test
    fun theFirstFlaggedPositionWinsAndLaterCharactersAreIgnored() {
        assertEquals("检测到开发者模式，无法继续~", check("0040002")!!.message)
        // Positions 0 and 5 pass under this setup, so checking continues, and the 9 at index 8 has
        // no effect.
        assertNull("a passing check lets the next run; past index 6 nothing runs", check("100001009"))
    }
}
