/*
 * Receives the WeChat SDK's result callbacks with the same flow as WXEntryActivity. onCreate
 * creates an IWXAPI from the configured app id and passes it the intent, and onNewIntent
 * re-dispatches any new intent. onResp then posts a WeiXinEventBean on the "wechat_login" key
 * before finishing.
 */
package org.telmefen.feizhugongmen.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvafen.base.entity.WeiXinEventBean
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.AppManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private val TAG: String = "WXPayEntryActivity"
    /**
     * Stays null when the config has no app id or an empty one, and the safe calls then skip
     * intent handling entirely.
     */
    private var iwxapi: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId: String? = AppConfigInfoUtils.getInstance()?.appConfigInfo?.wxAppId
        if (!TextUtils.isEmpty(appId)) {
            iwxapi = WXAPIFactory.createWXAPI(AppManager.getAppManager().currentActivity(), appId, true)
            iwxapi?.handleIntent(getIntent(), this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent first makes getIntent() hand the SDK the new callback data.
        setIntent(intent)
        iwxapi?.handleIntent(getIntent(), this)
        Log.d(TAG, "WXEntryActivity onNewIntent")
    }

    override fun onPause() {
        // Passing 0 for both animations makes the exit instant.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onReq(baseReq: BaseReq) {
        Log.d(TAG, "WXEntryActivity onReq:$baseReq")
    }

    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "WXEntryActivity onResp:$resp")
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            //登录操作
            Log.i(TAG, "微信登录操作.....")
            // The cast relies on auth-type responses being SendAuth.Resp, and the authorization
            // code taken from it becomes the bean's third value.
            val authResp: SendAuth.Resp = resp as SendAuth.Resp
            LiveEventBus.get<WeiXinEventBean>("wechat_login").post(
                WeiXinEventBean(
                    1,
                    resp.errCode,
                    authResp.code
                )
            )
        } else if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            //分享操作
            Log.i(TAG, "微信分享操作.....")
            // Share results carry no payload, so an empty string fills the code slot; for example,
            // a share with errCode 0 posts WeiXinEventBean(2, 0, "").
            LiveEventBus.get<WeiXinEventBean>("wechat_login").post(
                WeiXinEventBean(
                    2,
                    resp.errCode,
                    ""
                )
            )
        } else if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //支付操作
            Log.i(TAG, "微信支付操作.....")
            // Pay results are posted with kind 3 on the shared "wechat_login" key, not with the
            // SDK type.
            LiveEventBus.get<WeiXinEventBean>("wechat_login").post(
                WeiXinEventBean(
                    3,
                    resp.errCode,
                    ""
                )
            )
        }
        // Reached after any response, matched or not, so the activity closes once the SDK has
        // delivered its callback.
        finish()
    }
}
