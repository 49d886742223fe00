/*
 * Holds the picker's travel type and its from-home flag for parceling, plus a callback kept only
 * in memory.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalServicePickerParam(
  var travelType: MSTTravelType,
  var isFromHome: Boolean = true
) : Parcelable {
  /**
   * After a Bundle round trip this resets to the empty lambda.
   */
  @IgnoredOnParcel
  var onResult: () -> Unit = {}
}
