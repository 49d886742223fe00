/*
 * Parcelable base type that ties each widget to a typed UI model.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcelable

abstract class MRTBaseWidget<D : MRTWidgetUI> : Parcelable {
    abstract val ui: D
}
