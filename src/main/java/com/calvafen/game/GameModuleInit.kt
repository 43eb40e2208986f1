/*
 * App Startup initializer for the game module, whose create only writes a log line.
 */
package com.calvafen.game

import android.content.Context

import androidx.startup.Initializer

import com.calvafen.mvvmlazy.utils.common.KLog

class GameModuleInit : Initializer<Unit> {

    override fun create(context: Context) {
        KLog.d("Game组件初始化")
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // An empty list means it runs without waiting on other initializers.
        return mutableListOf()
    }
}
