/*
 * Builds a confirmation sheet for an expired preorder session and hands its UI to the caller.
 * onSheetInit copies the image, texts and button presets from the request's parent into a new
 * sheet. It stores that sheet in the shared sheet property and then passes the sheet's UI to
 * onComplete.
 */
package com.belnolin.my.sdk.rent.preorder_session_expired.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetUI
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

internal object MRTPreorderSessionExpiredSheetFeature : MRTBaseFeature() {

    /**
     * This property is shared by every caller of this object, and reading it before onSheetInit
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var sheet: MRTConfirmationSheet

    suspend fun onSheetInit(
        request: MRTPreorderSessionExpiredSheetRequest,
        onComplete: (sheet: MRTConfirmationSheetUI) -> Unit
    ) {
        // Inside this block this is the parent, so the sheet's request is the parent rather than
        // the outer request.
        with(request.parent) {
            sheet = MRTConfirmationSheet(
                request = this,
                MRTConfirmationSheetUI(
                    image = image,
                    title = title,
                    message = message,
                    leftButton = leftButton,
                    leftButtonPreset = leftButtonPreset,
                    rightButton = rightButton,
                    rightButtonPreset = rightButtonPreset,
                )
            )
        }

        onComplete.invoke(sheet.ui)
    }

    suspend fun onButtonClick(
        onLeftButtonClicked: () -> Unit,
        onRightButtonClicked: () -> Unit
    ) {
        // Both callbacks run on each call, left first, and an exception from the left one stops
        // the right one from running.
        onLeftButtonClicked.invoke()
        onRightButtonClicked.invoke()
    }
}
