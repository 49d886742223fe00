/*
 * Sends a reordered list of favorite place ids to the reorder use case and reports the outcome
 * through caller callbacks. Loading is shown around the call, then a success or danger toast
 * follows.
 */
package com.belnolin.my.sdk.ride.order.presentation.page

import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACReorderFavoritePlaces
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.ride.common.feature.MRDBaseFeature
import org.koin.core.component.inject

object MRDChangeDestinationConfirmation : MRDBaseFeature() {

    private val reorderFavoriteLocations by inject<MACReorderFavoritePlaces>()

    suspend fun onButtonSaveClick(
        ids: List<String>,
        showLoading: () -> Unit,
        hideLoading: () -> Unit,
        showToast: (MFDToastUI) -> Unit
    ) {
        showLoading.invoke()
        val response = reorderFavoriteLocations.invoke(ids)
        // Loading is hidden before any toast is shown.
        hideLoading.invoke()
        // If the response is neither success nor error, no toast is shown.
        when {
            response.isSuccess -> {
                showToast.invoke(
                    MFDToastUI.success(translate("favorite_place_reorder_toast_success"))
                )
            }
            response.isError -> {
                // The danger toast text is the error's toString, not a translated string.
                showToast.invoke(
                    MFDToastUI.danger(response.error.toString())
                )
            }
        }
    }
}
