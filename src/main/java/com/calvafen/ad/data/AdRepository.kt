/*
 * Exposes one process-wide SignRepository, built on first access under a lock.
 */
package com.calvafen.ad.data

import kotlin.LazyThreadSafetyMode

val repository: SignRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    SignRepository()
}
