/*
 * Builds the starting state of the platform fee info sheet from a request. It fills the UI with a
 * header title, a body description and a button, taking all three texts from t with fixed keys.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.mapper

import com.belnolin.my.sdk.rent.platform_fee_info.feature.MRTPlatformFeeInfoFeature
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheet
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetBody
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetHeader
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetUI
import com.belnolin.my.sdk.rent.platform_fee_info.feature.widget.MRTPlatformFeeInfoButtonWidget
import com.belnolin.my.sdk.rent.platform_fee_info.feature.widget.MRTPlatformFeeInfoButtonWidgetData
import com.belnolin.my.sdk.rent.platform_fee_info.feature.widget.MRTPlatformFeeInfoButtonWidgetUI

internal suspend fun MRTPlatformFeeInfoFeature.buildInitialSheet(
    request: MRTPlatformFeeInfoSheetRequest,
): MRTPlatformFeeInfoSheet = MRTPlatformFeeInfoSheet(
    request = request,
    ui = MRTPlatformFeeInfoSheetUI(
        header = MRTPlatformFeeInfoSheetHeader(
            title = t("platform_fee_info_sheet_title"),
        ),
        body = MRTPlatformFeeInfoSheetBody(
            description = t("platform_fee_info_sheet_description"),
            button = MRTPlatformFeeInfoButtonWidget(
                ui = MRTPlatformFeeInfoButtonWidgetUI(
                    title = t("platform_fee_info_sheet_button"),
                ),
                data = MRTPlatformFeeInfoButtonWidgetData(
                    isEnabled = true,
                )
            )
        )
    )
)
