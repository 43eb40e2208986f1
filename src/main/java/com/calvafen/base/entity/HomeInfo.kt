package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName

/**
 *
 * @property balance  余额
 * @property redpack  红包
 * @property comm  佣金
 * @property withdrawal  提现数量
 * @property adNum  广告可点击数量
 * @property watchedAdNum  已点击广告数量
 */
data class HomeInfo(
    var balance: Int,
    var redpack: Int,
    var comm: Int,
    var withdrawal: String,
    @SerializedName("ad_interval_time")
    var adIntervalTime:Int,

    @SerializedName("ad_reward_day_max_num")
    var adNum: Int,

    @SerializedName("ad_count")
    var watchedAdNum: Int,
    @SerializedName("index_ad")
    var tips: String
)
