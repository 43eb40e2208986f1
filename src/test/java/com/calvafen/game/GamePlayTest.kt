/*
 * Tests for level selection and play in GameActivity. `store` writes unlock level and strength,
 * `play` launches a level, and `tap` forces a burrow item into a chosen state and clicks it. `win`
 * uses `tap` to push the score over the target. The tests cover strength costs, hamster spawning
 * and countdown, scoring, winning, unlocking, game over, and leaving. Setup starts AppHost and
 * stores ad config each time.
 */
package com.calvafen.game

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.data.bean.HamsterBean
import com.calvafen.game.ui.activity.GameActivity
import com.calvafen.game.ui.activity.GameLevelListActivity
import com.calvafen.game.ui.dialog.GameOverPopupView
import com.calvafen.game.ui.dialog.GameWinPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class GamePlayTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AppHost.start()
        AppHost.storeAdConfig(app)
    }

    private fun store(unlockLevel: Int, strength: Int) {
        // The gameTime is set to now so the read does not count as a new day, which would refill
        // strength to 10.
        UserInfoUtils.getInstance()!!.setGameInfo(GameInfo(unlockLevel = unlockLevel, gameTime = System.currentTimeMillis()).also { it.strength = strength })
    }

    private fun play(level: Int, random: Boolean = false): GameActivity {
        val intent = Intent(app, GameActivity::class.java).putExtra("level", level).putExtra("isRandomMode", random)
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    /** Puts a hamster (or, at -1, a bomb) into the burrow and taps it as often as asked. */
    private fun tap(game: GameActivity, position: Int, level: Int, taps: Int) {
        val item = game.viewModel.burrowListAdapter.getItem(position)
        item.level = level
        // The process is reset to the hamster's level on every call, so taps from an earlier call
        // don't carry over. A bomb gets 0.
        item.process = if (level > 0) level else 0
        repeat(taps) {
            // The view holder must already be laid out at this position, or `!!` fails.
            game.binding.rvBurrow.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<View>(R.id.iv_hamster).performClick()
        }
    }

    /** Brings the score near the target, then taps a hamster: the round is won. */
    private fun win(game: GameActivity): GameWinPopupView {
        // A level 1 hamster scores 5, so setting progress to target - 5 lets one kill reach the
        // target exactly.
        game.viewModel.levelProgress.value = game.viewModel.levelTargetScore.value!! - 5
        tap(game, 0, 1, 1)
        return AppHost.popup()
    }

    @Test
    fun levelListOpensALevelForOneStrength() {
        store(unlockLevel = 3, strength = 2)
        val list = Robolectric.buildActivity(GameLevelListActivity::class.java).setup().get()
        val cells = list.binding.rvLevel
        // The list always shows 80 cells.
        assertEquals(80, cells.adapter!!.itemCount)
        assertEquals("3", cells.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_level).text)
        // With unlockLevel 3, position 2 (level 3) shows its number and position 3 (level 4) shows
        // nothing.
        assertEquals("", cells.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tv_level).text)
        cells.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertNull("a locked level opens nothing", shadowOf(list).nextStartedActivity)
        assertEquals("and costs nothing", 2, UserInfoUtils.getInstance()!!.getGameInfo().strength)
        // Position 1 opens level 2 and takes one strength: 2 - 1 = 1.
        cells.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(2, started.getIntExtra("level", 0))
        assertEquals(1, UserInfoUtils.getInstance()!!.getGameInfo().strength)
    }

    @Test
    fun levelListWithoutStrengthOpensNothing() {
        store(unlockLevel = 3, strength = 0)
        val list = Robolectric.buildActivity(GameLevelListActivity::class.java).setup().get()
        list.binding.rvLevel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(shadowOf(list).nextStartedActivity)
        assertEquals("今天体力已耗尽~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hamstersAppearAsTheTimerTicks() {
        val game = play(1)
        assertEquals("第1关", game.binding.tvLevel.text.toString())
        // Idling 800 × 20 = 16,000 lowers the countdown from 60 by 16 to 44, one step per 1,000 of
        // idle time.
        AppHost.idle(800L * 20)
        val shown = game.viewModel.burrowListAdapter.data.count { it.level != 0 }
        assertTrue(shown > 0)
        assertEquals(60L - 16, game.viewModel.downcount.value)
    }

    @Test
    fun everyBurrowAndTheBombTurnUp() {
        val burrows = HashSet<Int>()
        val kinds = HashSet<Int>()
        // One 60,000 idle may not cover every burrow and kind, so five fresh games are combined.
        // Their changed positions must reach all 25 burrows, and their levels must reach -1
        // (bomb), 0 (cleared) and 1 to 4.
        repeat(5) {
            val adapter = play(1).viewModel.burrowListAdapter
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    burrows += positionStart
                    kinds += adapter.getItem(positionStart).level
                }
            })
            AppHost.idle(60_000)
        }
        assertEquals((0 until 25).toSet(), burrows)
        assertEquals(setOf(-1, 0, 1, 2, 3, 4), kinds)
    }

    @Test
    fun tapsScoreByLevelAndBombsCost() {
        val game = play(25)
        tap(game, 24, 3, 2)
        // Process 3 minus two taps leaves 1, so nothing is scored yet.
        assertEquals("two taps leave a level 3 hamster alive", 0, game.viewModel.levelProgress.value)
        tap(game, 24, 3, 3)
        // Three taps kill a level 3 hamster for 3 × 5 = 15, and the burrow is cleared to 0.
        assertEquals(15, game.viewModel.levelProgress.value)
        assertEquals(0, game.viewModel.burrowListAdapter.getItem(24).level)
        tap(game, 0, -1, 1)
        // Progress may go negative: 15 - 27 = -12.
        assertEquals("a bomb at level 25 costs 25 + 2", 15 - 27, game.viewModel.levelProgress.value)
        // The target is level × 20 + 100, so 25 × 20 + 100 = 600.
        assertEquals(25 * 20 + 100, game.viewModel.levelTargetScore.value)
    }

    @Test
    fun reachingTheTargetWinsAndOpensTheNextLevel() {
        store(unlockLevel = 2, strength = 5)
        val game = play(2)
        val win = win(game)
        assertEquals("下一关", win.btnNext!!.text)
        win.btnNext!!.performClick()
        assertEquals(3, game.viewModel.currentLevel.value)
        assertEquals(0, game.viewModel.levelProgress.value)
        // Winning level 2 moves the game to level 3, resets progress to 0, and raises the stored
        // unlock to 3.
        assertEquals(3, UserInfoUtils.getInstance()!!.getGameInfo().unlockLevel)
    }

    @Test
    fun unlockOnlyRisesAndThereIsNoLevelPast100() {
        store(unlockLevel = 101, strength = 5)
        win(play(100)).btnNext!!.performClick()
        // A stored unlock of 101 is not lowered by winning level 100, and no level 101 is opened.
        assertEquals(101, UserInfoUtils.getInstance()!!.getGameInfo().unlockLevel)
        assertEquals("恭喜您,当前已是最后一关!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timeRunningOutShowsGameOver() {
        val game = play(1)
        // 65,000 of idle time passes the full 60 countdown with no score, so the game-over popup
        // shows 0.
        AppHost.idle(65_000)
        val over = AppHost.popup<GameOverPopupView>()
        assertEquals("0", over.tvScore!!.text.toString())
        assertEquals(1, over.bannerContainer!!.childCount)
        over.btnRestart!!.performClick()
        assertTrue(game.isFinishing)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val game = play(1)
        game.onBackPressed()
        assertFalse(game.isFinishing)
        // The confirm button of the leave dialog finishes the game.
        AppHost.popup<ConfirmPopupView>().confirmTextView.performClick()
        assertTrue(game.isFinishing)
    }

    @Test
    fun randomModePlaysAHiddenLevelAndCloses() {
        val game = play(1, random = true)
        // Random mode picks a level from 5 to 20 and hides its label. On a win, the button reads
        // "确认" and closes the game.
        assertTrue(game.viewModel.currentLevel.value!! in 5..20)
        assertEquals(View.GONE, game.binding.tvLevel.visibility)
        val win = win(game)
        assertEquals("确认", win.btnNext!!.text)
        win.btnNext!!.performClick()
        assertTrue(game.isFinishing)
    }
}
