/*
 * Builds the rental confirmation page model from an order confirmation result, in two layers. The
 * build functions make a placeholder page with a shimmer, fixed icons and empty values, and the
 * pay button disabled. The mapResult functions make the page from a MRTOrderConfirmationResult.
 * mapResultToPage calls one mapper per widget, and each mapper reads only its own part of
 * orderResult.display. When a previous basePage is passed, it supplies only user state that must
 * survive a remap: the expanded flags of the payment detail and rental area timeline, and the
 * typed trip purpose text.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page.mappers

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDividerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDividerWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityIconTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityIconTextWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityItemWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityItemWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationCapacity
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.confirmation.feature.MRTConfirmationFeature
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPage
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageBody
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageFooter
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageHeader
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationInfoBannerData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationInfoBannerUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationInfoBannerWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationOrderSummaryData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationOrderSummaryUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationOrderSummaryWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPayButtonData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPayButtonUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPayButtonWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentDetailData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentDetailUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentDetailWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentItemData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentItemUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentItemWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentMethodData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentMethodUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentMethodWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPromoBadgeUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPromoBadgeWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPromoData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPromoUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPromoWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaDayData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaDayUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaDayWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaTimelineData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaTimelineUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaTimelineWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalExtensionData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalExtensionUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalExtensionWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationSnackBarUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationSnackBarWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationTripPurposeData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationTripPurposeUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationTripPurposeWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationVehicleCardData
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationVehicleCardUI
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationVehicleCardWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationWidget
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentLevel

/**
 * Builds the complete page for a result: a header with its fixed title, plus the body and footer
 * from their mappers. Pass null as basePage to drop any earlier expanded flags and trip purpose
 * text. With null, the payment detail starts collapsed and the rental area timeline starts
 * expanded.
 */
internal suspend fun MRTConfirmationFeature.mapResultToPage(
    pageRequest: MRTConfirmationPageRequest,
    orderResult: MRTOrderConfirmationResult,
    basePage: MRTConfirmationPage?
): MRTConfirmationPage = MRTConfirmationPage(
    request = pageRequest,
    ui = MRTConfirmationPageUI(
        header = MRTConfirmationPageHeader(
            title = t("confirmation_page_header_title"),
        ),
        body = mapResultToBody(orderResult, basePage),
        footer = mapResultToFooter(orderResult, basePage),
    )
)

/**
 * Maps the result into the confirmation body. Only the payment detail and the rental area timeline
 * read basePage, and only to keep their expanded state.
 */
internal suspend fun MRTConfirmationFeature.mapResultToBody(
    orderResult: MRTOrderConfirmationResult,
    basePage: MRTConfirmationPage?,
): MRTConfirmationPageBody {
    // shimmer is null here, while buildPageBody sets a MRTShimmerWidget. Replacing the initial
    // page with this body therefore drops the shimmer. sessionId comes from properties, not
    // display, so it is the same value used in the order summary data.
    return MRTConfirmationPageBody(
        confirmation = MRTConfirmationWidget(
            ui = MRTConfirmationUI(
                infoBanner = mapResultToInfoBanner(orderResult),
                vehicleCard = mapResultToVehicleCard(orderResult),
                paymentDetail = mapResultToPaymentDetail(orderResult, basePage),
                rentalExtension = mapResultToRentalExtension(orderResult),
                orderSummary = mapResultToOrderSummary(orderResult),
                rentalAreaTimeline = mapResultToRentalAreaTimeline(orderResult, basePage),
            ),
            data = MRTConfirmationData(
                sessionId = orderResult.properties.sessionId
            )
        ),
        shimmer = null,
    )
}


/**
 * Maps the footer: snack bar, trip purpose input, payment method, promo and pay button. Only the
 * trip purpose reads basePage, to keep text the user has already typed.
 */
