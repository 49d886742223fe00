/*
 * Shows an error snackbar with a retry action and suspends until it is dismissed or its action is
 * pressed. The result is discarded, so callers can't tell whether retry was pressed.
 */
package com.belnolin.my.rent

import androidx.compose.material3.SnackbarHostState
import com.belnolin.my.ui.components.MUISnackbarType
import com.belnolin.my.ui.components.MUISnackbarVisuals

suspend fun showRetrySnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        MUISnackbarVisuals(
            message = "Terjadi kesalahan, silakan coba lagi",
            actionText = "RETRY",
            type = MUISnackbarType.ERROR
        )
    )
}
