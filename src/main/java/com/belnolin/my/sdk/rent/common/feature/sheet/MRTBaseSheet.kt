/*
 * Parcelable base for sheets that pair a request type with a UI type.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcelable

abstract class MRTBaseSheet<R : MRTSheetRequest, D : MRTSheetUI> : Parcelable {
    abstract val request: R
    abstract val ui: D
}
