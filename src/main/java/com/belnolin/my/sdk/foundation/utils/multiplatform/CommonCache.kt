/*
 * Wraps the key-value store reached through MFD.context and prefixes every key with the configured
 * environment, so each environment keeps its own entries. Every call catches any exception: writes
 * then return Unit, and reads return the caller's default or null. With no context, the ?. chain
 * yields null for writes and the default for reads.
 */
package com.belnolin.my.sdk.foundation.utils.multiplatform

import com.belnolin.my.sdk.foundation.MFD

class CommonCache {

    /**
     * For key "token" and an environment named PROD, the result is "MDK.PROD.token". If config or
     * environment is null, the interpolation writes "MDK.null.token".
     */
    internal fun generateCacheKey(key: String): String {
        return "MDK.${MFD.config?.environment?.name}.$key"
    }

    // Returns null when no context is available, Unit otherwise (also when writing fails).
    fun put(key: String, value: Int): Unit? {
        return try {
            MFD.context?.putInt(generateCacheKey(key), value)
        } catch (e: Exception) {
            Unit
        }
    }

    fun put(key: String, value: String): Unit? {
        return try {
            MFD.context?.putString(generateCacheKey(key), value)
        } catch (e: Exception) {
            Unit
        }
    }

    fun put(key: String, value: Boolean): Unit? {
        return try {
            MFD.context?.putBool(generateCacheKey(key), value)
        } catch (e: Exception) {
            Unit
        }
    }

    fun put(key: String, value: Float): Unit? {
        return try {
            MFD.context?.putFloat(generateCacheKey(key), value)
        } catch (e: Exception) {
            Unit
        }

    }

    fun put(key: String, value: Double): Unit? {
        return try {
            MFD.context?.putDouble(generateCacheKey(key), value)
        } catch (e: Exception) {
            Unit
        }
    }

    fun put(key: String, value: Long): Unit? {
        return try {
            MFD.context?.putLong(generateCacheKey(key), value)
        } catch (e: Exception) {
            Unit
        }

    }

    /**
     * Falls back to defaultValue both when there is no context and when the read throws, for
     * example before initCache has run.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            MFD.context?.getInt(generateCacheKey(key), defaultValue) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Null covers three cases the caller cannot tell apart: no context, no stored value, or a
     * failed read.
     */
    fun getString(key: String): String? {
        return try {
            MFD.context?.getString(generateCacheKey(key))
        } catch (e: Exception) {
            null
        }
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return try {
            MFD.context?.getBool(generateCacheKey(key), defaultValue) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun remove(key: String): Unit? {
        return try {
            MFD.context?.remove(generateCacheKey(key))
        } catch (e: Exception) {
            Unit
        }
    }

    /**
     * Wipes the whole store, not just the keys under the current environment prefix.
     */
    fun clear(): Unit? {
        return try {
            MFD.context?.clearCache()
        } catch (e: Exception) {
            Unit
        }
    }
}
