package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTPassengerDetailSalutation.Companion.isMrsSalutation

import com.belnolin.my.sdk.shuttle.domain.order.MSTPassengerDetailSalutation.Companion.isMrSalutation

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.order.MSTPassengerDetailSalutation
import com.belnolin.my.sdk.shuttle.feature.passengerdetail.bottomsheet.MSTPassengerDetailBottomSheet
import com.belnolin.my.sdk.shuttle.feature.passengerdetail.bottomsheet.MSTPassengerDetailBottomSheet.MSTPassengerDetailBottomSheetUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

/**
 * A use case that transforms passenger data to UI representation for the passenger detail bottom sheet.
 *
 * This use case creates a complete UI model for the passenger detail form including
 * localized text content from the translation system and initial UI component states.
 */
class TransformPassengerDetailUseCase: MSTBaseUseCase() {

    /**
     * Transform passenger data to UI representation for the detail bottom sheet.
     *
     * Creates a complete [MSTPassengerDetailBottomSheet] with all UI components configured
     * based on the provided passenger information and localization data.
     *
     * @param data The [MSTSummaryPassengerData] containing passenger information
     * @param isFromSummary Flag indicating whether this is triggered from summary page (affects title)
     * @return [MSTPassengerDetailBottomSheet] configured with passenger-specific UI data
     */
    suspend operator fun invoke(
        data: MSTSummaryPassengerData,
        isFromSummary: Boolean
    ): MSTPassengerDetailBottomSheet {
        // invoke has to be suspend because assignUI is a suspend function.
        val ui = assignUI(data, isFromSummary)
        return MSTPassengerDetailBottomSheet(
            ui = ui
        )
    }

    /**
     * Create the complete UI model for passenger detail bottom sheet.
     *
     * Configures all UI components including:
     * - Dynamic title with passenger number interpolation
     * - Section headers and labels
     * - Radio buttons for salutation selection with current values
     * - Editable text field for passenger name with pre-filled data
     * - Helper text
     * - Disabled save button
     *
     * @param data The [MSTSummaryPassengerData] to configure UI from
     * @param isFromSummary Flag to determine which title variant to use
     * @return [MSTPassengerDetailBottomSheetUI] with all components configured
     */
    suspend fun assignUI(
        data: MSTSummaryPassengerData,
        isFromSummary: Boolean
    ): MSTPassengerDetailBottomSheetUI {
        // Both branches put the passenger number in place of every "%NUMBER%" in the translated
        // text. Only the translation key differs. With number 3, each "%NUMBER%" becomes "3". A
        // translation without the token is shown unchanged.
        val titleText = if (isFromSummary) {
            MFDTextUI(
                text = t("page_summary_passenger_detail_title").replace("%NUMBER%", data.number.toString()),
                color = MFDColor.GRAY_TITLE.color(),
                textStyle = MFDTextStyle.BOLD
            )
        } else {
            // The title from the summary page and the one shown elsewhere share the same number
            // substitution and styling.
            MFDTextUI(
                text = t("bottomsheet_passenger_detail_title_counting")
                    .replace("%NUMBER%", data.number.toString()),
                color = MFDColor.GRAY_TITLE.color(),
                textStyle = MFDTextStyle.BOLD
            )
        }
        // Each salutation button always carries its own fixed enum value. Its checked state comes
        // from a separate check of data.salutation, so the two checks do not depend on each other.
        // The name field starts with data.name as given. The save button is always built disabled
        // here, whatever data is filled in.
        return MSTPassengerDetailBottomSheetUI(
            title = titleText,
            passengerTitle = MFDTextUI(
                text = t("bottomsheet_passenger_detail_title"),
                color = MFDColor.GRAY_TITLE.color()
            ),
            passengerSalutationMr = MFDRadioButtonUI(
                text = MFDTextUI(
                    text = t("bottomsheet_passenger_detail_salutation_mr"),
                    color = MFDColor.GRAY_SUBTITLE.color()
                ),
                checked = data.salutation.isMrSalutation(),
                data = MSTPassengerDetailSalutation.MR.value
            ),
            passengerSalutationMrs = MFDRadioButtonUI(
                text = MFDTextUI(
                    text = t("bottomsheet_passenger_detail_salutation_mrs"),
                    color = MFDColor.GRAY_SUBTITLE.color()
                ),
                checked = data.salutation.isMrsSalutation(),
                data = MSTPassengerDetailSalutation.MRS.value
            ),
            passengerNameInput = MFDEditTextUI(
                text = MFDTextUI(text = data.name),
                placeholder = MFDTextUI(
                    text = t("bottomsheet_passenger_detail_place_holder"),
                    color = MFDColor.GRAY_DISABLED.color()
                )
            ),
            passengerNameInputSupport = MFDTextUI(
                text = t("bottomsheet_passenger_detail_support_text"),
                color = MFDColor.GRAY_DISABLED.color()
            ),
            buttonSave = MFDButtonUI.disabled(
                text = t("bottomsheet_passenger_detail_save")
            )
        )
    }

}
