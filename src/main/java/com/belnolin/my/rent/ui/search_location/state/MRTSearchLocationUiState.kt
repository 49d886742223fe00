package com.belnolin.my.rent.ui.search_location.state

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget

/**
 * UI state for the search location screen.
 */
data class MRTSearchLocationUiState(
    val toolbar: MRTPageToolBarWidget? = null,

    // Data
    val locationItems: List<MRTSearchLocationItemWidget> = emptyList(),

    // Text content
    val searchKeyword: String = "",
    val searchPlaceholder: String = "",
    val sectionTitle: String = "",
    val shimmerTitle: String = "",

    // State flags
    val isLoading: Boolean = true,
    val showNotFound: Boolean = false,
    val notFoundTitle: String = "",
    val notFoundMessage: String = "",
    val showNoHistory: Boolean = false,
    val noHistoryTitle: String = "",
    val noHistoryMessage: String = "",
    val error: String? = null,

    // Button properties
    val continueButtonLabel: String = "",
    val showContinueButton: Boolean = false
)
