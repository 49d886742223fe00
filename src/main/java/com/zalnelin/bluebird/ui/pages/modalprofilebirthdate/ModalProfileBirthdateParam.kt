/*
 * Carries the stored birthdate string into the picker, along with a result callback that is left
 * out of the parcel.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilebirthdate

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class ModalProfileBirthdateParam(
    val birthdateSelected: String
) : Parcelable {
    @IgnoredOnParcel
    var onUpdated: (String) -> Unit = { /* Do Nothing */ }
}
