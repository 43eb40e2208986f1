/*
 * Persists the signed-in user's profile, a daily strength counter and a few account values in one
 * MMKV store, reached through a lazily created shared instance. UserInfo and GameInfo objects are
 * Java-serialized, Base64-encoded and kept as strings under "user_info" and "game_info". Reads
 * reverse those steps and yield null for the user, or a default for the game, when the key is
 * missing or decoding fails. The strength methods read GameInfo, which resets strength to 10 when
 * its saved time is not today, then change it and write it back. Plain values sit directly under
 * their own keys, and logOut clears the login-related ones.
 */
package com.calvafen.base.utils

import android.text.TextUtils
import android.util.Base64
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.entity.UserInfo
import com.calvafen.mvvmlazy.utils.data.DateUtils
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Calendar

class UserInfoUtils {
    private val SHARED_NAME = "user_info"
    /**
     * Every key in this class lives in this one store; the store ID and the user-info key are both
     * "user_info" but are separate names.
     */
    var kv: MMKV = MMKV.mmkvWithID(SHARED_NAME)

    /**
     * 保存对象
     */
    private fun setUserInfo(key: String, bean: UserInfo?) {
        // Serializes bean into an in-memory buffer, Base64-encodes the bytes with DEFAULT flags
        // (so line breaks are inserted) and stores the text; on an IOException nothing is written
        // and any earlier value stays.
        val outputStream = ByteArrayOutputStream()
        var objectOutputStream: ObjectOutputStream? = null
        try {
            objectOutputStream = ObjectOutputStream(outputStream)
            objectOutputStream.writeObject(bean)
            val text = String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT))
            kv.encode(key, text)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream.close()
                objectOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun setUserInfo(`object`: UserInfo) {
        // Uses the same key that getUserInfo() and logOut() use.
        setUserInfo("user_info", `object`)
    }

    fun getUserInfo(): UserInfo? {
        return getUserInfo("user_info")
    }

