package com.belnolin.my.sdk.promo.common.feature.widget

/**
 * [D] for [MPRWidgetUI]
 * [P] for [MPRWidgetData]
 * */
abstract class MPRWidget<D: MPRWidgetUI, P: MPRWidgetData> : MPRBaseWidget<D>() {

  /**
   * A payload beside ui; widgets without one extend MPRBaseWidget.
   */
  abstract val data: P

}
