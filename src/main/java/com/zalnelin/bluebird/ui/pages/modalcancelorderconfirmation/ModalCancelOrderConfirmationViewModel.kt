/*
 * Builds the cancel-order confirmation bottom sheet from the navigation argument and publishes it
 * through page, which starts as null.
 */
package com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.ride.order.presentation.page.MRDCancelOrderConfirmation
import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.bottomsheet.MRDCancelOrderConfirmationBottomSheet
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch

class ModalCancelOrderConfirmationViewModel: BaseViewModel() {
    val page = ProLiveData<MRDCancelOrderConfirmationBottomSheet?>(null)

    fun initPage(args: ModalCancelOrderConfirmationFragmentArgs) = viewModelScope.launch {
        // When pageParam is null nothing is built, so observers keep the initial null.
        args.param.pageParam?.let {
            // The sheet arrives through this callback, so page is set only when applyScreen calls
            // it.
            MRDCancelOrderConfirmation.applyScreen(it) {res ->
                page.set(res)
            }
        }
    }
}
