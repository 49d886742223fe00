/*
 * Drives a bank-selection bottom sheet. renderUI asks the bank feature to build the sheet and
 * publishes it to uiLiveData. When the sheet emits a search parameter, renderUI calls getBankList,
 * which publishes results to bankListLiveData or fires onBankListEmpty when nothing is found. Each
 * call launches a coroutine in viewModelScope, so the work is cancelled when the view model is
 * cleared.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank

import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksWidget
import com.belnolin.my.sdk.shuttle.feature.bank.bottomsheet.MSTBankBottomSheet
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.shuttle.feature.bank.MSTBankFeature
import com.belnolin.my.sdk.shuttle.feature.bank.params.BankBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.bank.params.SearchBankParam
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModalChooseBankViewModel : BaseViewModel() {

    val uiLiveData = PostLiveData<MSTBankBottomSheet>()
    val bankListLiveData = PostLiveData<MSTBanksWidget>()
    val onBankListEmpty = ActionLiveData()

    /**
     * A null keyword is passed on as an empty string, and the launched Job is returned to the
     * caller.
     */
    fun renderUI(keyword: String? = null, selectedBank: MSTBankData? = null) = viewModelScope.launch {
        MSTBankFeature.applyBottomSheet(
            param = BankBottomSheetParam(keyword.orEmpty(), selectedBank),
            onBottomSheet = {
                uiLiveData.value = it
            },
            onSearchParam = {
                getBankList(it)
            }
        )
    }

    /**
     * Can be called directly or through renderUI's onSearchParam, and each call starts its own
     * coroutine.
     */
    fun getBankList(param: SearchBankParam) = viewModelScope.launch {
        MSTBankFeature.search(
            param = param,
            onStar = {

            },
            onResult = {
                bankListLiveData.value = it
            },
            onEmpty = {
                onBankListEmpty.postAction()
            },
            onFinish = {

            })
    }
}
