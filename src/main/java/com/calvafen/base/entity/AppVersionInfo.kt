/*
 * Holds app update details read by Gson, mapping snake_case keys such as update_status and
 * android_url onto camelCase fields.
 */
package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two numeric fields default to 0, while the three string fields have no default and must be
 * passed to the constructor.
 */
class AppVersionInfo(

    @SerializedName("update_status")
    var updateStatus: Int = 0,

    @SerializedName("version_code")
    var versionCode: Int = 0,

    @SerializedName("version_name")
    var versionName: String,

    @SerializedName("content")
    var modifyContent: String,

    @SerializedName("android_url")
    var downloadUrl: String

) : Serializable {

    override fun toString(): String {
        val sb = StringBuilder()
        // Prints all five fields and puts the string values in single quotes.
        sb
            .append("updateStatus=").append(updateStatus)
            .append(", versionCode=").append(versionCode)
            .append(", versionName='").append(versionName).append('\'')
            .append(", modifyContent='").append(modifyContent).append('\'')
            .append(", downloadUrl='").append(downloadUrl).append('\'')

        return "AppVersionInfo($sb)"

    }

}
