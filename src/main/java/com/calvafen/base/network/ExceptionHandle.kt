/*
 * Turns any throwable from a network call into an AppException tagged with an Error category; the
 * request helper passes the result to its error callback.
 */
package com.calvafen.base.network

import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * A null throwable matches no is-check, so it becomes Error.UNKNOWN with a null cause.
 * SocketTimeoutException extends InterruptedIOException, so it lands on TIMEOUT_ERROR.
 */
object ExceptionHandle {
    /**
     * What went wrong, as the app tells it: an AppException stays as it is.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(Error.HTTP_ERROR, e)
        is JsonParseException, is JSONException, is ParseException -> AppException(Error.PARSE_ERROR, e)
        is ConnectException, is UnknownHostException -> AppException(Error.NETWORK_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        is InterruptedIOException -> AppException(Error.TIMEOUT_ERROR, e)
        else -> AppException(Error.UNKNOWN, e)
    }
}
