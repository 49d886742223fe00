/*
 * Two-value button look: outlined or filled.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

enum class MRTMinimumDurationButtonStyle {
    OUTLINED,
    FILLED
}
