package com.calvafen.base.utils

object Constant {

    /**
     * login token
     */
    const val USER_TOKEN = "user_token"

    /**
     * go into non game time
     */
    const val NON_GAME_TIME = "non_game_time"

    /**
     * enable app privacy agreement
     */
    const val ENABLE_PRIVACY_AGREEMENT = "enable_privacy_agreement"

    const val baseUrl = "https://www.app-backend.example"
    const val privacyUrl = "https://www.app-backend.example/privacy_policy/"

    /**
     * wechat login
     */
    const val WECHAT_LOGIN = "wechat_login"

    /**
     * ali pay
     */
    const val ALIPAY_PAY = "alipay_pay"

    /**
     * ali login
     */
    const val ALIPAY_LOGIN = "alipay_login"

    /**
     * reward video request code
     */
    const val REQUEST_CODE_REWARD_VIDEO = 257

    /**
     * interstitial request code
     */
    const val REQUEST_CODE_INTERSTITIAL = 258

    /**
     * current game time
     */
    var CURRENT_TIME = 0

    /**
     * app config
     */
    const val APP_CONFIG = "app_config"

    /**
     * image url
     */
    const val IMAGE_URL = "https://files.example/api/file/download?action=view&path="
}
