/*
 * Mutable parcelable text model: a string plus span widgets, both empty by default.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTextUI(
    var text: String = "",
    var span: List<MRTTextSpanWidget> = emptyList()
) : MRTWidgetUI
