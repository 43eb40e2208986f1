package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @property pid 用户编号
 * @property email 邮箱
 * @property mobile 手机号
 * @property password 密码
 * @property nickname 昵称

 * @property is_auth 是否认证 0-未完成认证 1-已通过 3-审核中 4-审核不通过

 * @property token User Token
 * @property level_name VIP等级
 * @property level_time VIP有效期
 * @property coin 余额
 * @property score 用户分数
 * @property invite_code 好友邀请码
 * @property share_img_url 分享图片路径
 */
class UserInfo(
    var id: Long,
    var pid: Long,
    var email: String,
    var mobile: String,
    var password: String = "",
    var nickname: String,

    @SerializedName("avatar")
    var avatar_url: String,
    var age: Int,
    var is_auth: Int, //是否认证 0-未完成认证 1-已通过 3-审核中 4-审核不通过
    var token: String, //User Token
    @SerializedName("level")
    var level_name: String, //VIP等级
    var level_time: String, //VIP有效期
    @SerializedName("balance")
    var coin: Int, //Integer 代币
    var redpack: Int,
    @SerializedName("comm")
    var commission: Int,
    @SerializedName("total_balance")
    var total_balance: Int,
    @SerializedName("recharge_balance")
    var total_recharge: String,
    var score: String, //用户分数
    var invite_code: String, //好友邀请码
    @SerializedName("share_img")
    var share_img_url: String,
    var create_time: String
) : Serializable {
    /**
     * The output includes token, email and mobile in plain text, so anything logging this string
     * also records them. password is left out. Numeric fields such as id and coin are also wrapped
     * in quotes.
     */
    override fun toString(): String {
        // The fields pid, age, redpack, commission, total_balance and total_recharge are left out
        // of this string.
        val sb = StringBuilder()
        sb.append("UserInfo(")
        sb.append("id='")
        sb.append(id)
        sb.append("', email='")
        sb.append(email)
        sb.append("', mobile='")
        sb.append(mobile)
        sb.append("', nickname='")
        sb.append(nickname)
        sb.append("', avatar_url='")
        sb.append(avatar_url)
        sb.append("', is_auth=")
        sb.append(is_auth)
        sb.append(", token='")
        sb.append(token)
        sb.append("', level_name='")
        sb.append(level_name)
        sb.append("', level_time='")
        sb.append(level_time)
        sb.append("', coin='")
        sb.append(coin)
        sb.append("', score='")
        sb.append(score)
        sb.append("', invite_code='")
        sb.append(invite_code)
        sb.append("', share_img_url='")
        sb.append(share_img_url)
        sb.append("', create_time='")
        sb.append(create_time)
        sb.append("')")
        return sb.toString()
    }
}
