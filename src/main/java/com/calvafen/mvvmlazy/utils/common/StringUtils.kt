package com.calvafen.mvvmlazy.utils.common

object StringUtils {
    /**
     * The characters from start to end, clamped to the string; null for null.
     */
    fun cutString(str: String?, start: Int, end: Int): String? {
        if (str == null) return null
        val from = start.coerceIn(0, str.length)
        // An end before start gives "": "abcdef" with 4 and 2 yields "", and a negative start
        // counts as 0.
        return str.substring(from, end.coerceIn(from, str.length))
    }

    /**
     * The trimmed string, "" for null.
     */
    fun getStringTrim(str: String?): String = str?.trim() ?: ""
}
