/*
 * Styles a text span can use. Spans parcel them by constant name, so renaming a constant stops
 * older parcels from being read.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

enum class MFDTextStyle {
    NORMAL,
    BOLD,
    ITALIC,
}
