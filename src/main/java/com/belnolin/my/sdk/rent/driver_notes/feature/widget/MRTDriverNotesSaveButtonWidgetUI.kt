package com.belnolin.my.sdk.rent.driver_notes.feature.widget

import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

import kotlinx.parcelize.Parcelize

/**
 * The MRT National Rental Driver Notes Save Button Widget's ui state
 *
 * @property title [String] Button text title
 */
@Stable
@Parcelize
data class MRTDriverNotesSaveButtonWidgetUI(val title: String) : MRTWidgetUI,
    Parcelable {
    /**
     * Kept empty; extension functions declared on it are called through the class name.
     */
    companion object
}
