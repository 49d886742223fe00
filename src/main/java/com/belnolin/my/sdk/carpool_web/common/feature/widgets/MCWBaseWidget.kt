/*
 * Parcelable base for widgets, exposing only their typed UI state.
 */
package com.belnolin.my.sdk.carpool_web.common.feature.widgets

import android.os.Parcelable

abstract class MCWBaseWidget<D: MCWWidgetUI>: Parcelable {

    abstract val ui: D

}
