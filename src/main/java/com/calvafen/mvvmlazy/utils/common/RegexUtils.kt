package com.calvafen.mvvmlazy.utils.common

object RegexUtils {
    /**
     * An 18-character mainland ID: a six-digit area code (not starting with 0), a birth date
     * 18xx to 20xx, a three-digit sequence and a check digit or X.
     */
    private val ID_CARD_18 =
        Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$")

    /**
     * Format only: the check digit is not computed, and day 31 passes in any month.
     */
    fun isIDCard18(input: CharSequence?): Boolean = input != null && ID_CARD_18.matches(input)
}
