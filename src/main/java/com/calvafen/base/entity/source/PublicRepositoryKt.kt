/*
 * Exposes one shared PublicRepository, created on first access under a lock.
 */
@file:JvmName("PublicRepositoryKt")

package com.calvafen.base.entity.source

val publicRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    PublicRepository()
}
