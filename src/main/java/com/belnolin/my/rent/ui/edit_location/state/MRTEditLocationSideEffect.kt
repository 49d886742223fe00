package com.belnolin.my.rent.ui.edit_location.state

import com.belnolin.my.sdk.place.common.domain.model.MPLData

/**
 * One-off events of the edit location screen: the saved place, the reason loading or saving failed,
 * or leaving.
 */
sealed class MRTEditLocationSideEffect {
    data class SaveCompleted(val place: MPLData) : MRTEditLocationSideEffect()
    data class ShowError(val message: String) : MRTEditLocationSideEffect()
    data object NavigateBack : MRTEditLocationSideEffect()
}
