/*
 * Fetches the device advertising ID on the IO dispatcher and returns null whenever the client
 * fails.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisingInfo(private val context: Context) {

    private val adInfo = AdvertisingIdClient(context.applicationContext)

    /**
     * Any exception from starting the client or reading its info is printed and turned into null.
     */
    suspend fun getAdvertisingId(): String? = withContext(Dispatchers.IO) {
        return@withContext try {
            adInfo.start()
            val info = adInfo.info
            info.id
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
