/*
 * Gives an empty implementation of the member-less local data source contract.
 */
package com.calvafen.game.data.source.local

import com.calvafen.game.data.source.LocalDataSource

class LocalDataSourceImpl : LocalDataSource {
}
