package com.belnolin.my.sdk.promo.common.feature.page

import android.os.Parcelable

/**
 * [R] for [MPRPageRequest]
 * [D] - UI
 * */
abstract class MPRBasePage<R : MPRPageRequest, D: MPRPageUI> : Parcelable {

  /**
   * Every property here must be parcelable, since the page is Parcelable.
   */
  abstract val ui: D

  abstract val request: R

}
