/*
 * Declares the suspending login call that SignRepository and HttpDataSourceImpl implement,
 * returning the server reply wrapped in ApiResponse.
 */
package com.calvafen.home.data.source

import com.calvafen.base.entity.ApiResponse
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 功能: http请求
 */
interface HttpDataSource {
    @FormUrlEncoded
    @POST("/api/gogame/user/login")
    suspend fun login(@Query("account") account: String,@Query("password") password: String): ApiResponse<String>
}
