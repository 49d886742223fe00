/*
 * Parcelable argument for the modal, with an id that defaults to 0.
 */
package com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalHandlingFeeInfoParam(
  val id: Long = 0L
): Parcelable {

  /**
   * Not parcelled, so it goes back to the no-op after restore.
   */
  @IgnoredOnParcel
  val onButtonClicked: () -> Unit = {}

}
