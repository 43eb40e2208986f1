package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 广告奖励详情
 */
data class AdRewardResultInfo(
    val id: String,
    //金币余额
    @SerializedName("balance")
    val rewardCoin: Int,
    //红包余额
    @SerializedName("redpack")
    val rewardRedpack: Int
) : Serializable
