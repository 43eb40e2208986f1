/*
 * Gson fills uniqid and the image content from the uniqid and content keys.
 */
package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImageVerificationInfo(
    @SerializedName("uniqid")
    var uniqid: String,
    @SerializedName("content")
    var sImageBase64: String
) : Serializable
