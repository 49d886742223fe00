/*
 * Sends a list of strings to the injected reorder use case and reports the outcome as a toast.
 * onLoading runs before the suspending call and onLoaded after it. The alert callback gets a
 * success toast or a danger toast built from the result's error.
 */
package com.belnolin.my.sdk.account.favorite_place.presentation.page.favorite_location_reorder

import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACReorderFavoritePlaces
import com.belnolin.my.sdk.account.utils.component.MACBaseFeature
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import org.koin.core.component.inject

internal object MACFavoritePlaceReorder: MACBaseFeature() {

    val reorderFavoriteLocations: MACReorderFavoritePlaces by inject()

    suspend fun onButtonSaveClick(
        data: List<String>,
        onLoading: () -> Unit,
        onLoaded: () -> Unit,
        alert: (MFDToastUI) -> Unit
    ) {
        onLoading()
        val result: MFDFlow<*> = reorderFavoriteLocations(data)
        // onLoaded runs before any alert, so the loading state ends before the toast shows.
        onLoaded()
        // A result that is neither success nor error produces no toast.
        if (result.isSuccess) alert(
            MFDToastUI.success(
                message = translate("favorite_place_reorder_toast_success")
            )
        )
        else if (result.isError) alert(
            MFDToastUI.danger(
                message = result.error as String
            )
        )
    }

}
