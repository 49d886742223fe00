/*
 * Turns fleet capacity domain models into nested widget objects for display. A list becomes one
 * capacity widget whose items each show a passenger and a luggage icon-text entry, and every item
 * except the final one carries a default divider. An empty list yields no widget at all.
 */
package com.belnolin.my.sdk.rent.common.data.mappers

import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacityIconText
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDividerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDividerWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityIconTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityIconTextWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityItemWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityItemWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidgetUI

fun MRTFleetCapacityIconText.toIconTextWidget(): MRTFleetCapacityIconTextWidget {
    return MRTFleetCapacityIconTextWidget(
        MRTFleetCapacityIconTextWidgetUI(icon, text)
    )
}

fun createDefaultDivider() = MRTDividerWidget(
    MRTDividerWidgetUI()
)

/**
 * The passenger entry always comes before the luggage entry, and the divider slot is null when
 * isLastItem is true.
 */
fun MRTFleetCapacity.toItemWidget(isLastItem: Boolean): MRTFleetCapacityItemWidget {
    return MRTFleetCapacityItemWidget(
        MRTFleetCapacityItemWidgetUI(
            listOf(
                passenger.toIconTextWidget(),
                luggage.toIconTextWidget()
            ),
            if (!isLastItem) createDefaultDivider() else null
        )
    )
}

fun List<MRTFleetCapacity>.toCapacityWidget(): MRTFleetCapacityWidget? {
    if (isEmpty()) return null
    // Each index is compared against this value; for three capacities, indices 0 and 1 get
    // dividers and index 2 gets none.
    val lastIndex = lastIndex
    return MRTFleetCapacityWidget(
        MRTFleetCapacityWidgetUI(
            mapIndexed { index, capacity ->
                capacity.toItemWidget(
                    isLastItem = index == lastIndex
                )
            }
        )
    )
}
