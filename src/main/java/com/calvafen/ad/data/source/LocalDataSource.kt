package com.calvafen.ad.data.source

/**
 * 签到模块数据库数据源接口
 */
interface LocalDataSource {
}
