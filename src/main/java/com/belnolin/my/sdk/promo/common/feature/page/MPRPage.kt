package com.belnolin.my.sdk.promo.common.feature.page

/**
 * [R] for [MPRPageRequest]
 * [D] - UI
 * [P] - Data
 * */
abstract class MPRPage<R : MPRPageRequest, D: MPRPageUI, P: MPRPageData> : MPRBasePage<R, D>() {

  /**
   * This adds a data payload; a page without data uses MPRBasePage instead.
   */
  abstract val data: P

}
