package com.zalnelin.bluebird.ui.pages.contactcenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every flag defaults to false, so ContactCenterParam() means the normal, logged-in mode.
 */
@Parcelize
data class ContactCenterParam(
    val isMaintenanceMode: Boolean = false,
    val isDialogMode: Boolean = false,
    val isNotLoggedIn: Boolean = false,
    val isFromAccount: Boolean = false
) : Parcelable
