/*
 * Keeps one AppConfigInfo in the MMKV store with ID app_config_info, saved as Java-serialized
 * bytes in Base64 text and read back the same way. The public setter also writes a JSON copy to
 * the default MMKV store under Constant.APP_CONFIG, so the config lives in two stores. Access goes
 * through the lazily created singleton from getInstance, and kv opens in init, so MMKV must be
 * initialized before the first getInstance call.
 */
package com.calvafen.base.utils

import android.text.TextUtils
import android.util.Base64
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.mvvmlazy.ext.util.toJson
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException

/**
 * app config info
 *
 */
class AppConfigInfoUtils {
    private val SHARED_NAME = "app_config_info"
    var kv: MMKV

    init {
        kv = MMKV.mmkvWithID("app_config_info")
    }

    /**
     * AppConfigInfo must be Serializable: otherwise writeObject throws NotSerializableException,
     * an IOException that is only printed, and nothing is stored.
     */
    private fun setAppConfigInfo(key: String, bean: AppConfigInfo?) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var objectOutputStream: ObjectOutputStream? = null
        try {
            objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(bean)
            // The Base64.DEFAULT flag inserts line breaks, which decoding with the same flag in
            // getAppConfigInfo accepts.
            val temp: String = String(
                    Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT), charset("UTF-8")
            )
            kv.encode(key, temp)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                byteArrayOutputStream.close()
                if (objectOutputStream != null) {
                    objectOutputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An IOException in the serialized write is only printed, and the JSON copy below is still
     * written.
     */
    fun setAppConfigInfo(`object`: AppConfigInfo) {
        setAppConfigInfo(SHARED_KEY_APP_CONFIG_INFO, `object`)
        // the banner popups read the config as JSON under Constant.APP_CONFIG
        MMKV.defaultMMKV().encode(Constant.APP_CONFIG, `object`.toJson())
    }

    /**
     * Reads the store and deserializes on every access, so each call returns a new object, or null
     * when nothing is stored or the data cannot be read.
     */
    val appConfigInfo: AppConfigInfo?
        get() = getAppConfigInfo(SHARED_KEY_APP_CONFIG_INFO)

    private fun getAppConfigInfo(key: String): AppConfigInfo? {
        // A missing key becomes an empty string, so an absent value and an empty one both give
        // null.
        val mString: String = kv.decodeString(key) ?: ""
        if (!TextUtils.isEmpty(mString)) {
            val bytes: ByteArray = Base64.decode(mString, Base64.DEFAULT)
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            var objectInputStream: ObjectInputStream? = null
            try {
                objectInputStream = ObjectInputStream(byteArrayInputStream)
                // Data written by a class with a different serialVersionUID fails here with
                // InvalidClassException, an IOException, so the getter returns null.
                return objectInputStream.readObject() as AppConfigInfo
            } catch (e: StreamCorruptedException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    byteArrayInputStream.close()
                    if (objectInputStream != null) {
                        objectInputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * Affects only the app_config_info store, so the JSON copy under Constant.APP_CONFIG in the
     * default store stays.
     */
    fun remove(key: String?) {
        kv.removeValueForKey(key)
    }

    companion object {

        private val SHARED_KEY_APP_CONFIG_INFO = "app_config_info"

        /**
         * Volatile makes a thread that skips the lock see a fully built instance.
         */
        @Volatile
        private var instance: AppConfigInfoUtils? = null

        /**
         * Double-checked creation; callers still have to handle the nullable return type.
         */
        fun getInstance(): AppConfigInfoUtils? {
            // The first check avoids the lock once the instance exists, and the second check
            // inside the lock stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(AppConfigInfoUtils::class.java) {
                    if (instance == null) {
                        instance = AppConfigInfoUtils()
                    }
                }
            }
            return instance
        }
    }
}
