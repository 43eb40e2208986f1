/*
 * Pairs an integer level with a message text; both properties are mutable.
 */
package com.calvafen.base.entity

data class ExceptionInfo(

    var level: Int,

    var message: String

)
