/*
 * Supplies a fixed shimmer placeholder count of five items as sample content.
 */
package com.belnolin.my.sdk.rent.common.feature.preview

object MRTSearchLocationPreviewData {
    object Shimmer {
        fun itemCount() = 5
    }
}
