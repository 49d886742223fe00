/*
 * Empty Parcelable marker that bounds the request type of bottom-sheet bases.
 */
package com.belnolin.my.sdk.promo.common.feature.bottomsheet

import android.os.Parcelable

interface MPRBottomSheetRequest : Parcelable {
}
