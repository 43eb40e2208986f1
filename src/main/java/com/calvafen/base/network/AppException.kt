/*
 * Wraps a request failure as an error code, display message and log text, built from an Error
 * entry or from raw values.
 */
package com.calvafen.base.network

class AppException : Exception {
    var errorMsg: String // 错误消息
    var errorLog: String? // 错误日志
    var throwable: Throwable? = null
    var errCode: Int = 0 //错误码

    /**
     * No message is passed to Exception here, so getMessage() is null; callers read errorMsg
     * instead.
     */
    constructor(error: com.calvafen.base.network.Error, e: Throwable?) : super() {
        this.errCode = error.key
        this.errorMsg = error.value
        this.errorLog = e?.message
        this.throwable = e
    }

    constructor(
        errCode: Int, error: String?, errorLog: String? = "", throwable: Throwable? = null
    ) : super(error) {
        this.errCode = errCode
        this.errorMsg = error ?: "Request failed.Please try again later"
        // Only a null errorLog copies errorMsg; the default empty string is kept as is.
        this.errorLog = errorLog ?: errorMsg
        this.throwable = throwable
    }

}
