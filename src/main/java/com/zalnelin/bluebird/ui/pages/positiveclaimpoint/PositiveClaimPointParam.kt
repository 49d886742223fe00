/*
 * Carries an id, default 0, as a parcelable argument.
 */
package com.zalnelin.bluebird.ui.pages.positiveclaimpoint

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositiveClaimPointParam(
    val id: Long = 0
) : Parcelable {
    /**
     * Not parceled, so a restored instance gets the empty lambda again.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
