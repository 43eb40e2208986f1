package com.calvafen.base.network

import com.calvafen.base.network.interceptor.TokenInterceptor
import com.calvafen.base.utils.Constant
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit with Gson on OkHttp with the token headers. The server is Constant.baseUrl, or the
 * system property app.base.url when it is set.
 */
class RetrofitClient private constructor() {
    /**
     * Retrofit rejects a base URL whose path does not end in '/', so the property value needs it
     * too. Both timeouts are 20 s.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("app.base.url") ?: Constant.baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(TokenInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Every service shares one OkHttp client, and with it one connection pool and the token
     * interceptor.
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        // This lazy is synchronized, so the client is built once, on the first getInstance, even
        // under concurrent calls.
        private val client by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitClient() }

        fun getInstance(): RetrofitClient = client
    }
}