internal suspend fun MRTConfirmationFeature.mapResultToFooter(
    orderResult: MRTOrderConfirmationResult,
    basePage: MRTConfirmationPage?,
): MRTConfirmationPageFooter {
    // The check is false when payment, its properties or paymentLevel is null. In that case the
    // trip purpose is hidden and not required.
    val isCorporate =
        orderResult.display.payment?.properties?.paymentLevel == MRTPaymentLevel.CORPORATE
    // The snack bar is null unless the result has one. A null title or type becomes "". The icon
    // is always null.
    val snackBar = orderResult.display.snackBar?.let { snackBarResult ->
        MRTConfirmationSnackBarWidget(
            ui = MRTConfirmationSnackBarUI(
                icon = null,
                message = snackBarResult.title.orEmpty(),
                type = snackBarResult.type.orEmpty(),
            )
        )
    }
    // The trip purpose length bounds of 5 and 165 match the placeholder footer. The content is
    // copied from basePage's trip purpose data, so a remap keeps the user's text. With no
    // basePage, the content is "".
    return MRTConfirmationPageFooter(
        snackBar = snackBar,
        tripPurpose = MRTConfirmationTripPurposeWidget(
            ui = MRTConfirmationTripPurposeUI(
                icon = "ic_trip_purpose",
                title = t("confirmation_page_footer_trip_purpose_title"),
                placeholder = t("confirmation_page_footer_trip_purpose_placeholder"),
            ),
            data = MRTConfirmationTripPurposeData(
                content = basePage?.ui?.footer?.tripPurpose?.data?.content.orEmpty(),
                isVisible = isCorporate,
                isRequired = isCorporate,
                minCharacter = 5,
                maxCharacter = 165
            )
        ),
        paymentMethod = mapResultToPaymentMethod(orderResult),
        promo = mapResultToPromo(orderResult),
        payButton = mapResultToPayButton(orderResult)
    )
}

/**
 * Maps the refund policy to the info banner. The banner is visible exactly when refundPolicy is
 * non-null. When it is null, the icon, text and chevron are "" and navigation is null.
 */
internal fun mapResultToInfoBanner(
    orderResult: MRTOrderConfirmationResult
): MRTConfirmationInfoBannerWidget {
    // Unlike buildInfoBanner, which is always visible with a fixed text, this banner shows only
    // the result's refund policy text.
    return MRTConfirmationInfoBannerWidget(
        ui = MRTConfirmationInfoBannerUI(
            icon = orderResult.display.refundPolicy?.infoIcon.orEmpty(),
            text = orderResult.display.refundPolicy?.title.orEmpty(),
            chevronIcon = orderResult.display.refundPolicy?.chevronIcon.orEmpty(),
        ),
        data = MRTConfirmationInfoBannerData(
            isVisible = orderResult.display.refundPolicy != null,
            navigation = orderResult.display.refundPolicy?.navigation
        )
    )
}

/**
 * Maps the fleet to the vehicle card. A null fleet gives an empty icon and name and no capacity
 * widget. fleetId is set to "" here and in buildVehicleCard.
 */
internal fun mapResultToVehicleCard(
    orderResult: MRTOrderConfirmationResult,
): MRTConfirmationVehicleCardWidget {
    val fleet = orderResult.display.fleet
    // orEmpty turns a null capacity list into an empty one. toConfirmationCapacityWidget then
    // turns an empty list into a null capacity.
    return MRTConfirmationVehicleCardWidget(
        ui = MRTConfirmationVehicleCardUI(
            vehicleIcon = fleet?.icon.orEmpty(),
            vehicleName = fleet?.name.orEmpty(),
            capacity = fleet?.capacity.orEmpty().toConfirmationCapacityWidget(),
        ),
        data = MRTConfirmationVehicleCardData(
            fleetId = "",
        )
    )
}

/**
 * Turns the capacity list into one capacity row per entry. An empty list returns null, not a
 * widget with no items.
 */
internal fun List<MRTOrderConfirmationCapacity>.toConfirmationCapacityWidget(): MRTFleetCapacityWidget? {
    // Each entry shows up to two icon and text pairs, passenger then luggage. A missing part is
    // skipped by listOfNotNull, so an entry with neither part gives a row with no items.
    return takeIf { it.isNotEmpty() }?.let { capacities ->
        val lastIndex = capacities.lastIndex
        // Every row except the last gets a divider. For three entries, lastIndex is 2, so rows 0
        // and 1 get one and row 2 does not. With a single entry, no row has a divider.
        MRTFleetCapacityWidget(
            ui = MRTFleetCapacityWidgetUI(
                items = capacities.mapIndexed { i, capacity ->
                    MRTFleetCapacityItemWidget(
                        ui = MRTFleetCapacityItemWidgetUI(
                            items = listOfNotNull(
                                capacity.passenger?.let {
                                    // Passenger pair; a null icon or title becomes "".
                                    MRTFleetCapacityIconTextWidget(
                                        ui = MRTFleetCapacityIconTextWidgetUI(
                                            icon = it.icon.orEmpty(),
                                            text = it.title.orEmpty(),
                                        )
                                    )
                                },
                                capacity.luggage?.let {
                                    // Luggage pair; it follows the passenger pair when both are
                                    // present.
                                    MRTFleetCapacityIconTextWidget(
                                        ui = MRTFleetCapacityIconTextWidgetUI(
                                            icon = it.icon.orEmpty(),
                                            text = it.title.orEmpty(),
                                        )
                                    )
                                }
                            ),
                            divider = takeIf { i != lastIndex }?.let {
                                // takeIf here is called on the capacity list, not on i. It returns
                                // the list, and so a divider, for every index other than the last.
                                MRTDividerWidget(MRTDividerWidgetUI())
                            },
                        )
                    )
                }
            )
        )
    }
}

