package com.belnolin.my.promo.components

/**
 * What [MPRSnackbar] shows: the message, and the type that picks its colour and how long it stays.
 */
data class MPRSnackbarState(
    val message: String,
    val type: MPRSnackbarType,
)
