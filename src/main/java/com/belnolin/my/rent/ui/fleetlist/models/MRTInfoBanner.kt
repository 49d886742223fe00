/*
 * Holds a banner's text, with defaults making it visible and INFO type.
 */
package com.belnolin.my.rent.ui.fleetlist.models

data class MRTInfoBanner(
    val text: String,
    val isVisible: Boolean = true,
    val type: MRTBannerType = MRTBannerType.INFO
)
