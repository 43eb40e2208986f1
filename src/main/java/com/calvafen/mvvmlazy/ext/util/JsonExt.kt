package com.calvafen.mvvmlazy.ext.util

import com.google.gson.Gson

/**
 * The object as JSON.
 */
fun Any?.toJson(): String = Gson().toJson(this)
