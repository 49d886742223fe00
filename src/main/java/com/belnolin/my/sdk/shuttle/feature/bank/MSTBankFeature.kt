/*
 * Builds the bank-picker bottom sheet and runs bank searches, reporting through callbacks instead
 * of return values. applyBottomSheet hands over a sheet with a translated title and a search
 * field, then a SearchBankParam copied from its input, which a caller can pass on to search.
 * search signals start, awaits the injected use case, signals finish, then reports either a banks
 * widget or an empty state.
 */
package com.belnolin.my.sdk.shuttle.feature.bank

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetBankListUseCase
import com.belnolin.my.sdk.shuttle.feature.bank.bottomsheet.MSTBankBottomSheet
import com.belnolin.my.sdk.shuttle.feature.bank.params.BankBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.bank.params.SearchBankParam
import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

object MSTBankFeature: MSTBaseFeature() {

    /**
     * Resolved lazily through Koin on first access, so it is not looked up until search runs.
     */
    val getBankListUseCase: GetBankListUseCase by inject()

    suspend fun applyBottomSheet(
        param: BankBottomSheetParam,

        onBottomSheet: (MSTBankBottomSheet) -> Unit,
        onSearchParam: (SearchBankParam) -> Unit
    ) {
        onBottomSheet(
            MSTBankBottomSheet(
                title = MFDTextUI(
                    text = translate("bottomsheet_choose_bank_title"),
                    color = MFDColor.GRAY_TITLE.color()
                ),
                search = MFDFormFieldWidget(
                    MFDFormFieldUI(
                        leftIcon = getImage("icon_edit_text_search"),
                        editText = MFDEditTextUI(
                            placeholder = MFDTextUI(
                                text = translate("bottomsheet_choose_bank_search_placeholder"),
                                color = MFDColor.GRAY_DISABLED.color()
                            )
                        )
                    )
                )
            )
        )

        // Only keyword and selected bank carry over, so a follow-up search keeps the prior query
        // and selection.
        onSearchParam(
            SearchBankParam(
                keyword = param.keyword,
                selectedBank = param.selectedBank
            )
        )
    }

    suspend fun search(

        param: SearchBankParam,

        onStar: () -> Unit,
        onResult: (MSTBanksWidget) -> Unit,
        onEmpty: () -> Unit,
        onFinish: () -> Unit
    ) {
        onStar()

        val result = getBankListUseCase.invoke(param)
        // onFinish fires before onResult or onEmpty on both outcomes, so loading state ends before
        // any result is shown.
        onFinish()


        // A failed call and a successful call with no items both end in onEmpty, so the caller
        // sees the same empty state for either.
        if (result.isSuccess) {
            if (result.data.ui.items.isNotEmpty()) {
                onResult(result.data)
            } else onEmpty()
        } else onEmpty()
    }
}
