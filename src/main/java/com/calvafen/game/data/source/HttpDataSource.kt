/*
 * Declares an empty HTTP data source contract; HttpDataSourceImpl implements it.
 */
package com.calvafen.game.data.source

interface HttpDataSource {
    
}
