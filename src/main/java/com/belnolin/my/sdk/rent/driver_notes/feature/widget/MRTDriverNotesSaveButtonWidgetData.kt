package com.belnolin.my.sdk.rent.driver_notes.feature.widget

import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

import kotlinx.parcelize.Parcelize

/**
 * The MRT National Rental Driver Notes Save Button Widget's data
 *
 * @property isEnabled [Boolean] Determines whether the Widget's button is enabled or not
 */
@Stable
@Parcelize
data class MRTDriverNotesSaveButtonWidgetData(val isEnabled: Boolean) : MRTWidgetData,
    Parcelable {
    /**
     * Empty, but it lets extension functions be called on the type name without an instance.
     */
    companion object
}
