/*
 * Holds the state handed to the set-on-map screen: the place type, the chosen place, the driver
 * note, the flight number, optional Int title, button and hint values, the category and a few
 * flags. Parcelize builds parcelling from the constructor properties only. Because the callbacks
 * sit in the class body, they are also left out of the generated equals, hashCode, toString and
 * copy.
 */
package com.zalnelin.bluebird.ui.pages.setonmap

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetOnMapParam(
  var placeType: MPLPlaceType = MPLPlaceType.PICKUP,
  var placeModel: MPLData?,
  var noteToDriver: String = "",
  var flightNumber: String = "",
  var title: Int? = null,
  var titleButton: Int? = null,
  var actionBackOnEditMap: Boolean = false,
  var inputHint: Int? = null,
  var category: CategoryEnum = CategoryEnum.UNKNOWN,
  val isNotesToDriverFocused: Boolean = false,
  var isDeletePromo: Boolean = false,
  var isFrom: Int? = null
) : Parcelable {

  // Callbacks are not part of the parcelled state
  var onResult: (SetOnMapParam) -> Unit = {}
  /**
   * After the param is restored from a parcel, both callbacks are back to their empty defaults.
   */
  var onBackPressed: () -> Unit = {}

  /**
   * Changes this instance in place, so every holder of the same object sees the new place, and
   * null clears it.
   */
  fun updatePlace(place: MPLData?) {
    placeModel = place
  }
}
