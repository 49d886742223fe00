/*
 * Carries the verification, phone and email data for the confirmation screen; Parcelize builds the
 * parceling code from the constructor properties.
 */
package com.zalnelin.bluebird.ui.pages.editprofileconfirmation

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProfileConfirmationParam(
  var verificationId: Int,
  var verificationResendableInSec: Long,
  val phoneNumber: String,
  val countryCode: String,
  val email: String,
  val isFromPage: String? = null
) : Parcelable {
  /**
   * This is not written to the parcel, so a copy rebuilt from a Bundle gets the empty lambda
   * again.
   */
  @IgnoredOnParcel
  var onVerifySuccess = { }
}