/**
 * Maps the fare details to the payment detail. Display strings come straight from the result. The
 * numeric total is parsed separately for data.
 */
internal suspend fun MRTConfirmationFeature.mapResultToPaymentDetail(
    orderResult: MRTOrderConfirmationResult,
    basePage: MRTConfirmationPage?
): MRTConfirmationPaymentDetailWidget {
    // The expanded state is taken from basePage and falls back to false. buildPaymentDetail starts
    // it at true, so a page mapped without a basePage is collapsed. The total value must parse as
    // a whole number: "150000" gives 150000, while "150000.50" or a missing value makes
    // toLongOrNull return null before orZero.
    return MRTConfirmationPaymentDetailWidget(
        ui = MRTConfirmationPaymentDetailUI(
            paymentMethodIcon = orderResult.display.paymentDetails?.icon.orEmpty(),
            paymentMethodNumber = orderResult.display.paymentDetails?.title.orEmpty(),
            totalAmount = orderResult.display.paymentDetails?.fare?.total?.display.orEmpty(),
            totalStrikeThroughAmount = orderResult.display.paymentDetails?.fare?.total?.strikeThroughDisplay,
            expandTitle = t("confirmation_page_payment_detail_label"),
            items = mapResultToPaymentItems(orderResult),
        ),
        data = MRTConfirmationPaymentDetailData(
            isExpanded = basePage?.ui?.body?.confirmation?.ui?.paymentDetail?.data?.isExpanded ?: false,
            totalAmountValue = orderResult.display.paymentDetails?.fare?.total?.value?.toLongOrNull().orZero()
        )
    )
}

/**
 * Maps each fare component to one payment line. A null paymentDetails, fare or component list
 * gives an empty list. Lines keep the order of the components.
 */
internal suspend fun MRTConfirmationFeature.mapResultToPaymentItems(
    orderResult: MRTOrderConfirmationResult
): List<MRTConfirmationPaymentItemWidget> = orderResult.display.paymentDetails?.fare?.component
    ?.map { component ->
        val isPromo = component.id == "discount"
        // amountValue is parsed the same way as the payment detail total. A component whose value
        // is not a whole-number string gets null from toLongOrNull before orZero.
        MRTConfirmationPaymentItemWidget(
            ui = MRTConfirmationPaymentItemUI(
                label = component.title.orEmpty(),
                amount = component.display.orEmpty(),
                strikeThroughAmount = component.strikeThroughDisplay,
                icon = component.icon,
                promoBadge = if (isPromo) {
                    // Only a component whose id is exactly "discount" gets a promo badge. The
                    // badge code is the promo button's title, not a field of the component, so it
                    // is "" when promoButton is null.
                    MRTConfirmationPromoBadgeWidget(
                        ui = MRTConfirmationPromoBadgeUI(
                            label = t("promo_badge_info_sheet_title"),
                            code = orderResult.display.promoButton?.title.orEmpty(),
                        )
                    )
                } else {
                    // Every other component, including one with a null id, has no badge.
                    null
                },
            ),
            data = MRTConfirmationPaymentItemData(
                id = component.id.orEmpty(),
                amountValue = component.value?.toLongOrNull().orZero()
            )
        )
    }.orEmpty()

/**
 * Returns null when the result has no overtimeFee, so the rental extension is absent.
 * buildRentalExtension, by contrast, always makes one from default arguments.
 */
