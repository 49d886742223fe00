/*
 * Parcelable bottom-sheet base that pairs a request type with a UI type.
 */
package com.belnolin.my.sdk.promo.common.feature.bottomsheet

import android.os.Parcelable

abstract class MPRBaseBottomSheet<R: MPRBottomSheetRequest, D: MPRBottomSheetUI> : Parcelable {

  abstract val request: R

  abstract val ui: D

}
