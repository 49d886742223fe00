/*
 * Carries an optional session token to the change-password screen as a Parcelable argument.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePasswordParam(
    val sessionToken: String? = null
) : Parcelable {
    val onButtonClicked: () -> Unit = {}
}
