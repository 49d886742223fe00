/*
 * Builds the refund detail bottom sheet model by pairing each translated label with a value taken
 * from either the pre-refund bank payment data or the refund confirmation amounts. All the work
 * happens in one suspend invoke that fills the sheet in a single constructor call, so the class
 * keeps no state of its own and calls need no particular order.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.data.refund.param.MSTPreRefund
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundConfirmation
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundDetailBottomSheet
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformGetRefundDetail : MSTBaseUseCase() {
    /**
     * Labels come from translate with fixed keys. Bank name, account name and account number are
     * passed on as they stand, and the three money values are formatted with toRupiah. Only the
     * refund fee goes through orZero first, so a missing fee still produces a value.
     */
    suspend operator fun invoke(
        refund: MSTPreRefund,
        confirmation: MSTRefundConfirmation
    ) : MSTRefundDetailBottomSheet {
        // The cancellation fee is shown as a deduction: a minus sign is put in front of the
        // formatted fee and it uses the danger color. A missing fee becomes zero through orZero,
        // so a zero fee still appears with the leading minus. Labels use GRAY and most values use
        // GRAY_SUBTITLE, while the fare total stays GRAY.
        return MSTRefundDetailBottomSheet(
            title = MFDTextUI(translate("refund_detail_title"), MFDColor.GRAY_TITLE.color()),
            receivingBankTitle = MFDTextUI(translate("refund_receiving_bank_title"), MFDColor.GRAY.color()),
            receivingBankName = MFDTextUI(refund.payment.bank, MFDColor.GRAY_SUBTITLE.color()),
            receivingBankAccountNumberTitle = MFDTextUI(translate("refund_account_number_title"), MFDColor.GRAY.color()),
            receivingBankAccountName = MFDTextUI(refund.payment.accountName, MFDColor.GRAY_SUBTITLE.color()),
            receivingBankAccountNumber = MFDTextUI(refund.payment.accountNumber, MFDColor.GRAY_SUBTITLE.color()),
            receivingBankAccountNameTitle = MFDTextUI(translate("refund_account_name_title"), MFDColor.GRAY.color()),
            fareTitle = MFDTextUI(translate("refund_fare_title"), MFDColor.GRAY.color()),
            fareTotal = MFDTextUI(confirmation.totalTicketPrice.toRupiah(), MFDColor.GRAY.color()),
            cancellationFeeTitle = MFDTextUI(translate("refund_cancellation_fee_title"), MFDColor.GRAY.color()),
            note = MFDTextUI(translate("refund_note"), MFDColor.GRAY.color()),
            buttonBack = MFDButtonUI.secondary(translate("refund_detail_button_back")),
            buttonNext = MFDButtonUI.primary(translate("refund_detail_button_next")),
            cancellationFee = MFDTextUI("-${confirmation.refundFee.orZero().toRupiah()}", MFDColor.danger()),
            refundTotalTitle = MFDTextUI(translate("refund_total_title"), MFDColor.GRAY.color()),
            refundTotal = MFDTextUI(confirmation.refundAmount.toRupiah(), MFDColor.GRAY_SUBTITLE.color())
        )
    }
}
