/*
 * Retrofit service whose login posts account and password as form fields to the login path and
 * suspends until the response arrives.
 */
package com.calvafen.ad.data.source.http.service

import com.calvafen.base.entity.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 网络接口服务类
 */
interface AdApiService {
    @POST("/api/gogame/user/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("account") account: String,
        @Field("password")password: String,
    ): ApiResponse<String>
}
