/*
 * Decides whether the refund confirm button is enabled by checking the stored pre-refund draft,
 * returning a primary or disabled MFDButtonUI with the same translated label.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTRefreshButtonNextUseCase(private val repository: MSTRefundRepository): MSTBaseUseCase() {
    suspend operator fun invoke(partialRule: Boolean = false): MFDButtonUI?{
        val preRefundData = repository.getPreRefundData()
        val tag = translate("refund_button_confirm")
        // With the partial rule only a selected reason is required
        if (partialRule){
            if (preRefundData.reasonId!=0){
                return MFDButtonUI.primary(tag)
            }
        }else{
            // The full rule needs a nonzero reason id and bank id plus non-empty account name and
            // number; for example, bank id 0 disables the button.
            if (preRefundData.reasonId!=0 && preRefundData.payment.bankId!=0 && preRefundData.payment.accountName.isNotEmpty() && preRefundData.payment.accountNumber.isNotEmpty()){
                return MFDButtonUI.primary(tag)
            }
        }
        // Any failed check under either rule falls through to here.
        return MFDButtonUI.disabled(tag)
    }
}
