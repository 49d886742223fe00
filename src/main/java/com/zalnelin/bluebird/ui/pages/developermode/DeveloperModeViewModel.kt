/*
 * View model for the developer mode screen, taking GetTripUseCase and keeping one companion
 * DeveloperMode shared by every instance.
 */
package com.zalnelin.bluebird.ui.pages.developermode

import com.zalnelin.bluebird.data.developer.models.DeveloperMode
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel

class DeveloperModeViewModel(
    private val getTripUseCase: GetTripUseCase

) : BaseViewModel() {
    companion object {
        @JvmField
        var developerMode = DeveloperMode()
    }
}
