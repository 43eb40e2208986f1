package com.calvafen.home.data.source

/**
 * 功能: 本地数据  数据库数据与存储数据
 */
interface LocalDataSource {
}
