/*
 * Supplies a fixed shimmer placeholder count of three items as sample content.
 */
package com.belnolin.my.sdk.rent.common.feature.preview

object MRTPaymentPickerPreviewData {
    object Shimmer {
        fun itemCount() = 3
    }
}
