/*
 * Implements the member-less HTTP data source contract and keeps the supplied GameApiService in a
 * publicly reassignable property.
 */
package com.calvafen.game.data.source.http

import com.calvafen.game.data.source.HttpDataSource
import com.calvafen.game.data.source.http.service.GameApiService

class HttpDataSourceImpl(var apiService: GameApiService): HttpDataSource {
}
