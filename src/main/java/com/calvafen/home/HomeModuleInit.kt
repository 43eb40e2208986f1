/*
 * Registers a startup Initializer that only logs a debug message when created and declares no
 * dependencies on other initializers.
 */
package com.calvafen.home

import android.content.Context
import androidx.startup.Initializer
import com.calvafen.mvvmlazy.utils.common.KLog

class HomeModuleInit : Initializer<Unit> {
    override fun create(context: Context) {
        KLog.d("HomeModuleInit-single")
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
