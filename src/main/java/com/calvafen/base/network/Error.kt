/*
 * Fixed failure codes with display text that AppException copies into errCode and errorMsg. Codes
 * run from 1000 to 1006 with 1005 unused, and NETWORK_ERROR and HTTP_ERROR share one message, so
 * only key tells them apart.
 */
package com.calvafen.base.network

enum class Error(val key: Int, val value: String) {
    /**
     * 未知错误
     */
    UNKNOWN(1000, "Request failed.Please try again later"),

    /**
     * 解析错误
     */
    PARSE_ERROR(1001, "Parse error.Please try again later"),

    /**
     * 网络错误
     */
    NETWORK_ERROR(1002, "Network connection error.Please try again later"),

    /**
     * 协议出错
     */
    HTTP_ERROR(1003, "Network connection error.Please try again later"),

    /**
     * 证书出错
     */
    SSL_ERROR(1004, "Certificate error.Please try again later"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(1006, "Network connection timeout.Please try again later"),
}
