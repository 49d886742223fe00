/*
 * Parcelable page argument holding an id, with click callbacks kept outside the parceled
 * constructor.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShuttleRefundPolicyParam(
    val id: Long = 0L,
) : Parcelable {
    /**
     * Parcelize skips these body properties, so they return to no-ops after restore.
     */
    var onButtonClicked: () -> Unit = {}
    var onButtonPrimaryClicked: () -> Unit = {}
    var onButtonSecondaryClicked: () -> Unit = {}
}
