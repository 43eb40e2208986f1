/*
 * Receives WeChat SDK callbacks and relays each result to the app over LiveEventBus. onCreate
 * builds an IWXAPI from the configured WeChat app id and hands it the launching intent, and
 * onNewIntent repeats that for a reused instance. The SDK then calls onResp, which maps the
 * response type to a kind number, posts a WeiXinEventBean on the "wechat_login" key and finishes
 * the activity.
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

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private val TAG: String = "WXEntryActivity"

    /**
     * Null until onCreate finds a non-empty app id; every later use goes through a safe call, so
     * with no id no intent is handled.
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
        // setIntent must come first so that getIntent() below returns the new intent rather than
        // the one that started the activity.
        setIntent(intent)
        iwxapi?.handleIntent(getIntent(), this)
        Log.d(TAG, "WXEntryActivity onNewIntent")
    }

    override fun onPause() {
        // Zero resource ids remove the transition animation when this screen goes away.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onReq(baseReq: BaseReq) {
        Log.d(TAG, "WXEntryActivity onReq:$baseReq")
    }

    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "WXEntryActivity onResp:$resp")
        // All three branches post to the same "wechat_login" key, and subscribers tell them apart
        // by the first argument: 1 for login, 2 for share, 3 for pay. For example, a successful
        // login with errCode 0 posts WeiXinEventBean(1, 0, code).
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            //登录操作
            Log.i(TAG, "微信登录操作.....")
            // Auth responses come back as SendAuth.Resp, whose code field carries the login
            // authorization code.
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
            // Pay results are posted as kind 3, so the bean's kind is not the SDK type.
            LiveEventBus.get<WeiXinEventBean>("wechat_login").post(
                WeiXinEventBean(
                    3,
                    resp.errCode,
                    ""
                )
            )
        }
        // Runs for every response type, including ones that match no branch and post nothing.
        finish()
    }
}
