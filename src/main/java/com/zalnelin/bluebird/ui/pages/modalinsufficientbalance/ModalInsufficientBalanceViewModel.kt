/*
 * Holds the modal's description as live data. It starts as an empty string, so observers never see
 * null before it is set.
 */
package com.zalnelin.bluebird.ui.pages.modalinsufficientbalance

import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.ui.BaseViewModel

class ModalInsufficientBalanceViewModel : BaseViewModel() {

    val descriptionWithAmount: MutableLiveData<String> = MutableLiveData()

    init {
        descriptionWithAmount.value = ""
    }

}
