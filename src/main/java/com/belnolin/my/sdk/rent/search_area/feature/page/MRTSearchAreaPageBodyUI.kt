/*
 * Holds the body's parcelable UI state: search field text, its placeholder and the result list
 * widget, all reassignable.
 */
package com.belnolin.my.sdk.rent.search_area.feature.page

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaListWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTSearchAreaPageBodyUI(
    var searchField: String,
    var placeholder: String,
    var list: MRTSearchAreaListWidget
) : MRTWidgetUI
