/*
 * Forwards login to an HTTP source that wraps a Retrofit proxy of AdApiService, and also
 * implements the empty local-source interface. Both sources are built lazily under a lock, so the
 * Retrofit proxy is only created on first use.
 */
package com.calvafen.ad.data

import com.calvafen.ad.data.source.HttpDataSource
import com.calvafen.ad.data.source.LocalDataSource
import com.calvafen.ad.data.source.http.HttpDataSourceImpl
import com.calvafen.ad.data.source.http.service.AdApiService
import com.calvafen.ad.data.source.local.LocalDataSourceImpl
import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.network.RetrofitClient
import com.calvafen.mvvmlazy.base.BaseModel
import kotlin.LazyThreadSafetyMode

/**
 * 签到模块仓库类
 */
class SignRepository : BaseModel(), HttpDataSource, LocalDataSource {

    private val mHttpDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        HttpDataSourceImpl(RetrofitClient.getInstance().create(AdApiService::class.java))
    }

    private val mLocalDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        LocalDataSourceImpl()
    }

    /**
     * Returns the server's ApiResponse unchanged; any exception from the suspend call propagates
     * to the caller.
     */
    override suspend fun login(account: String, password: String): ApiResponse<String> {
        return mHttpDataSource.login(account,password)
    }
}
