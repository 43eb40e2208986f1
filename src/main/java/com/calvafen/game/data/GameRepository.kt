/*
 * Holds one SignRepository for the module, built on first access under a lock so concurrent
 * callers share one instance.
 */
package com.calvafen.game.data

import kotlin.LazyThreadSafetyMode

val repository: SignRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SignRepository() }
