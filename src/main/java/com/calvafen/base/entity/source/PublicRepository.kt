/*
 * Gives the app one object for server calls and for locally stored AdRewardInfo records. Each
 * network method passes its arguments unchanged to an HttpDataSourceImpl built over a Retrofit
 * PublicApiService, and each word method passes them to a LocalDataSourceImpl. Neither path adds
 * caching, retries or error handling, so any exception thrown by a Retrofit call reaches the
 * caller as is. Both sources are created lazily on first use and then shared by all later calls on
 * the same repository instance.
 */
package com.calvafen.base.entity.source

import androidx.lifecycle.LiveData
import com.calvafen.base.entity.AdRewardInfo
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
import com.calvafen.base.entity.source.http.HttpDataSource
import com.calvafen.base.entity.source.http.HttpDataSourceImpl
import com.calvafen.base.entity.source.http.PublicApiService
import com.calvafen.base.network.RetrofitClient
import com.calvafen.demo.data.source.local.LocalDataSourceImpl
import com.calvafen.mvvmlazy.base.BaseModel
import retrofit2.Call

/**
 * HttpDataSource declares no methods, so nothing below overrides anything, and callers need the
 * PublicRepository type to reach these functions.
 */
class PublicRepository : BaseModel(), HttpDataSource {
    /**
     * The Retrofit service is created on the first network call rather than at construction, and
     * the synchronized lazy makes concurrent first calls share one instance.
     */
    private val mHttpDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpDataSourceImpl(RetrofitClient.getInstance().create(PublicApiService::class.java))
    }

    /**
     * A plain lazy also defaults to synchronized mode, so the local source is likewise created
     * once, on the first word operation.
     */
    private val mLocalDataSource by lazy {
        LocalDataSourceImpl()
    }

    suspend fun getAlipayAuthInfo(): ApiResponse<String> {
        return mHttpDataSource.getAlipayAuthInfo()
    }

    suspend fun getAppConfigInfo(): ApiResponse<AppConfigInfo> {
        return mHttpDataSource.getAppConfigInfo()
    }

    suspend fun bindInviteCode(inviteCode: String): ApiResponse<Any> {
        return mHttpDataSource.bindInviteCode(inviteCode)
    }

    /**
     * Unlike the other network methods this one does not suspend: it returns an unexecuted
     * Retrofit Call, so nothing is sent until the caller runs execute() or enqueue(), and it can
     * be used outside a coroutine.
     */
    fun refreshToken(): Call<ApiResponse<Any>> {
        return mHttpDataSource.refreshToken()
    }

    suspend fun getImageVerificationCode(): ApiResponse<ImageVerificationInfo> {
        return mHttpDataSource.getImageVerificationCode()
    }

    suspend fun sendVerificationCode(
        email: String,
        event: String,
        imageVerificationId: String,
        imageVerificationCode: String
    ): ApiResponse<Any> {
        return mHttpDataSource.sendVerificationCode(
            email,
            event,
            imageVerificationId,
            imageVerificationCode
        )
    }

    suspend fun sendDeviceExceptionInfo(
        level: Int,
        exception: String
    ): ApiResponse<Any> {
        return mHttpDataSource.sendDeviceExceptionInfo(level, exception)
    }

    suspend fun getUserInfo(): ApiResponse<UserInfo> {
        return mHttpDataSource.getUserInfo()
    }

    suspend fun realnameAuth(realname: String, identityId: String): ApiResponse<Int> {
        return mHttpDataSource.realnameAuth(realname, identityId)
    }

    suspend fun checkHoliday(timeStamp: String): ApiResponse<Int> {
        return mHttpDataSource.checkHoliday(timeStamp)
    }

    suspend fun getAppVersionInfo(): ApiResponse<AppVersionInfo> {
        return mHttpDataSource.getAppVersionInfo()
    }

    suspend fun getIntroduce(type: String): ApiResponse<String> {
        return mHttpDataSource.getIntroduce(type)
    }

    suspend fun homeInfo(): ApiResponse<HomeInfo> {
        return mHttpDataSource.homeInfo()
    }

    suspend fun createAdOrder(): ApiResponse<CreateAdOrderInfo> {
        return mHttpDataSource.createAdOrder()
    }

    /**
     * The defaults exist only at this layer, so a caller passing just the order id sends ecpm "0"
     * and an empty networkName, because the lower layers require all three values.
     */
    suspend fun checkAdReward(
        adOrderId: String, ecpm: String = "0", networkName: String = ""
    ): ApiResponse<AdRewardResultInfo> {
        return mHttpDataSource.checkAdReward(adOrderId, ecpm, networkName)
    }

    suspend fun shareInfo(): ApiResponse<ShareInfo> {
        return mHttpDataSource.shareInfo()
    }

    suspend fun uploadBase64Img(base64Img: String): ApiResponse<UploadFileInfo> {
        return mHttpDataSource.uploadBase64Img(base64Img)
    }

    /**
     * The spread operator forwards the vararg array, so a call with no arguments passes an empty
     * array on rather than stopping here.
     */
    fun insertWords(vararg words: AdRewardInfo) = mLocalDataSource.insertWords(*words)

    fun updateWords(vararg words: AdRewardInfo) = mLocalDataSource.updateWords(*words)

    fun deleteWords(vararg words: AdRewardInfo) = mLocalDataSource.deleteWords(*words)

    fun deleteAllWords() = mLocalDataSource.deleteAllWords()

    fun getAllWordsLive(): LiveData<List<AdRewardInfo>> =
        mLocalDataSource.getAllWordsLive()

    fun getWordsLiveByPage(
        pageNumber: Int, pageSize: Int
    ): LiveData<List<AdRewardInfo>> =
        mLocalDataSource.getWordsLiveByPage(pageNumber, pageSize)
}
