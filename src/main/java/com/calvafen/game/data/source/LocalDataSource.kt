/*
 * Declares an empty local data source contract; LocalDataSourceImpl implements it.
 */
package com.calvafen.game.data.source

interface LocalDataSource {
    
}
