/*
 * Turns a server response, a plain value or a thrown error into a ResultState and sets it on a
 * MutableLiveData. A response becomes Success when isSuccess holds; otherwise it becomes an Error
 * carrying its code and message.
 */
package com.calvafen.base.network.state

import androidx.lifecycle.MutableLiveData
import com.calvafen.base.network.AppException
import com.calvafen.base.network.ExceptionHandle
import com.calvafen.mvvmlazy.http.BaseResponse

/**
 * 描述　:  拓展结果类
 */

//解析服务器请求结果
 fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    // Setting value rather than posting it delivers the result to observers at once, so LiveData
    // requires this call to be made on the main thread.
    value =
        if (result.isSuccess) {
            ResultState.onAppSuccess(result.responseData)
        } else {
            ResultState.onAppError(AppException(result.responseCode, result.responseMsg))
        }
}

//解析服务器请求结果
 fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    value = ResultState.onAppSuccess(result)
}

//解析异常
 fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    value = ResultState.onAppError(ExceptionHandle.handleException(e))
}

/**
 * A request's outcome: its data, or the error.
 */
sealed class ResultState<out T> {
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Success<out T>(val data: T) : ResultState<T>()
    /**
     * Error extends ResultState<Nothing>, and because T is declared out, it can stand in for a
     * ResultState of any type.
     */
    data class Error(val error: AppException) : ResultState<Nothing>()
}
