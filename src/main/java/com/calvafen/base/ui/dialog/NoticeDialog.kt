/*
 * Shows an HTML string in a WebView inside a centered popup with one confirm button that dismisses
 * it. The string is kept from construction and loaded in onCreate, only after the WebView settings
 * are applied.
 */
package com.calvafen.base.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.webkit.WebView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.calvafen.base.R

/**
 * 格式化文本，url 可点击
 */
class NoticeDialog(context: Activity, sHtml: String) : CenterPopupView(context) {
    var sHtml: String
    var tvConfirm: TextView? = null
    var webView: WebView? = null
    init {
        this.sHtml = sHtml
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice
    }

    override fun onCreate() {
        super.onCreate()
        webView = findViewById(R.id.webView)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvConfirm!!.setOnClickListener { dismiss() }
        initWebView()
        loadHtml(sHtml)
    }

    private fun initWebView() {
        // JavaScript must be on, or the onload script that loadHtml prepends would not run and
        // images would keep their own size.
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * Prepends a script that, on page load, sets every img to 100% width with auto height so
     * images fit the dialog. An empty string returns early and leaves the WebView blank.
     */
    private fun loadHtml(content: String) {
        if(TextUtils.isEmpty(content)){
            return
        }
        //处理适配图片的问题
        val realContent = ("<script type='text/javascript'> "
                + "\n"
                + "window.onload = function()\n"
                + "{var \$img = document.getElementsByTagName('img');for(var p in  \$img){\$img[p]." +
                "style.width = '100%'; \$img[p].style.height ='auto'}}"
                + "</script>" + content)

        // The about:blank base gives relative links in the content nothing to resolve against.
        webView!!.loadDataWithBaseURL("about:blank", realContent, "text/html", "UTF-8", null)
    }
}
