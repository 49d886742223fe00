/*
 * Holds the screen state for editing a location: the address fields, an optional street-name
 * error, and loading and save flags.
 */
package com.belnolin.my.rent.ui.edit_location.state

data class MRTEditLocationUiState(
    val isLoading: Boolean = false,
    val streetName: String = "",
    val buildingNumber: String = "",
    val fullAddress: String = "",
    val streetNameError: String? = null,
    val canSave: Boolean = false
)
