/*
 * Builds the model for a recommended-update bottom sheet. It pairs a dismissible sheet data object
 * with an icon and translated title and button labels, using the base use case's getImage and t
 * helpers.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class TransformRecommendedUpdateBottomSheet : MFDBaseUseCase() {

    suspend operator fun invoke() = run {

        val data = MFDDialogBottomSheet.MFDDialogBottomSheetData(
            dismissible = true
        )

        val icon: MFDImageUI = getImage("icon_recommended_update")

        // Being the last expression inside run, this builder result is what invoke returns.
        MFDDialogBottomSheet.builder(
            image = icon,
            title = t("recommended_update_title"),
            desc = "",
            leftButtonTitle = t("recommended_update_left_button"),
            rightButtonTitle = t("recommended_update_right_button"),
            data = data
        )

    }

}
