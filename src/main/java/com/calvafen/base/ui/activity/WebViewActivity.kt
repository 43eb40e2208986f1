/*
 * Shows the web page given in the "url" extra, with the "title" extra on the title bar. An empty
 * url shows a message and closes the screen. Otherwise the WebView gets JavaScript and no
 * scrollbars, and link clicks stay in the same view. Each page that finishes loading gets its
 * images capped to the screen width through imgReset.
 */
package com.calvafen.base.ui.activity

import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.calvafen.base.R
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity
import com.calvafen.mvvmlazy.utils.common.KLog

@Route(path = "/base/WebViewActivity")
class WebViewActivity : BaseVmActivity<BaseViewModel?>() {
    var pageTitle: String?= null
    var url: String?= null
    var webView: WebView?= null
    private var TAG = "WebViewActivity"
    override fun initContentView(): Int {
        return R.layout.activity_webview
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        super.initData()
        // The launching intent must carry extras, because the non-null assertions throw without
        // them; a missing key falls back to an empty string.
        pageTitle = intent!!.extras!!.getString("title", "")
        url = intent!!.extras!!.getString("url", "")
        if(TextUtils.isEmpty(url) ){
            showMessage("Url error!")
            finish()
            return
        }
        KLog.d("url: $url")
        mTitleBar?.setTitle(pageTitle)
        webView = findViewById(R.id.webView)
        // JavaScript has to be on for the javascript: URL that imgReset injects to run.
        webView!!.settings.javaScriptEnabled=true
        webView!!.isHorizontalScrollBarEnabled=false
        webView!!.isVerticalScrollBarEnabled=false
        webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // Loading the link in this view and returning true keeps link navigation inside
                // this screen instead of passing it to another app.
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every finished page, including pages reached through links, so
                // each one gets its images resized.
                imgReset()
            }
        }
        webView!!.loadUrl(url!!)
    }
    // Scales page images down to the screen width
    fun imgReset() {
        // Setting max-width to 100% shrinks only images wider than the page, and height auto keeps
        // their aspect ratio; narrower images are left unchanged.
        webView!!.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                "for(var i=0;i<objs.length;i++)" +
                "{var img=objs[i];" +
                "img.style.maxWidth = '100%';" +
                "img.style.height = 'auto';" +
                "}" +
                "})()")
    }

}
