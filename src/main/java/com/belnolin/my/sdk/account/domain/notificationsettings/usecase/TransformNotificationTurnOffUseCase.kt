package com.belnolin.my.sdk.account.domain.notificationsettings.usecase

import com.belnolin.my.sdk.account.utils.component.MACBaseUseCase
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet

/**
 * Takes no input, so each call builds the sheet from the same fixed keys. The builder's arguments
 * are positional, so swapping the two button keys swaps the buttons.
 */
class TransformNotificationTurnOffUseCase : MACBaseUseCase() {
    // Builds the bottom sheet from the image, title, description, secondary and primary button texts
    suspend operator fun invoke() = MFDDialogBottomSheet.builder(
        i("image_notification_bottomsheet"),
        t("bottomsheet_turn_off_notification_title"),
        t("bottomsheet_turn_off_notification_description"),
        t("bottomsheet_turn_off_notification_button_secondary_title"),
        t("bottomsheet_turn_off_notification_button_primary_title")
    )
}
