/*
 * Declares a game API service with no endpoints, which HttpDataSourceImpl receives through its
 * constructor.
 */
package com.calvafen.game.data.source.http.service

interface GameApiService {
}
