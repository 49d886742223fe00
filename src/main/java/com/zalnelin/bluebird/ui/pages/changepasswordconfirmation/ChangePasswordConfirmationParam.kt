/*
 * Carries the page's single id, which defaults to 0. onButtonClicked is not a constructor
 * property, so Parcelize does not write it into the parcel.
 */
package com.zalnelin.bluebird.ui.pages.changepasswordconfirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePasswordConfirmationParam(
    val id: Long = 0
) : Parcelable {

    val onButtonClicked: () -> Unit = {
    }
}
