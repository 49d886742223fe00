/*
 * Adds a third, data-typed property to the request-and-UI bottom-sheet base.
 */
package com.belnolin.my.sdk.promo.common.feature.bottomsheet

abstract class MPRBottomSheet<R : MPRBottomSheetRequest, D: MPRBottomSheetUI, P: MPRBottomSheetData> :
  MPRBaseBottomSheet<R, D>() {
  abstract val data: P
}
