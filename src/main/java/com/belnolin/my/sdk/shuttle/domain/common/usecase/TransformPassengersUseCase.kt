/*
 * Turns an order's passengers into display widgets, one per passenger in the same order. Each
 * widget shows a numbered index, a seat icon, the seat line and the name with an optional
 * salutation prefix. Text comes from translate and the icon from getImage in the base use case.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformPassengersUseCase : MSTBaseUseCase() {
    suspend operator fun invoke(passengers: List<MSTOrderDetail.MSTOrderPassenger>): List<MSTPassengerWidget> {
        return passengers.map {
            MSTPassengerWidget(
                ui = MSTPassengerUI(
                    number = MFDTextUI(
                        text = "${it.passenger}.",
                        color = MFDColor.GRAY_SUBTITLE.color(),
                    ),
                    icon = getImage("icon_passenger_seat"),
                    title = MFDTextUI(
                        text = translate("passenger_widget_seat")
                            .replace("%SEAT_NUMBER%", "${it.vesselSeat}"),
                        color = MFDColor.GRAY.color(),
                    ),
                    name = MFDTextUI(
                        text = if (it.salutation == "mr")
                            translate("page_summary_passenger_detail_salutation_mr")
                                .plus(". ").plus(it.name)
                        else if (it.salutation == "mrs")
                            translate("page_summary_passenger_detail_salutation_mrs")
                                .plus(". ").plus(it.name)
                        else
                            it.name,
                        color = MFDColor.GRAY_SUBTITLE.color()
                    )
                )
            )
        }.toList()
    }
}
