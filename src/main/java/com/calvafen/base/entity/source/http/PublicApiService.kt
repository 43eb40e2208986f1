/*
 * Declares the HTTP endpoints, and Retrofit generates the implementation at runtime. Because every
 * path starts with "/", each one resolves against the host root of the base URL and drops any path
 * segment the base URL carries. Methods marked @FormUrlEncoded send their @Field parameters as an
 * application/x-www-form-urlencoded body, and @Query parameters are appended to the URL.
 */
package com.calvafen.base.entity.source.http

import com.calvafen.base.entity.AdRewardResultInfo
import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.entity.AppVersionInfo
import com.calvafen.base.entity.CreateAdOrderInfo
import com.calvafen.base.entity.HomeInfo
import com.calvafen.base.entity.ImageVerificationInfo
import com.calvafen.base.entity.ShareInfo
import com.calvafen.base.entity.UploadFileInfo
import com.calvafen.base.entity.UserInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PublicApiService {

    @GET(value = "/api/getAliUrl")
    suspend fun getAlipayAuthInfo(): ApiResponse<String>

    @GET(value = "/api/auction/version/app")
    suspend fun getAppConfigInfo(): ApiResponse<AppConfigInfo>

    @FormUrlEncoded
    @POST(value = "/api/inviteCode")
    suspend fun bindInviteCode(@Field(value = "invite_code") inviteCode: String): ApiResponse<Any>

    @POST(value = "/api/wanlshop/user/flush_token")
    fun refreshToken(): Call<ApiResponse<Any>>

    @GET(value = "/captcha")
    suspend fun getImageVerificationCode(): ApiResponse<ImageVerificationInfo>

    /**
     * The email argument is sent under the form field name mobile and the image verification id
     * under code_rand, because the server sees only these field names, not the Kotlin parameter
     * names.
     */
    @FormUrlEncoded
    @POST(value = "/api/wanlshop/sms/send")
    suspend fun sendVerificationCode(
        @Field(value = "mobile") email: String,
        @Field(value = "event") event: String,
        @Field(value = "code_rand") imageVerificationCodeId: String,
        @Field(value = "code") imageVerificationCode: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST(value = "/api/auction/user/report")
    suspend fun sendDeviceExceptionInfo(
        @Field(value = "level") level: Int,
        @Field(value = "info") exception: String
    ): ApiResponse<Any>

    @GET(value = "/api/auction/user/user_counts")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * realname is sent as account_id and identityId as id_number.
     */
    @FormUrlEncoded
    @POST(value = "/api/wanlshop/pay/realname")
    suspend fun realnameAuth(
        @Field(value = "account_id") realname: String, @Field(value = "id_number") identityId: String
    ): ApiResponse<Int>

    /**
     * timeStamp goes into the query string, so a call with "123" requests /is_holiday?time=123.
     */
    @GET("/is_holiday")
    suspend fun checkHoliday(@Query("time") timeStamp: String): ApiResponse<Int>

    @GET(value = "/api/auction/version/update")
    suspend fun getAppVersionInfo(): ApiResponse<AppVersionInfo>

    @GET(value = "/api/introduce")
    suspend fun getIntroduce(@Query("type") type: String): ApiResponse<String>

    @GET(value = "/api/auction/user/index")
    suspend fun homeInfo(): ApiResponse<HomeInfo>

    @POST(value = "/api/auction/advert/create_advert")
    suspend fun createAdOrder(): ApiResponse<CreateAdOrderInfo>

    /**
     * Field names are case-sensitive: networkName is sent in camel case, while the other two
     * fields use underscores.
     */
    @FormUrlEncoded
    @POST(value = "/api/auction/advert/check_order")
    suspend fun checkAdReward(
        @Field("order_no") adOrderId: String, @Field("ecpm") ecpm: String, @Field("networkName") networkName: String
    ): ApiResponse<AdRewardResultInfo>

    @GET(value = "/api/auction/version/download")
    suspend fun shareInfo(): ApiResponse<ShareInfo>

    @FormUrlEncoded
    @POST(value = "/api/index/set_avatar")
    suspend fun uploadBase64Img(@Field(value = "img") base64Img: String): ApiResponse<UploadFileInfo>

}
