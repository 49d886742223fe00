/*
 * Supplies a fixed header title string, grouped under Header, as sample content.
 */
package com.belnolin.my.sdk.rent.common.feature.preview

object MRTFleetListPreviewData {
    object Header {
        fun title() = "Pilih Kendaraan"
    }
}
