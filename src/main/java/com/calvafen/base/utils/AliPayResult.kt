package com.calvafen.base.utils

/**
 * An Alipay answer: its result status, result and memo, and whether it came from pay or auth.
 */
class AliPayResult(rawResult: Map<String, String>?, val isPay: Boolean) {
    /**
     * A null map or a missing key leaves the field null.
     */
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    /**
     * The braces are literal text around each value; a null value prints as {null}.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
