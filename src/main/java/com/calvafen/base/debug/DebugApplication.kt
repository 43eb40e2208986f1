/*
 * Application subclass that adds nothing beyond the platform onCreate.
 */
package com.calvafen.base.debug

import android.app.Application

class DebugApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
