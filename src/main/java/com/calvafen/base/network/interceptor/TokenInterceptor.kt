/*
 * Adds game, device, token and language headers to each outgoing OkHttp request, sends it, then
 * parses the response body to check for a status of -2. In that case it synchronously calls the
 * refresh-token endpoint, stores the new token through UserInfoUtils and retries the request once
 * with it. If the refresh does not return status 1, it routes to the login page and returns the
 * original response. isTokenExpired buffers the body and parses a clone so the caller can still
 * read it, and reports parse failures to Bugly.
 */
package com.calvafen.base.network.interceptor

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvafen.base.R
import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.entity.source.publicRepository
import com.calvafen.base.utils.MyDeviceIdUtils
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.common.KLog
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // 提交到服务器的参数
        builder.addHeader("gameid", appContext.getString(R.string.game_id))
        builder.addHeader("deviceToken", MyDeviceIdUtils.getInstance()!!.getDeviceId())
        val token = UserInfoUtils.getInstance()?.getAuth()
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token!!)
        }
        // 多语言设置
        val language: String? =
            MMKV.defaultMMKV().decodeString("language", "simplified_chinese")
        // Only the stored value english selects zh-en; a missing key falls back to
        // simplified_chinese and so to zh-cn.
        if (language == "english") {
            builder.addHeader("lang", "zh-en")
        } else {
            builder.addHeader("lang", "zh-cn")
        }
        var request = builder.build()
        /**
         * 请求接口
         */
        var response = chain.proceed(request)
        /**
         * 请求结果校验
         */
        val errorBodyStr = isTokenExpired(request, response)
        if (errorBodyStr != null && errorBodyStr.status == -2) {
            //token过期 开始刷新token并保存 重新构建请求 增加新的token
            KLog.d("token过期 请求刷新")
            val body = publicRepository.refreshToken()
                .execute().body()
            if (body != null && body.status == 1) {
                val newToken = body.data as String
                UserInfoUtils.getInstance()?.setAuth(newToken)
                KLog.d("刷新请求的token------->")
                // Reusing the builder keeps the gameid, deviceToken and lang headers; only the
                // token header is swapped.
                request = builder
                    .removeHeader("token")//移除旧的
                    .addHeader("token", newToken)//添加新的
                    .build()
                // The first response is closed before proceed is called again, and the retried
                // response is returned without being checked, so at most one refresh happens per
                // request.
                response.close()
                return chain.proceed(request)
            }
            //刷新失败 踢到登录页
            ARouter.getInstance().build("/sign/accountLogin").navigation()
        }
        return response
    }

    private fun isTokenExpired(
        request: Request,
        response: Response
    ): ApiResponse<*>? {
        val requestUrl = request.url.toString()
        // 上报时不带登录凭证
        val heads = request.headers.newBuilder().removeAll("token").build().toString()
        var sendBodyStr = ""
        if (request.body is FormBody) {
            val stringBuilder = StringBuilder()
            val body = request.body as FormBody?
            if (body == null || body.size == 0) {
                stringBuilder.append("")
            } else {
                val size = body.size
                for (j in 0 until size) {
                    stringBuilder.append(body.encodedName(j) + "=" + body.encodedValue(j) + "&")
                }
                // Drops the trailing separator, e.g. a=1&b=2& becomes a=1&b=2.
                stringBuilder.delete(stringBuilder.length - 1, stringBuilder.length)
            }
            sendBodyStr = stringBuilder.toString()
        }
        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        val source = responseBody.source()
        try {
            // If buffering fails the exception is only printed, so parsing continues with whatever
            // bytes were buffered.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val buffer = source.buffer

        var charset = Charset.forName("UTF-8")
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(charset)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }
        var data: ApiResponse<*>? = null
        // A zero length leaves data null, which intercept treats as not expired; an unknown length
        // of -1 is still parsed.
        if (contentLength != 0L) {
            // Reading a clone leaves the response buffer unread, so the caller still gets the full
            // body.
            val clone = buffer.clone()
            val body = clone.readString(charset)
            try {
                data = Gson().fromJson(
                    body,
                    object : TypeToken<ApiResponse<Any>>() {}.type
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                //上报异常
                val exception = Exception(
                    "requestUrl:" + requestUrl
                            + ", heads:" + heads
                            + ", body:" + sendBodyStr
                            + ", data:" + body
                )
                CrashReport.postCatchedException(exception)
                // The substitute status 500 is not -2, so a malformed body never triggers a
                // refresh.
                data = ApiResponse<Any>(500, "数据转换异常：$body", null)
            }
        }
        return data
    }
}
