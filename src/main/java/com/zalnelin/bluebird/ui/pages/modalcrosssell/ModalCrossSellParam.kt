/*
 * Parcelable holder for an id plus a click callback that is not parceled.
 */
package com.zalnelin.bluebird.ui.pages.modalcrosssell

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCrossSellParam(
  val id : Long = 0L
  ) : Parcelable {
  /**
   * Skipped when parceling, so a restored instance gets this no-op default.
   */
  @IgnoredOnParcel
  var onButtonClicked : (String, String) -> Unit = {id, zoneId ->  }
}
