/*
 * Parcelable argument holding an id (default 0); its click callback isn't parcelled and restores
 * as empty.
 */
package com.zalnelin.bluebird.ui.pages.accountmanagement

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountManagementParam(
    val id : Long = 0L
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked : () -> Unit = {}
}