internal suspend fun MRTConfirmationFeature.mapResultToRentalExtension(
    orderResult: MRTOrderConfirmationResult,
): MRTConfirmationRentalExtensionWidget? = orderResult.display.overtimeFee?.let { rentalTime ->
    MRTConfirmationRentalExtensionWidget(
        ui = MRTConfirmationRentalExtensionUI(
            icon = rentalTime.icon.orEmpty(),
            title = rentalTime.title.orEmpty(),
            description = rentalTime.description.orEmpty(),
            feeIcon = rentalTime.feeIcon.orEmpty(),
            feeLabel = rentalTime.message.orEmpty(),
            feeAmount = rentalTime.fee.orEmpty(),
        ),
        data = MRTConfirmationRentalExtensionData(
            feeValue = rentalTime.fee?.toDoubleOrNull().orZero()
        )
    )
}


/**
 * Maps pickup, drop-off, summary and contact into the order summary. The flight number may come
 * from the shared preorder state rather than the result.
 */
internal suspend fun MRTConfirmationFeature.mapResultToOrderSummary(
    orderResult: MRTOrderConfirmationResult,
): MRTConfirmationOrderSummaryWidget {
    // Any of these four parts may be null. Most text fields fall back to "". The drop-off title,
    // address and badge, and the pickup message and badge, stay null instead.
    val pickup = orderResult.display.pickup
    val dropoff = orderResult.display.dropoff
    val summary = orderResult.display.summary
    val contact = orderResult.display.contact

    // The drop-off message is only shown when the drop-off has no title. Without a message of
    // its own (no drop-off chosen), it is the no-drop-off text, as on the initial summary.
    val dropOffInstruction = if (dropoff?.title.isNullOrEmpty()) {
        // An empty message is treated like a missing one. For example, a drop-off with no title
        // and the message "" gets the no-drop-off text. A drop-off with no title and a non-empty
        // message shows that message.
        dropoff?.message?.ifEmpty { null } ?: t("confirmation_page_order_without_dropoff")
    } else {
        // A drop-off with a title never gets the empty-state message.
        null
    }

    // An empty pickup flight number counts as absent, so it can fall through to the preorder
    // value.
    val pickupFlightNumber = pickup?.flightNumber?.takeIf { it.isNotEmpty() }
    // Reads the shared preorder. An empty preorder flight number also becomes null.
    val preorderFlightNumber = MRTCommonFeature.getPreorder().flightNumber.ifEmpty { null }
    // The result's pickup flight number wins over the preorder's. For example, pickup "" and
    // preorder "AB12" give "AB12", and both empty give null.
    val flightNumber = pickupFlightNumber ?: preorderFlightNumber
    // The flight number title is always set, even when pickupFlightNumber is null.
    return MRTConfirmationOrderSummaryWidget(
        ui = MRTConfirmationOrderSummaryUI(
            title = summary?.title.orEmpty(),
            dateIcon = summary?.date?.icon.orEmpty(),
            dateTitle = summary?.date?.title.orEmpty(),
            dateDescription = summary?.date?.description.orEmpty(),
            dateLabel = summary?.date?.label,
            durationIcon = summary?.duration?.icon.orEmpty(),
            durationTitle = summary?.duration?.title.orEmpty(),
            durationDescription = summary?.duration?.description.orEmpty(),
            areaIcon = summary?.area?.icon.orEmpty(),
            areaTitle = summary?.area?.title.orEmpty(),
            areaDescription = summary?.area?.description.orEmpty(),
            areaNotes = summary?.notes.orEmpty(),
            pickupIcon = pickup?.icon.orEmpty(),
            pickupTitle = pickup?.title.orEmpty(),
            pickupAddress = pickup?.description.orEmpty(),
            pickupMessage = pickup?.message?.takeIf { it.isNotEmpty() },
            pickupAreaBadge = pickup?.label?.takeIf { it.isNotEmpty() },
            pickupFlightNumberTitle = t("confirmation_page_order_summary_flight_number_title"),
            pickupFlightNumber = flightNumber,
            dropoffIcon = dropoff?.icon.orEmpty(),
            dropoffTitle = dropoff?.title,
            dropoffAddress = dropoff?.description,
            dropoffAreaBadge = dropoff?.label?.takeIf { it.isNotEmpty() },
            dropoffEmptyMessage = dropOffInstruction,
            contactIcon = contact?.icon.orEmpty(),
            contactTitle = contact?.title.orEmpty(),
            contactDescription = contact?.description.orEmpty(),
        ),
        data = MRTConfirmationOrderSummaryData(
            sessionId = orderResult.properties.sessionId,
        )
    )
}

