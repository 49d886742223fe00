/*
 * Holds an optional file resource as a Parcelable argument, plus continue and back callbacks.
 */
package com.zalnelin.bluebird.ui.pages.rescheduletnc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RescheduleTncParam(val fileResource: String? = null) : Parcelable {
    /**
     * Parcelize writes only constructor properties, so after a parcel round trip both callbacks
     * revert to their empty defaults.
     */
    var onContinue: () -> Unit = {}
    var onBack: () -> Unit = {}
}
