/*
 * Carries the phone fields across navigation as a Parcelable, while the callbacks live only on the
 * in-memory instance.
 */
package com.zalnelin.bluebird.ui.pages.modalchooseotp

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalChooseOTPParam(
    val phoneNumber: String = "",
    val countryCode: String = "",
    val regionCode: String = "",
    val countryNumberCode: String = ""
) : Parcelable {

  // Callbacks are not written to the parcel
  @IgnoredOnParcel
  val onButtonClicked: () -> Unit = {}

  /**
   * Declared var so the caller can assign it after construction.
   */
  @IgnoredOnParcel
  var onWhatsAppSelected: () -> Unit = {}
}
