/*
 * Holds app configuration read by Gson, where each SerializedName maps a JSON key such as ad_id or
 * eStatus onto a differently named field. It implements Serializable, so the whole object can be
 * serialized as one unit. The integer status flags use 0 for hidden or off and 1 for shown or on,
 * as their comments describe.
 */
package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the five ad id fields lack defaults and must be passed to the constructor. All other fields
 * have defaults: empty strings, 0 for the flags, and the string "0" for checkAnomaly.
 */
class AppConfigInfo(

    @SerializedName("ad_id")
    var ad_app_id: String,

    @SerializedName("ad_splash_id")
    var ad_splash_code_id: String,

    @SerializedName("ad_banner_id")
    var ad_banner_code_id: String,

    @SerializedName("ad_interstitial_id")
    var ad_interstitial_code_id: String,

    @SerializedName("ad_reward_video_id")
    var ad_reward_video_code_id: String,
    var service_email: String = "",
    var notice: String = "",
    var qq: String = "",

    /**
     * 是否显示未登录模式 免登录
     */
    var auth_status: Int = 0,

    /**
     * 是否显示提现 0 不显示   1 显示
     */
    var withdraw_status: Int = 0,

    /**
     * 是否显示游客模式按钮 0 不显示   1 显示
     */
    var tourist_status: Int = 0,

    @SerializedName("eStatus")
    var checkAnomaly: String = "0",
    var applogId: String = "",
    var wxAppId: String = "",

    /**
     * 是否开启支付宝授权    0 不显示   1 显示
     */
    var alipay_login_status: Int = 0,

    /**
     * 是否开启微信授权    0 不显示   1 显示
     */
    var wx_login_status: Int = 0,

    /**
     * 是否弹出填写邀请码的授权窗口  0 不显示   1 显示
     */
    var invite_code_status: Int = 0

) : Serializable {

    /**
     * Prints the ad ids, contact fields, auth_status, checkAnomaly and applogId. withdraw_status,
     * tourist_status, wxAppId and the login and invite flags are not included.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ad_app_id='").append(ad_app_id).append('\'').append(", ad_splash_code_id='")
            .append(ad_splash_code_id).append('\'').append(", ad_banner_code_id='")
            .append(ad_banner_code_id).append('\'').append(", ad_interstitial_code_id='")
            .append(ad_interstitial_code_id).append('\'').append(", ad_reward_video_code_id='")
            .append(ad_reward_video_code_id).append('\'').append(", service_email='")
            .append(service_email).append('\'').append(", notice='").append(notice).append('\'')
            .append(", qq='").append(qq).append('\'').append(", auth_status=").append(auth_status)
            .append(", checkAnomaly='").append(checkAnomaly).append('\'').append(", applogId='")
            .append(applogId).append('\'')
        // Wraps the joined pairs, for example AppConfigInfo(ad_app_id='a', ad_splash_code_id='b',
        // ...).
        return "AppConfigInfo($sb)"
    }

}
