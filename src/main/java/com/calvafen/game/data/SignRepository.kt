/*
 * SignRepository draws on two sources, an HTTP source backed by Retrofit and a local source. Each
 * is built lazily under a lock the first time it is read, so neither the network service nor local
 * storage is set up until needed.
 */
package com.calvafen.game.data

import com.calvafen.base.network.RetrofitClient
import com.calvafen.game.data.source.HttpDataSource
import com.calvafen.game.data.source.LocalDataSource
import com.calvafen.game.data.source.http.HttpDataSourceImpl
import com.calvafen.game.data.source.http.service.GameApiService
import com.calvafen.game.data.source.local.LocalDataSourceImpl
import com.calvafen.mvvmlazy.base.BaseModel

import kotlin.LazyThreadSafetyMode

/**
 * 仓库类，单一数据源
 */
class SignRepository : BaseModel(), HttpDataSource, LocalDataSource {

    /**
     * The GameApiService proxy comes from the shared RetrofitClient instance.
     */
    private val mHttpDataSource: HttpDataSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpDataSourceImpl(RetrofitClient.getInstance().create(GameApiService::class.java))
    }
    /**
     * Built only on first access, like the HTTP source.
     */
    private val mLocalDataSource: LocalDataSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LocalDataSourceImpl()
    }
}
