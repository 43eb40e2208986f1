package com.calvafen.base.entity

/**
 * A WeChat result on the bus: kind 1 login, 2 share, 3 pay; the SDK's error code; the login code.
 */
data class WeiXinEventBean(val kind: Int, val errCode: Int, val code: String?)
