package com.belnolin.my.promo.components

/**
 * Type of snackbar message to display.
 */
enum class MPRSnackbarType {
    /**
     * Each value needs its own colour and delay in MPRSnackbar.
     */
    SUCCESS,
    WARNING,
    ERROR,
    INFO
}
