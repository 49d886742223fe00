/*
 * Declares Koin singletons for both network clients. The getter builds a new Module on every read.
 */
package com.belnolin.my.sdk.foundation.module

import com.belnolin.my.sdk.foundation.utils.network.CDNClient
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import org.koin.dsl.module

object UtilsModule {
    val modules
        get() = module {
            single { MRGHttpClient() }
            single { CDNClient() }
        }
}
