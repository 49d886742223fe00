package com.belnolin.my.sdk.foundation.utils.component

import com.belnolin.my.sdk.foundation.utils.multiplatform.CommonCache

/**
 * Each instance touches only its one key; an absent value reads as empty.
 */
abstract class BaseCacheDataSource(val key : String) {
    val cache: CommonCache = CommonCache()

    // The type argument only selects the String variant; the cached value is always read as a string.
    fun getCache(type : String.Companion): String = cache.getString(key).orEmpty()
    fun setCache(data : String) = cache.put(key,data)
}
