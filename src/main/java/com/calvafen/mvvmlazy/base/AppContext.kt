package com.calvafen.mvvmlazy.base

import android.app.Application

/**
 * The application, set once at start-up (BaseModuleInit) before any screen or utility reads it.
 */
lateinit var appContext: Application
