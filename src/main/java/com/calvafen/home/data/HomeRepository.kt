/*
 * Holds one app-wide SignRepository, created on first access under a lock.
 */
package com.calvafen.home.data

val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SignRepository() }