/**
 * Returns null when the result has no scheduleArea. When scheduleArea is present, the widget
 * always exists, but it is visible only when its items list is non-empty.
 */
internal suspend fun MRTConfirmationFeature.mapResultToRentalAreaTimeline(
    orderResult: MRTOrderConfirmationResult,
    basePage: MRTConfirmationPage?
): MRTConfirmationRentalAreaTimelineWidget? = orderResult.display.scheduleArea?.let { scheduleArea ->
    MRTConfirmationRentalAreaTimelineWidget(
        ui = MRTConfirmationRentalAreaTimelineUI(
            icon = scheduleArea.icon.orEmpty(),
            title = scheduleArea.title.orEmpty(),
            rightText = scheduleArea.rightText.orEmpty(),
            items = mapResultToRentalAreaDays(orderResult),
            expandLabel = scheduleArea.collapsableCaption?.expand.orEmpty(),
            collapseLabel = scheduleArea.collapsableCaption?.collapse.orEmpty(),
        ),
        data = MRTConfirmationRentalAreaTimelineData(
            isExpanded = basePage?.ui?.body?.confirmation?.ui?.rentalAreaTimeline?.data?.isExpanded ?: true,
            isVisible = !scheduleArea.items.isNullOrEmpty()
        )
    )
}

/**
 * One day row per schedule item, in list order. dayIndex is the 0-based position, so the third
 * item gets 2. A null scheduleArea or item list gives an empty list.
 */
internal fun mapResultToRentalAreaDays(
    orderResult: MRTOrderConfirmationResult
): List<MRTConfirmationRentalAreaDayWidget> = orderResult.display.scheduleArea?.items
    ?.mapIndexed { index, item ->
        MRTConfirmationRentalAreaDayWidget(
            ui = MRTConfirmationRentalAreaDayUI(
                title = item.title.orEmpty(),
                icon = item.icon.orEmpty(),
                rightText = item.rightText.orEmpty(),
            ),
            data = MRTConfirmationRentalAreaDayData(
                dayIndex = index,
            )
        )
    }.orEmpty()

/**
 * Maps the selected payment method for the footer. When a payment is present, its display is used.
 * Otherwise the row falls back to the icon and title of paymentDetails.
 */
internal fun mapResultToPaymentMethod(
    orderResult: MRTOrderConfirmationResult
): MRTConfirmationPaymentMethodWidget {
    // The warning indicator is taken from the payment's getFirstWarningOrErrorMessage. It is null
    // when there is no payment.
    val warningMessage = orderResult.display.payment?.getFirstWarningOrErrorMessage()
    val defaultPayment = orderResult.display.paymentDetails
    // indicatorType is the message type's name lowercased, so a type named WARNING becomes
    // "warning". orEmpty applies only to the fallback: a non-null display icon or title is used as
    // is, and when both are null the result is "". The whole payment object is kept in data.
    return MRTConfirmationPaymentMethodWidget(
        ui = MRTConfirmationPaymentMethodUI(
            indicatorIcon = warningMessage?.icon,
            indicatorType = warningMessage?.type?.name?.lowercase(),
            icon = orderResult.display.payment?.display?.icon
                ?: defaultPayment?.icon.orEmpty(),
            title = orderResult.display.payment?.display?.title
                ?: defaultPayment?.title.orEmpty()
        ),
        data = MRTConfirmationPaymentMethodData(
            payment = orderResult.display.payment
        )
    )
}

/**
 * Returns null when the result has no promoButton. Promotion parameters are copied only when the
 * button exists.
 */
internal suspend fun MRTConfirmationFeature.mapResultToPromo(
    orderResult: MRTOrderConfirmationResult
): MRTConfirmationPromoWidget? = orderResult.display.promoButton?.let { promoButton ->
    val promotionParameters = orderResult.properties.promotionParameters.map {
        // A parameter with a null type or key is kept, with "" in its place.
        MRTOrderConfirmationPromotionParameter(
            type = it.type.orEmpty(),
            key = it.key.orEmpty()
        )
    }
    // A blank icon becomes null rather than "". hasAppliedPromo is true whenever at least one
    // parameter was copied, even if its type and key are "".
    MRTConfirmationPromoWidget(
        ui = MRTConfirmationPromoUI(
            icon = promoButton.icon?.takeIf { it.isNotBlank() },
            title = promoButton.title.orEmpty(),
            chevronIcon = promoButton.rightIcon.orEmpty()
        ),
        data = MRTConfirmationPromoData(
            promotionParameters = promotionParameters,
            hasAppliedPromo = promotionParameters.isNotEmpty(),
        )
    )
}

