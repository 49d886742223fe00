/*
 * Parcelable base for pages that pair a request type with a UI type.
 */
package com.belnolin.my.sdk.rent.common.feature.page

import android.os.Parcelable

abstract class MRTBasePage<R: MRTPageRequest, D: MRTPageUI> : Parcelable {
    abstract val request: R
    abstract val ui: D
}
