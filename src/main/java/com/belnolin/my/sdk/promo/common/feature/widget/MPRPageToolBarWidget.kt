/*
 * Parcelize-generated widget whose only state is a toolbar display that holds a title.
 */
package com.belnolin.my.sdk.promo.common.feature.widget

import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRPageToolBarWidget(
  override val ui: MPRPageToolBarWidgetDisplay
) : MPRBaseWidget<MPRPageToolBarWidgetDisplay>()