/**
 * Maps the pay button. The label comes from the result's button, and the secondary label is fixed.
 * The total is parsed the same way as the payment detail total, so a non-whole value gets null
 * from toLongOrNull before orZero.
 */
internal suspend fun MRTConfirmationFeature.mapResultToPayButton(
    orderResult: MRTOrderConfirmationResult
): MRTConfirmationPayButtonWidget {
    // The button is enabled when payment or its properties or isEnabled is null. Only an explicit
    // false from the result disables it. isLoading is always reset to false on a remap.
    return MRTConfirmationPayButtonWidget(
        ui = MRTConfirmationPayButtonUI(
            label = orderResult.display.button?.title.orEmpty(),
            icon = "",
            secondaryLabel = t("confirmation_page_footer_button_secondary_title")
        ),
        data = MRTConfirmationPayButtonData(
            isEnabled = orderResult.display.payment?.properties?.isEnabled ?: true,
            isLoading = false,
            totalAmount = orderResult.display.paymentDetails?.fare?.total
                ?.value?.toLongOrNull().orZero()
        )
    )
}





/**
 * Builds the placeholder page shown before any result. It has the same header title as
 * mapResultToPage, with the body and footer from their build functions.
 */
internal suspend fun MRTConfirmationFeature.buildInitialPage(
    request: MRTConfirmationPageRequest
) = MRTConfirmationPage(
    request = request,
    ui = MRTConfirmationPageUI(
        header = MRTConfirmationPageHeader(
            title = t("confirmation_page_header_title"),
        ),
        body = buildPageBody(),
        footer = buildPageFooter(),
    )
)

/**
 * Body placeholders plus a shimmer. The data uses MRTConfirmationData's defaults, with no
 * sessionId passed.
 */
internal suspend fun MRTConfirmationFeature.buildPageBody() =
    MRTConfirmationPageBody(
        confirmation = MRTConfirmationWidget(
            ui = MRTConfirmationUI(
                infoBanner = buildInfoBanner(),
                vehicleCard = buildVehicleCard(),
                paymentDetail = buildPaymentDetail(),
                rentalExtension = buildRentalExtension(),
                orderSummary = buildOrderSummary(),
                rentalAreaTimeline = buildRentalAreaTimeline(),
            ),
            data = MRTConfirmationData()
        ),
        shimmer = MRTShimmerWidget()
    )

/**
 * Placeholder footer. There is no snack bar or promo, the trip purpose is hidden and not required,
 * the payment method is empty, and the pay button is disabled with a total of 0 until a result is
 * mapped.
 */
internal suspend fun MRTConfirmationFeature.buildPageFooter() =
    MRTConfirmationPageFooter(
        snackBar = null,
        tripPurpose = MRTConfirmationTripPurposeWidget(
            ui = MRTConfirmationTripPurposeUI(
                icon = "",
                title = "",
                placeholder = ""
            ),
            data = MRTConfirmationTripPurposeData(
                content = "",
                isVisible = false,
                isRequired = false,
                minCharacter = 5,
                maxCharacter = 165
            )
        ),
        payButton = MRTConfirmationPayButtonWidget(
            ui = MRTConfirmationPayButtonUI(
                label = t("confirmation_page_footer_button_title"),
                icon = "",
                secondaryLabel = t("confirmation_page_footer_button_secondary_title")
            ),
            data = MRTConfirmationPayButtonData(
                isEnabled = false,
                isLoading = false,
                totalAmount = 0L
            )
        ),
        paymentMethod = MRTConfirmationPaymentMethodWidget(
            ui = MRTConfirmationPaymentMethodUI(
                indicatorIcon = null,
                indicatorType = null,
                icon = "",
                title = ""
            ),
            data = MRTConfirmationPaymentMethodData(
                payment = null
            )
        ),
        promo = null
    )

/**
 * Placeholder banner, visible with a fixed text and no navigation. mapResultToInfoBanner hides it
 * when the result has no refund policy.
 */
internal suspend fun MRTConfirmationFeature.buildInfoBanner() =
    MRTConfirmationInfoBannerWidget(
        ui = MRTConfirmationInfoBannerUI(
            icon = "ic_info_circle",
            text = t("confirmation_page_banner_title"),
            chevronIcon = "ic_chevron_right"
        ),
        data = MRTConfirmationInfoBannerData(
            isVisible = true,
            navigation = null
        )
    )

