package com.belnolin.my.sdk.foundation.domain.common

/**
 * Identifies one SDK module: id is the short code ("mpl"), which prefixes its translations; name
 * is the module's folder ("place") for its locale files and CDN assets.
 */
data class MFDModuleInfo(
    val id: String,
    val name: String
)
