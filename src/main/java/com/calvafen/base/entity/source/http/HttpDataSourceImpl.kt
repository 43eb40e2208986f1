/*
 * Adapts the Retrofit-generated PublicApiService to the data-source layer by forwarding each call
 * with the same arguments and returning its result untouched. For the suspend methods, Retrofit
 * performs the request and parses the body into ApiResponse. It throws on a network failure or a
 * non-2xx status, and those exceptions pass straight through to PublicRepository. refreshToken is
 * the one method that returns a Call and leaves execution to the caller.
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

/**
 * apiService is a public var, so it can be replaced after construction, and each later call uses
 * whichever service is held at that moment.
 */
class HttpDataSourceImpl(var apiService: PublicApiService) : HttpDataSource {
    suspend fun getAlipayAuthInfo(): ApiResponse<String> {
        return apiService.getAlipayAuthInfo()
    }

    suspend fun getAppConfigInfo(): ApiResponse<AppConfigInfo> {
        return apiService.getAppConfigInfo()
    }

    suspend fun bindInviteCode(inviteCode: String): ApiResponse<Any> {
        return apiService.bindInviteCode(inviteCode)
    }

    /**
     * The returned Call can be executed only once, so running the same request again needs clone()
     * or a fresh call to this method.
     */
    fun refreshToken(): Call<ApiResponse<Any>> {
        return apiService.refreshToken()
    }

    suspend fun getImageVerificationCode(): ApiResponse<ImageVerificationInfo> {
        return apiService.getImageVerificationCode()
    }

    suspend fun sendVerificationCode(
        email: String,
        event: String,
        imageVerificationId: String,
        imageVerificationCode: String
    ): ApiResponse<Any> {
        return apiService.sendVerificationCode(
            email, event, imageVerificationId, imageVerificationCode
        )
    }

    suspend fun sendDeviceExceptionInfo(
        level: Int,
        exception: String
    ): ApiResponse<Any> {
        return apiService.sendDeviceExceptionInfo(level, exception)
    }

    suspend fun getUserInfo(): ApiResponse<UserInfo> {
        return apiService.getUserInfo()
    }

    suspend fun realnameAuth(realname: String, identityId: String): ApiResponse<Int> {
        return apiService.realnameAuth(realname, identityId)
    }

    suspend fun checkHoliday(timeStamp: String): ApiResponse<Int> {
        return apiService.checkHoliday(timeStamp)
    }

    suspend fun getAppVersionInfo(): ApiResponse<AppVersionInfo> {
        return apiService.getAppVersionInfo()
    }

    suspend fun getIntroduce(type: String): ApiResponse<String> {
        return apiService.getIntroduce(type)
    }

    suspend fun homeInfo(): ApiResponse<HomeInfo> {
        return apiService.homeInfo()
    }

    suspend fun createAdOrder(): ApiResponse<CreateAdOrderInfo> {
        return apiService.createAdOrder()
    }

    /**
     * All three arguments are required here, because the defaults for ecpm and networkName exist
     * only on PublicRepository.checkAdReward.
     */
    suspend fun checkAdReward(
        adOrderId: String, ecpm: String, networkName: String
    ): ApiResponse<AdRewardResultInfo> {
        return apiService.checkAdReward(adOrderId, ecpm, networkName)
    }

    suspend fun shareInfo(): ApiResponse<ShareInfo> {
        return apiService.shareInfo()
    }

    suspend fun uploadBase64Img(base64Img: String): ApiResponse<UploadFileInfo> {
        return apiService.uploadBase64Img(base64Img)
    }
}
