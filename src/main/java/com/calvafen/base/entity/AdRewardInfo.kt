/*
 * Room entity in wordTable holding one ad reward record.
 */
package com.calvafen.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 广告奖励信息实体类
 */
@Entity(tableName = "wordTable")
data class AdRewardInfo(
    var orderId:String = "",//服务端给的订单id
    var transId: String = "",//交易id
    var adPlatformName: String = "",//广告平台名称
    var rewardVerify: Boolean = false,//是否有效
    var rewardAmount: String = "1",//奖励数量
    var createAt: Long = 0,
    var errorCode: String = "",
    var errorMsg: String = "",
    var remark: String = "",
) : Serializable {
    /**
     * Declared in the body, so id is left out of equals, hashCode and copy; the value 0 lets Room
     * assign a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0//table id
}
