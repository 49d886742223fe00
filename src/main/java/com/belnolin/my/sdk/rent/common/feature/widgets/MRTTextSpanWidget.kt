package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.Parcelize

/**
 * Widget for displaying text span
 * [ui]: [MRTTextSpanUI] = the ui model for text span
 * [data]: [MRTTextSpanData] = the data model for text span
 */
@Parcelize
data class MRTTextSpanWidget(
    override val ui: MRTTextSpanUI,
    override val data: MRTTextSpanData = MRTTextSpanData()
) : MRTWidget<MRTTextSpanUI, MRTTextSpanData>()
