/*
 * Wraps MDK.cache as a typed key-value store whose keys are prefixed by a group enum constant.
 * Writes pass through put to putToSdkCache, which picks a typed setter or falls back to JSON.
 * Reads call the matching typed getter. Every method catches exceptions: readers return null or
 * the caller's default, removals report false, and failed writes give no signal.
 */
package com.zalnelin.bluebird.utils

import com.belnolin.my.sdk.MDK
import com.google.gson.Gson
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum

class PreferenceUtil {
    companion object {
        /**
         * Joins the constant's name and the key with a dot, so constant A with key "id" becomes
         * "A.id". Every reader and writer builds keys this way.
         */
        fun sdkCacheKey(group: PreferenceKeyGroupEnum, key: String): String =
            "${group.name}.$key"

        fun put(group: PreferenceKeyGroupEnum, key: String, value: Any?) {
            putToSdkCache(group, key, value)
        }

        /**
         * Always stores JSON text, even for a String, so "x" is stored with its quotes and null
         * becomes the text "null" rather than a removal. Read such values back with getObject.
         */
        fun putObject(group: PreferenceKeyGroupEnum, key: String, value: Any?) {
            put(group, key, Gson().toJson(value))
        }

        fun getString(group: PreferenceKeyGroupEnum, key: String): String? = try {
            MDK.cache.getString(sdkCacheKey(group, key))
        } catch (_: Exception) {
            null
        }

        fun getBoolean(group: PreferenceKeyGroupEnum, key: String, defaultValue: Boolean): Boolean = try {
            MDK.cache.getBoolean(sdkCacheKey(group, key), defaultValue)
        } catch (_: Exception) {
            defaultValue
        }

        fun getInt(group: PreferenceKeyGroupEnum, key: String, defaultValue: Int): Int = try {
            MDK.cache.getInt(sdkCacheKey(group, key), defaultValue)
        } catch (_: Exception) {
            defaultValue
        }

        /**
         * A missing key or unparsable JSON yields null.
         */
        fun <T> getObject(group: PreferenceKeyGroupEnum, key: String, type: Class<T>): T? = try {
            val json = MDK.cache.getString(sdkCacheKey(group, key))
            Gson().fromJson(json, type)
        } catch (_: Exception) {
            null
        }

        fun deleteRecord(group: PreferenceKeyGroupEnum, key: String): Boolean = try {
            MDK.cache.remove(sdkCacheKey(group, key))
            true
        } catch (_: Exception) {
            false
        }

        fun truncateStorage(): Boolean = try {
            MDK.cache.clear()
            true
        } catch (_: Exception) {
            false
        }

        fun putToSdkCache(group: PreferenceKeyGroupEnum, key: String, value: Any?) {
            try {
                val cacheKey = sdkCacheKey(group, key)
                when (value) {
                    // Null deletes the key. Any type not listed below is written as its Gson JSON.
                    null -> MDK.cache.remove(cacheKey)
                    is String -> MDK.cache.putString(cacheKey, value)
                    is Boolean -> MDK.cache.putBoolean(cacheKey, value)
                    is Int -> MDK.cache.putInt(cacheKey, value)
                    is Long -> MDK.cache.putLong(cacheKey, value)
                    is Float -> MDK.cache.putFloat(cacheKey, value)
                    is Double -> MDK.cache.putDouble(cacheKey, value)
                    else -> MDK.cache.putString(cacheKey, Gson().toJson(value))
                }
            } catch (_: Exception) {
            }
        }

    }
}
