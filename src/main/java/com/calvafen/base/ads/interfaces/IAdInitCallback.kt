/*
 * Callback pair reporting ad initialization success, or failure with code and message.
 */
package com.calvafen.base.ads.interfaces

interface IAdInitCallback {
    /**
     * 初始化成功
     */
    fun onSuccess()
    /**
     * 初始化失败
     */
    fun onFail(code:Int,message:String?)
}
