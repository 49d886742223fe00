/*
 * Builds the bottom sheet for the permission-off case from one image key and four text keys.
 */
package com.belnolin.my.sdk.account.domain.notificationsettings.usecase

import com.belnolin.my.sdk.account.utils.component.MACBaseUseCase
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet

class TransformNotificationPermissionOffUseCase : MACBaseUseCase() {

    suspend operator fun invoke(): MFDDialogBottomSheet {
        // Arguments follow the builder's order: image, title, description, secondary button title,
        // primary button title.
        return MFDDialogBottomSheet.builder(
            i("image_notification_bottomsheet"),
            t("bottomsheet_permission_off_title"),
            t("bottomsheet_permission_off_description"),
            t("bottomsheet_permission_off_button_secondary_title"),
            t("bottomsheet_permission_off_button_primary_title")
        )
    }
}