    /**
     * 获取对象
     */
    private fun getUserInfo(key: String): UserInfo? {
        // A missing key gives null, and TextUtils.isEmpty treats null and "" alike, so both end in
        // a null result.
        val string = kv.decodeString(key)
        if (!TextUtils.isEmpty(string)) {
            val bytes = Base64.decode(string, Base64.DEFAULT)
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            var objectInputStream: ObjectInputStream? = null
            try {
                objectInputStream = ObjectInputStream(byteArrayInputStream)
                return objectInputStream.readObject() as UserInfo
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    byteArrayInputStream.close()
                    objectInputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached on a missing key or after either caught exception, so an unreadable record makes
        // isLogin() return false.
        return null
    }

    /**
     * 保存对象
     */
    private fun setGameInfo(key: String, bean: GameInfo?) {
        // Same steps as the UserInfo writer, applied to GameInfo under the caller's key.
        val outputStream = ByteArrayOutputStream()
        var objectOutputStream: ObjectOutputStream? = null
        try {
            objectOutputStream = ObjectOutputStream(outputStream)
            objectOutputStream.writeObject(bean)
            val text = String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT))
            kv.encode(key, text)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream.close()
                objectOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun setGameInfo(`object`: GameInfo) {
        // Also called from getGameInfo(key) to persist a daily reset.
        setGameInfo("game_info", `object`)
    }

    fun currentStrength(): Int {
        // Each getGameInfo() call decodes the record again. Zero or negative stored strength
        // reports as 0; e.g. a stored -2 returns 0.
        if (getGameInfo() != null && getGameInfo().strength > 0) {
            return getGameInfo().strength
        }
        return 0
    }

    fun hasStrength(): Boolean {
        // True only when the strength, after any daily reset, is above zero.
        if (getGameInfo() != null && getGameInfo().strength > 0) {
            return true
        }
        return false
    }

    fun addStrength(strength: Int) {
        if (getGameInfo() != null) {
            // each getGameInfo() call decodes a fresh copy, so the changed one must be saved
            val gameInfo = getGameInfo()
            // Example: stored strength 10 today, so addStrength(3) saves 13. With no record yet,
            // the unsaved default of 10 is increased and becomes the first stored record.
            gameInfo.strength += strength
            setGameInfo(gameInfo)
        }
    }

    fun reduceStrength(strength: Int) {
        if (getGameInfo() != null) {
            val gameInfo = getGameInfo()
            // No lower bound: 10 minus 12 saves -2, which currentStrength reports as 0 and
            // hasStrength as false.
            gameInfo.strength -= strength
            setGameInfo(gameInfo)
        }
    }

    fun getGameInfo(): GameInfo {
        return getGameInfo("game_info")
    }

    /**
     * 获取对象
     */
    private fun getGameInfo(key: String): GameInfo {
        val string = kv.decodeString(key)
        if (!TextUtils.isEmpty(string)) {
            val bytes = Base64.decode(string, Base64.DEFAULT)
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            var objectInputStream: ObjectInputStream? = null
            try {
                objectInputStream = ObjectInputStream(byteArrayInputStream)
                val info = objectInputStream.readObject() as GameInfo
                // Daily reset: a record whose gameTime is not today gets strength 10 and the
                // current time, and is saved before returning, so later reads that day see the
                // reset value.
                if (!DateUtils.isToday(info.gameTime)) {
                    info.strength = 10
                    info.gameTime = System.currentTimeMillis()
                    setGameInfo(info)
                }
                return info
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    byteArrayInputStream.close()
                    objectInputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // This default is not saved here; a later write such as addStrength is what first stores
        // it.
        return GameInfo().apply {
            strength = 10
            gameTime = Calendar.getInstance().timeInMillis
        }
    }

    fun getAuth(): String? {
        // A missing key yields "" rather than null.
        return kv.decodeString("auth", "")
    }

    fun setAuth(data: String?) {
        kv.encode("auth", data)
    }

    fun getTotalAdReward(): Double {
        return kv.decodeDouble("total_ad_reward", 0.0)
    }

    fun setTotalAdReward(data: Double) {
        kv.encode("total_ad_reward", data)
    }

    fun getTodayAdReward(): Double {
        return kv.decodeDouble("today_ad_reward", 0.0)
    }

    fun setTodayAdReward(data: Double) {
        kv.encode("today_ad_reward", data)
    }

    fun getTodayTime(): Long {
        // today_time and both ad reward values are only read and written here; nothing in this
        // class resets them on a date change.
        return kv.decodeLong("today_time", 0)
    }

    fun setTodayTime(data: Long) {
        kv.encode("today_time", data)
    }

    fun remove(key: String) {
        kv.removeValueForKey(key)
    }

    fun isLogin(): Boolean {
        // Depends only on a decodable UserInfo; the auth key is not consulted.
        return getUserInfo() != null;
    }

    fun isSkipBindInviteCode(): Boolean {
        return kv.decodeBool("isSkipBindInviteCode", false);
    }

    fun setSkipBindInviteCode(data: Boolean) {
        kv.encode("isSkipBindInviteCode", data);
    }

    fun logOut() {
        // The ad reward values and today_time are not removed, so they survive logout.
        remove("isSkipBindInviteCode")
        remove("game_info")
        remove("user_info")
        remove("auth")
    }

    companion object {
        @Volatile
        private var instance: UserInfoUtils? = null
        fun getInstance(): UserInfoUtils? {
            // Double-checked locking: the outer check skips the lock once an instance exists, the
            // inner one stops two threads that both saw null from each creating one, and @Volatile
            // makes the assignment visible to other threads.
            if (null == instance) {
                synchronized(UserInfoUtils::class.java) {
                    if (null == instance) {
                        instance = UserInfoUtils()
                    }
                }
            }
            return instance
        }
    }
}
