/*
 * Carries an order number and an ad interval time, read from the order_no and ad_interval_time
 * keys.
 */
package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName

data class CreateAdOrderInfo(
    @SerializedName("order_no")
    var orderNo: String,
    @SerializedName("ad_interval_time")
    var adIntervalTime: Int
)
