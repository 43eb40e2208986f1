/*
 * Empty implementation of LocalDataSource, created lazily by SignRepository.
 */
package com.calvafen.home.data.source.local

import com.calvafen.home.data.source.LocalDataSource

class LocalDataSourceImpl : LocalDataSource {
}
