/*
 * Wraps a server reply's status code, message and optional payload, and exposes them through the
 * BaseResponse accessors.
 */
package com.calvafen.base.entity

import com.calvafen.mvvmlazy.http.BaseResponse

data class ApiResponse<T>(
    val status: Int,
    val msg: String,
    val data: T?
) : BaseResponse<T>() {

    override fun isSuccess(): Boolean {
        // Only status 1 counts as success; every other code, including 0, is a failure.
        return status == 1
    }

    override fun getResponseCode(): Int {
        return status
    }

    override fun getResponseData(): T? {
        return data
    }

    override fun getResponseMsg(): String? {
        return msg
    }

}
