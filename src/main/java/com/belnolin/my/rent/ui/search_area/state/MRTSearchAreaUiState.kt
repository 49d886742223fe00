/*
 * Bundles all the values the search-area screen displays into one read-only data class.
 */
package com.belnolin.my.rent.ui.search_area.state

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidget

/**
 * The defaults start with isLoading true, so a fresh state reads as loading rather than empty; a
 * null error means there is none.
 */
data class MRTSearchAreaUiState(
    val toolbar: MRTPageToolBarWidget? = null,
    val areaItems: List<MRTSearchAreaItemWidget> = emptyList(),
    val searchKeyword: String = "",
    val searchPlaceholder: String = "",
    val sectionTitle: String = "",
    val shimmerTitle: String = "",
    val isLoading: Boolean = true,
    val showNotFound: Boolean = false,
    val notFoundTitle: String = "",
    val notFoundMessage: String = "",
    val error: String? = null
)
