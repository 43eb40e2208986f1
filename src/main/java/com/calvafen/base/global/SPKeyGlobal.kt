/*
 * String key constants for key-value storage, kept in one object so every read and write uses the
 * same name; changing a value orphans data already saved under the old key.
 */
package com.calvafen.base.global

/**
 * SharedPreferences的key，项目中所有key要往此类中保存
 */
object SPKeyGlobal {
    /**
     * 请求凭证key
     */
    const val AUTH = "auth"
    const val GAME_INFO = "game_info"

    /**
     * 用户信息
     */
    const val USER_INFO = "user_info"
    const val USER_ID = "user_id"

    /**
     * 设备id
     */
    const val DEVICE_ID = "d_id"
    const val TOTAL_AD_REWARD = "total_ad_reward"
    const val TODAY_AD_REWARD = "today_ad_reward"
    const val TODAY_TIME = "today_time"
    const val APP_CONFIG_INFO = "app_config_info"
    const val SKIP_BIND_INVITE_CODE = "isSkipBindInviteCode"
}
