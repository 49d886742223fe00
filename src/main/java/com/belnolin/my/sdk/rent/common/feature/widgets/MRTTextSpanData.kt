/*
 * Parcelable span data holding one mutable navigation that, when not given, defaults to an
 * MRTNavigation with target NONE.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTextSpanData(
    var navigation: MRTNavigation = MRTNavigation(MRTNavigationTarget.NONE, "")
) : MRTWidgetData
