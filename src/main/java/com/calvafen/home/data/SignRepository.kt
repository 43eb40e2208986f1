/*
 * Repository that serves login by delegating to a Retrofit-backed HTTP source. Its HTTP and local
 * sources are each created lazily under a lock on first use, so concurrent first calls share one
 * instance.
 */
package com.calvafen.home.data

import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.network.RetrofitClient
import com.calvafen.home.data.source.HttpDataSource
import com.calvafen.home.data.source.LocalDataSource
import com.calvafen.home.data.source.http.HttpDataSourceImpl
import com.calvafen.home.data.source.http.service.HomeApiService
import com.calvafen.home.data.source.local.LocalDataSourceImpl
import com.calvafen.mvvmlazy.base.BaseModel

class SignRepository : BaseModel(), HttpDataSource, LocalDataSource {
    private val mHttpDataSource: HttpDataSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpDataSourceImpl(RetrofitClient.getInstance().create(HomeApiService::class.java))
    }

    private val mLocalDataSource: LocalDataSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LocalDataSourceImpl()
    }

    /**
     * Returns the HTTP source's response unchanged, so any network or parsing error reaches the
     * caller.
     */
    override suspend fun login(account: String, password: String): ApiResponse<String> {
        return mHttpDataSource.login(account, password)
    }
}
