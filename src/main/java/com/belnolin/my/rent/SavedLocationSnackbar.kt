/*
 * Shows a success snackbar saying a saved location was added and suspends until it goes away. The
 * showSnackbar result is discarded, so a press on OK isn't reported.
 */
package com.belnolin.my.rent

import androidx.compose.material3.SnackbarHostState
import com.belnolin.my.ui.components.MUISnackbarType
import com.belnolin.my.ui.components.MUISnackbarVisuals

suspend fun showSavedLocationSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        MUISnackbarVisuals(
            message = "Lokasi disimpan berhasil ditambahkan",
            actionText = "OK",
            type = MUISnackbarType.SUCCESS
        )
    )
}
