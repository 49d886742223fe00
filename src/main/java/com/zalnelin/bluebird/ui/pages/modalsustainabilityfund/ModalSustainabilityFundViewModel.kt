/*
 * Links the fragment to SustainabilityFundUseCase. Status reads happen right away, while updates
 * are launched in viewModelScope, so they run as coroutines tied to this ViewModel and are
 * cancelled when it is cleared.
 */
package com.zalnelin.bluebird.ui.pages.modalsustainabilityfund

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.domain.sustainabilityfund.SustainabilityFundUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import kotlinx.coroutines.launch

class ModalSustainabilityFundViewModel(
    private val sustainabilityFundUseCase: SustainabilityFundUseCase
) : BaseViewModel() {

    /**
     * Returns at once, and the caller gets no completion or error signal.
     */
    fun updateSubscribeSustainabilityFund(subscribe: Boolean) {
        viewModelScope
            .launch {
                sustainabilityFundUseCase.updateSubscribeSustainabilityFund(subscribe)
            }
    }

    fun getSustainabilityFundStatus() = sustainabilityFundUseCase.getSubscribeSustainabilityFund()
}
