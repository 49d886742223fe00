/*
 * Builds the unpaid-order countdown widget from a single leftTime value. invoke pairs the raw
 * value, stored unchanged as remainingSecond by assignData, with a UI from assignUI. That UI is an
 * icon, a title and two white-on-danger rounded labels on a RED_SOFT rounded card. Each call to
 * invoke passes the same input to both helpers.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterData
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformUnpaidOrderCounterUseCase: MSTBaseUseCase() {

    suspend operator fun invoke(leftTime: Long): MSTUnpaidOrderCounterWidget {
        return MSTUnpaidOrderCounterWidget(
            data = assignData(leftTime),
            ui = assignUI(leftTime)
        )
    }

    suspend fun assignUI(leftTime: Long): MSTUnpaidOrderCounterUI {
        // leftTime is split by 60 into quotient and remainder, with no zero padding: 125 gives "2"
        // and "5". A negative value gives negative parts because Kotlin division truncates toward
        // zero, so -65 gives "-1" and "-5".
        val hour = (leftTime / 60).toString()
        val minute = (leftTime % 60).toString()
        val icon = getImage("icon_confirmation_payment_counter")
        val title = MFDTextUI(t("confirmation_payment_counter_title"), MFDColor.GRAY_SUBTITLE.color())
        val hourLabel = MFDLabelUI(MFDTextUI(hour, MFDColor.white())).also {
            it.backgroundColor = MFDColor.danger()
            it.cornerRadius = MFDCornerRadius.rounded()
        }
        val minuteLabel = MFDLabelUI(MFDTextUI(minute, MFDColor.white())).also {
            it.backgroundColor = MFDColor.danger()
            it.cornerRadius = MFDCornerRadius.rounded()
        }

        // The quotient label fills the minute slot and the remainder label fills the second slot.
        return MSTUnpaidOrderCounterUI(
            icon = icon,
            title = title,
            minute = hourLabel,
            second = minuteLabel
        ).apply {
            backgroundColor = MFDColor.RED_SOFT.color()
            cornerRadius = MFDCornerRadius.rounded()
        }
    }

    suspend fun assignData(leftTime: Long): MSTUnpaidOrderCounterData {
        return MSTUnpaidOrderCounterData(remainingSecond = leftTime)
    }

}
