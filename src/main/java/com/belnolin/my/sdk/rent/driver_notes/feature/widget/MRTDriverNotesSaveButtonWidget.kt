/*
 * Bundles the save button's display title and its enabled flag into one widget value that can be
 * written to and restored from a Parcel.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.widget

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

import kotlinx.parcelize.Parcelize

/**
 * Parcelize serializes only the two constructor properties, each itself parcelable.
 */
@Parcelize
data class MRTDriverNotesSaveButtonWidget(
    override val ui: MRTDriverNotesSaveButtonWidgetUI,
    override val data: MRTDriverNotesSaveButtonWidgetData,
) : MRTWidget<MRTDriverNotesSaveButtonWidgetUI, MRTDriverNotesSaveButtonWidgetData>(),
    Parcelable {
    companion object
}
