/*
 * Adapts an injected AdApiService to HttpDataSource: login passes both arguments straight to the
 * service and returns its ApiResponse as is.
 */
package com.calvafen.ad.data.source.http

import com.calvafen.ad.data.source.HttpDataSource
import com.calvafen.ad.data.source.http.service.AdApiService
import com.calvafen.base.entity.ApiResponse

/**
 * 网络请求操作实现类
 */
class HttpDataSourceImpl(var apiService: AdApiService) : HttpDataSource {
    override suspend fun login(account: String, password: String): ApiResponse<String> {
        return apiService.login(account,password)
    }

}
