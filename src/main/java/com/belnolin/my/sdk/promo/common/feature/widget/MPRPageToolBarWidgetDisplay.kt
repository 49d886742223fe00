/*
 * Parcelable toolbar UI state; its title can be changed after construction.
 */
package com.belnolin.my.sdk.promo.common.feature.widget

import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRPageToolBarWidgetDisplay(
  var title: String
): MPRWidgetUI
