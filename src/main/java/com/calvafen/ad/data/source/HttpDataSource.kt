/*
 * Declares the login contract that SignRepository and HttpDataSourceImpl implement; actual
 * requests go through the AdApiService proxy, not this interface.
 */
package com.calvafen.ad.data.source

import com.calvafen.base.entity.ApiResponse
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 签到模块网络数据源接口
 */
interface HttpDataSource {
    @POST("/api/gogame/user/login")
    @FormUrlEncoded
    suspend fun login(
        @Query("account")account: String,
        @Query("password")password: String,
    ): ApiResponse<String>
}
