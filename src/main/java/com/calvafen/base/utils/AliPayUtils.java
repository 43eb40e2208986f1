/*
 * Runs Alipay payment and authorization on new threads and publishes each result as an
 * AliPayResult on a LiveEventBus channel, alipay_pay or alipay_login.
 */
package com.calvafen.base.utils;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calvafen.mvvmlazy.utils.common.KLog;

import java.util.Map;

/**
 * 支付宝支付工具类
 */
public class AliPayUtils {

    /**
     * 支付接口
     *
     * @param orderInfo
     */
    public static void pay(final Context context, final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The context must be an Activity; the cast happens on the worker thread, so any
                // other Context throws there rather than at the caller.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 is a blocking SDK call, which is why it runs on this new thread rather
                // than the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                KLog.INSTANCE.d("TAG", "alipay:" + result.toString());
                //发送消息
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LiveEventBus.get("alipay_pay").post(new AliPayResult(result, true));
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝账户授权业务
     *
     * @param authInfo
     */
    public static void login(final Context context, final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask((Activity) context);
                Map<String, String> result = authTask.authV2(authInfo, true);
                // Unlike pay, the login result is posted directly from the worker thread.
                LiveEventBus.get("alipay_login").post(new AliPayResult(result, true));
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
