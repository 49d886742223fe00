/*
 * Singleton cache source for the token, stored under one fixed key.
 */
package com.belnolin.my.sdk.foundation.data.auth.datasource.cache

import com.belnolin.my.sdk.foundation.utils.component.BaseCacheDataSource

internal object TokenCacheDataSource: BaseCacheDataSource("MYBLUEBIRD_TOKEN")
