/*
 * Retrofit definition of the login request: a form-encoded POST sending account and password as
 * form fields, parsed into ApiResponse<String>.
 */
package com.calvafen.home.data.source.http.service

import com.calvafen.base.entity.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeApiService {
    @FormUrlEncoded
    @POST("/api/gogame/user/login")
    suspend fun login(@Field("account") account: String,@Field("password") password: String): ApiResponse<String>
}
