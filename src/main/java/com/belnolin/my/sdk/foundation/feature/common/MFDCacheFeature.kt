/*
 * Shares one CommonCache through a singleton with typed wrappers. Each put overload forwards to
 * the cache's put, and the Int and Boolean getters pass the caller's default through. All calls
 * act on the same instance, so values written here can be read through the public cache field, and
 * the reverse.
 */
package com.belnolin.my.sdk.foundation.feature.common

import com.belnolin.my.sdk.foundation.utils.multiplatform.CommonCache

public object MFDCacheFeature {

    @JvmField
    public val cache: CommonCache = CommonCache()

    public fun putString(key: String, value: String): Unit? {
        return cache.put(key, value)
    }

    public fun getString(key: String): String? {
        return cache.getString(key)
    }

    public fun putInt(key: String, value: Int): Unit? {
        return cache.put(key, value)
    }

    /**
     * The default goes straight to CommonCache.getInt, and this wrapper adds no fallback of its
     * own.
     */
    public fun getInt(key: String, defaultValue: Int): Int {
        return cache.getInt(key, defaultValue)
    }

    public fun putBoolean(key: String, value: Boolean): Unit? {
        return cache.put(key, value)
    }

    public fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return cache.getBool(key, defaultValue)
    }

    /**
     * Float, Double and Long can be written here but have no matching getters, so reading them
     * back goes through the cache field.
     */
    public fun putFloat(key: String, value: Float): Unit? {
        return cache.put(key, value)
    }

    public fun putDouble(key: String, value: Double): Unit? {
        return cache.put(key, value)
    }

    public fun putLong(key: String, value: Long): Unit? {
        return cache.put(key, value)
    }

    public fun remove(key: String): Unit? {
        return cache.remove(key)
    }

    public fun clear(): Unit? {
        return cache.clear()
    }
}
