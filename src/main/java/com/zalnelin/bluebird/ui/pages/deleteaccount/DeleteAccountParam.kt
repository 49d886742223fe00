package com.zalnelin.bluebird.ui.pages.deleteaccount

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The id defaults to 0L. After unparcelling, onButtonClicked is always the empty lambda.
 */
@Parcelize
data class DeleteAccountParam(
  val id: Long = 0L
) : Parcelable {
  // Only the id is written to the parcel; the callback stays local.
  @IgnoredOnParcel
  val onButtonClicked: () -> Unit = {}
}
