/*
 * Implements login by passing account and password unchanged to the Retrofit HomeApiService, so
 * the result and any thrown error come straight from it.
 */
package com.calvafen.home.data.source.http

import com.calvafen.base.entity.ApiResponse
import com.calvafen.home.data.source.HttpDataSource
import com.calvafen.home.data.source.http.service.HomeApiService

class HttpDataSourceImpl(var apiService: HomeApiService) : HttpDataSource {
    override suspend fun login(account: String, password: String): ApiResponse<String> {
        return apiService.login(account,password)
    }
}
