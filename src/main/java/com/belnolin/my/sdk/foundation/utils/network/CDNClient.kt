/*
 * Builds the CDN host for the configured environment, or for production when no config is set, and
 * then passes it through ServerSetting.url.
 */
package com.belnolin.my.sdk.foundation.utils.network

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDEnvironment

/**
 * Where the SDK's images and animations live: <host>/<module>/icon/<name>.png and
 * <host>/<module>/animation/<name>.<ext>.
 */
class CDNClient {
    companion object {
        val host: String
            get() = ServerSetting.url(when (val environment = MFD.config?.environment ?: MFDEnvironment.PRODUCTION) {
                MFDEnvironment.PRODUCTION -> "https://cdn.example"
                else -> "https://${environment.type}-cdn.example"
            })
    }
}
