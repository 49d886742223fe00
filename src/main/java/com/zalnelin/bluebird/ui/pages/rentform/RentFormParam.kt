/*
 * Carries two rent-form flags plus UI callbacks for the form fragment. Only the constructor flags
 * are parcelled.
 */
package com.zalnelin.bluebird.ui.pages.rentform

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RentFormParam(
  val autoWrapHeight: Boolean = false,
  var fromRentFleetList: Boolean = false
) : Parcelable {
  // Callbacks are not parcelled and reset to no-ops after restoring
  var onPickUpClickListener: () -> Unit = {}
  /**
   * Body properties are left out of the data class equals, hashCode and copy, so params differing
   * only in callbacks compare equal.
   */
  var onDropOffClickListener: () -> Unit = {}
  var onServiceNotAvailable: () -> Unit = {}
  var onBluebirdSeeDetailsClicked: () -> Unit = {}
  var onActionClickListener: (RentFormResult) -> Unit = { _ -> }
}
