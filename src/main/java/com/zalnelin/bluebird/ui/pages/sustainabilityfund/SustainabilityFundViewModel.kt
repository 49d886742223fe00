/*
 * Loads the sustainability fund fee and exposes whether the fund is active and whether a request
 * is loading. getFeeSustainabilityFund posts loading as true, then queries the fee feature with
 * the current PreOrder's service type id and payment method type. When the fee arrives, it is
 * stored and renderSustainabilityFund posts the active state and clears loading. When the request
 * fails, loading is cleared and an error snackbar is shown. Subscription reads and writes go
 * straight to the use case.
 */
package com.zalnelin.bluebird.ui.pages.sustainabilityfund

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.fee.MFDFeeFeature
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.sustainabilityfund.SustainabilityFundUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import kotlinx.coroutines.launch

class SustainabilityFundViewModel(private val sustainabilityFundUseCase: SustainabilityFundUseCase) :
    BaseViewModel() {
    /**
     * Keeps 0.0 until the first onFee callback runs, and is overwritten on each later successful
     * fee request.
     */
    var feeSustainabilityFund = 0.0
    val isSustainabilityFundActive: ProLiveData<Boolean> = ProLiveData(false)
    /**
     * The private setter means only this view model can replace the instance, while observers can
     * still read it.
     */
    var sustainabilityFundLoading: ProLiveData<Boolean> = ProLiveData(false)
        private set

    fun updateSubscribeSustainabilityFund(subscribe: Boolean) {
        viewModelScope.launch {
            // Nothing here sets loading or handles errors, so observers see no progress for this
            // update.
            sustainabilityFundUseCase.updateSubscribeSustainabilityFund(subscribe)
        }
    }

    /**
     * Reads the use case synchronously, without a coroutine, so the result is available at once to
     * the caller.
     */
    fun getSustainabilityFundStatus(): Boolean = sustainabilityFundUseCase.getSubscribeSustainabilityFund()

    fun getFeeSustainabilityFund() {
        viewModelScope.launch() {
            // Loading is set before the request and cleared in renderSustainabilityFund, after the
            // active state has been posted, or in onError.
            sustainabilityFundLoading.postValue(true)
            MFDFeeFeature.getFeeByType(
                MFDFeeType.SUSTAINABILITY_FUND,
                PreOrder.get().serviceTypeBundle?.serviceType?.id,
                PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.type,
                onFee = {
                    this@SustainabilityFundViewModel.feeSustainabilityFund = it?.fee.orZero()
                    renderSustainabilityFund()
                },
                onError = {
                    sustainabilityFundLoading.postValue(false)
                    showSnackBar(SnackBarData(SnackBarEnum.ERROR, null, it))
                }
            )
        }
    }

    private fun renderSustainabilityFund() {
        viewModelScope.launch {
            // The active flag comes from SustainabilityFundState.state, not from the fee value or
            // from the use case's subscription.
            isSustainabilityFundActive.postValue(SustainabilityFundState.state)
            sustainabilityFundLoading.postValue(false)
        }
    }
}
