/*
 * Gson fills two URL strings from the download_url and register_url keys.
 */
package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName

data class ShareInfo(
    @SerializedName("download_url")
    var downloadUrl: String,
    @SerializedName("register_url")
    var registerUrl: String
)
