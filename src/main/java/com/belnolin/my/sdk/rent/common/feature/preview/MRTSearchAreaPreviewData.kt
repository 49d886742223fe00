/*
 * Supplies a fixed search placeholder string and a shimmer count of five.
 */
package com.belnolin.my.sdk.rent.common.feature.preview

object MRTSearchAreaPreviewData {
    object SearchField {
        fun placeholder() = "Cari area"
    }

    object Shimmer {
        fun itemCount() = 5
    }
}
