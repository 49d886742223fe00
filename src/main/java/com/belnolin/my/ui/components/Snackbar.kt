package com.belnolin.my.ui.components

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * Kind of message a snackbar of the UI kit carries.
 */
enum class MUISnackbarType {
    SUCCESS,
    ERROR
}

/**
 * Snackbar content for a [androidx.compose.material3.SnackbarHostState]: the action text becomes
 * the action label, and [type] travels with it for the host that draws it.
 */
data class MUISnackbarVisuals(
    override val message: String,
    val actionText: String? = null,
    val type: MUISnackbarType,
) : SnackbarVisuals {
    override val actionLabel: String? get() = actionText
    override val withDismissAction: Boolean get() = false
    override val duration: SnackbarDuration get() = SnackbarDuration.Short
}
