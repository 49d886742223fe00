/*
 * Builds the first state of the promo non-cash info sheet. An image is looked up by key through i,
 * and the title, subtitle and two button labels are looked up through t. Two button widgets are
 * built, both enabled. Everything goes into a body, the body is wrapped in the sheet UI, and the
 * UI is paired with the incoming request.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.mapper

import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.MRTPromoNonCashInfoFeature
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheet
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheetBody
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheetRequest
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheetUI
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.widget.MRTPromoNonCashInfoButtonWidget
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.widget.MRTPromoNonCashInfoButtonWidgetData
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.widget.MRTPromoNonCashInfoButtonWidgetUI

/**
 * As an extension on the feature it can call the feature's i and t directly. The request itself is
 * not read here, only carried into the result.
 */
internal suspend fun MRTPromoNonCashInfoFeature.buildInitialSheet(
    request: MRTPromoNonCashInfoSheetRequest,
): MRTPromoNonCashInfoSheet {
    val image = i("promo_non_cash_info_sheet_image")
    val title = t("promo_non_cash_info_sheet_title")
    val subtitle = t("promo_non_cash_info_sheet_subtitle")

    val positiveTitle = t("promo_non_cash_info_sheet_primary_button")
    // The widget named positive becomes the body's primaryButton. Its isEnabled starts true, and
    // nothing in this function changes it.
    val positive = MRTPromoNonCashInfoButtonWidget(
        ui = MRTPromoNonCashInfoButtonWidgetUI(title = positiveTitle),
        data = MRTPromoNonCashInfoButtonWidgetData(isEnabled = true),
    )

    val secondaryTitle = t("promo_non_cash_info_sheet_secondary_button")
    // The secondary button is built the same way with its own label and is also enabled from the
    // start.
    val secondary = MRTPromoNonCashInfoButtonWidget(
        ui = MRTPromoNonCashInfoButtonWidgetUI(title = secondaryTitle),
        data = MRTPromoNonCashInfoButtonWidgetData(isEnabled = true),
    )

    // The request is stored exactly as passed in, so the sheet keeps whatever it was opened with
    // alongside the freshly built UI.
    return MRTPromoNonCashInfoSheet(
        request = request,
        ui = MRTPromoNonCashInfoSheetUI(
            body = MRTPromoNonCashInfoSheetBody(
                image = image,
                title = title,
                subtitle = subtitle,
                primaryButton = positive,
                secondaryButton = secondary,
            ),
        ),
    )
}
