/*
 * Parcelable widget base that exposes only a UI-state property typed by subclasses.
 */
package com.belnolin.my.sdk.promo.common.feature.widget

import android.os.Parcelable

abstract class MPRBaseWidget<D : MPRWidgetUI> : Parcelable {

  abstract val ui: D

}
