/*
 * Empty implementation of LocalDataSource; it adds no local storage behaviour.
 */
package com.calvafen.ad.data.source.local

import com.calvafen.ad.data.source.LocalDataSource

class LocalDataSourceImpl : LocalDataSource {
}
