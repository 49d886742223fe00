/*
 * Runs the upsell sheet flow: onSheetInit builds a sheet from the request, stores it on this
 * singleton and passes its body to the UI. The click handlers then read that stored sheet, either
 * to choose a navigation callback or to build a form page request from the session's preorder.
 * onSheetInit has to run first, because onChangeLocationClicked reads the sheet without an
 * initialization check.
 */
package com.belnolin.my.sdk.rent.upsell.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheet
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetBody
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetRequest
import com.belnolin.my.sdk.rent.upsell.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest

object MRTUpsellFeature : MRTBaseFeature() {

    /**
     * Every caller of this object shares this sheet, and each call to onSheetInit replaces it.
     */
    lateinit var sheet: MRTUpsellSheet

    suspend fun onSheetInit(
        request: MRTUpsellSheetRequest,
        onStartUI: (body: MRTUpsellSheetBody) -> Unit
    ) {
        sheet = buildInitialSheet(request)
        onStartUI(sheet.ui.body)
    }

    suspend fun onChangeLocationClicked(
        onOtherLocation: () -> Unit,
        onChangeDropoff: () -> Unit
    ) {
        val navigation = sheet.request.upsell.leftButton?.navigation

        // Anything other than a drop-off change falls back to picking another location
        if (navigation?.content == "change_dropoff") {
            onChangeDropoff()
        } else {
            onOtherLocation()
        }
    }

    suspend fun onViewUpgradeClicked(
        onUpgradeViewed: (upsellFormPageRequest: MRTUpsellFormPageRequest) -> Unit
    ) {
        // If no sheet has been built yet, onUpgradeViewed is never called.
        if (!this::sheet.isInitialized) return
        val preorder = MRTCommonFeature.getPreorder()
        // A missing durationId or fleet name is passed on as an empty string.
        onUpgradeViewed(
            MRTUpsellFormPageRequest(
                sessionId = preorder.sessionId,
                durationId = sheet.ui.body.upgradeCard.ui.vehicleInfo.data.durationId.orEmpty(),
                hourlyPageRequest = sheet.request.hourlyPageRequest,
                initialFleetName = sheet.request.upsell.fleet?.name.orEmpty()
            )
        )
    }

    fun onDismiss(onDismiss: () -> Unit) {
        onDismiss()
    }
}