/**
 * Placeholder vehicle card with an empty icon and name and no capacity row.
 */
internal fun buildVehicleCard() =
    MRTConfirmationVehicleCardWidget(
        ui = MRTConfirmationVehicleCardUI(
            vehicleIcon = "",
            vehicleName = "",
            capacity = null
        ),
        data = MRTConfirmationVehicleCardData(
            fleetId = ""
        )
    )

/**
 * Placeholder payment detail: empty amounts, no lines, a total value of 0, and the section
 * expanded. It reads the preorder, but the widget is built only from fixed values.
 */
internal suspend fun MRTConfirmationFeature.buildPaymentDetail(): MRTConfirmationPaymentDetailWidget {
    val preorder = MRTCommonFeature.getPreorder()
    val isHourly = preorder.duration.isHourly
    val isDaily = preorder.duration.isDaily
    val dropoff = preorder.dropOff
    return MRTConfirmationPaymentDetailWidget(
        ui = MRTConfirmationPaymentDetailUI(
            paymentMethodIcon = "",
            paymentMethodNumber = "",
            totalAmount = "",
            totalStrikeThroughAmount = null,
            expandTitle = t("confirmation_page_payment_detail_label"),
            items = emptyList()
        ),
        data = MRTConfirmationPaymentDetailData(
            isExpanded = true,
            totalAmountValue = 0L
        )
    )
}

/**
 * Placeholder rental extension built entirely from the UI and data classes' default arguments.
 */
internal suspend fun MRTConfirmationFeature.buildRentalExtension(): MRTConfirmationRentalExtensionWidget {
    return MRTConfirmationRentalExtensionWidget(
        ui = MRTConfirmationRentalExtensionUI(),
        data = MRTConfirmationRentalExtensionData()
    )
}

/**
 * Placeholder order summary with fixed icons and titles. The drop-off starts with the no-drop-off
 * text, which mapResultToOrderSummary also uses when the drop-off has no title and no message. The
 * flight number starts as null.
 */
internal suspend fun MRTConfirmationFeature.buildOrderSummary(): MRTConfirmationOrderSummaryWidget {
    return MRTConfirmationOrderSummaryWidget(
        ui = MRTConfirmationOrderSummaryUI(
            title = t("confirmation_page_order_summary_title"),
            dateIcon = "ic_calendar",
            dateTitle = t("confirmation_page_order_date_title"),
            dateDescription = "",
            dateLabel = null,
            durationIcon = "ic_clock",
            durationTitle = t("confirmation_page_order_duration_title"),
            durationDescription = "",
            areaIcon = "ic_location",
            areaTitle = t("confirmation_page_order_area_title"),
            areaDescription = "",
            areaNotes = t("confirmation_page_order_area_note"),
            pickupIcon = "ic_pickup",
            pickupTitle = "",
            pickupAddress = "",
            pickupMessage = null,
            pickupAreaBadge = null,
            pickupFlightNumber = null,
            dropoffIcon = "ic_dropoff",
            dropoffTitle = null,
            dropoffAddress = null,
            dropoffAreaBadge = null,
            dropoffEmptyMessage = t("confirmation_page_order_without_dropoff"),
            contactIcon = "ic_email",
            contactTitle = t("confirmation_page_order_contact_title"),
            contactDescription = "",
            pickupFlightNumberTitle = t("confirmation_page_order_summary_flight_number_title"),
        ),
        data = MRTConfirmationOrderSummaryData()
    )
}

/**
 * Placeholder rental area timeline, collapsed and hidden with no days.
 * mapResultToRentalAreaTimeline shows it only when the schedule has items.
 */
internal suspend fun MRTConfirmationFeature.buildRentalAreaTimeline(): MRTConfirmationRentalAreaTimelineWidget {
    return MRTConfirmationRentalAreaTimelineWidget(
        ui = MRTConfirmationRentalAreaTimelineUI(
            icon = "ic_rental_area",
            title = t("confirmation_page_rent_area_title"),
            rightText = "",
            items = emptyList(),
            expandLabel = t("confirmation_page_rent_area_more"),
            collapseLabel = t("confirmation_page_rent_area_less"),
        ),
        data = MRTConfirmationRentalAreaTimelineData(
            isExpanded = false,
            isVisible = false
        )
    )
}
