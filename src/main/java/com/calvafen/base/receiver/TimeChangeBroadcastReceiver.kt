/*
 * On any broadcast, posts "1" to the LiveEventBus channel "non_game_time" whenever
 * DateUtils.isGameTime() returns false. The Intent itself is never read.
 */
package com.calvafen.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvafen.mvvmlazy.utils.data.DateUtils

class TimeChangeBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (!DateUtils.isGameTime()) {
            LiveEventBus.get("non_game_time", String::class.java).post("1")
        }
    }
}
