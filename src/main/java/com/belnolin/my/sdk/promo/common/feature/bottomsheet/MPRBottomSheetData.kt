/*
 * Empty Parcelable marker that bounds the data type of MPRBottomSheet.
 */
package com.belnolin.my.sdk.promo.common.feature.bottomsheet

import android.os.Parcelable

interface MPRBottomSheetData : Parcelable {
}
