/*
 * Pairs a fixed id with a path that can be reassigned, and is serializable.
 */
package com.calvafen.base.entity

import java.io.Serializable

data class UploadFileInfo(val id: Long, var path: String) : Serializable {

}
