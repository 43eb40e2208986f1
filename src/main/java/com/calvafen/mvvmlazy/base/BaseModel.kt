package com.calvafen.mvvmlazy.base

/**
 * Base of the repositories.
 */
open class BaseModel
