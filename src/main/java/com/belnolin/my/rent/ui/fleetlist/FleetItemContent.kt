/*
 * Draws one lazy list entry chosen by index: the item is cast to a fleet widget and drawn full
 * width, and a tap reports that same widget to onFleetSelected.
 */
package com.belnolin.my.rent.ui.fleetlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belnolin.my.rent.ui.fleetlist.widgets.MRTFleetItemWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidget

internal class FleetItemContent(
    private val items: List<Any>,
    private val smtItemTag: String,
    private val onFleetSelected: (MRTFleetItemWidget) -> Unit,
    private val smtScreenName: String
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Every item must be an MRTFleetItemWidget, or the cast throws ClassCastException; an
        // index outside items throws too.
        val widget = items[index] as MRTFleetItemWidget
        // The test tag joins the tag and the fleet id, so tag "fleet" with fleetId 7 gives
        // "fleet_7".
        MRTFleetItemWidget(
            widget,
            Modifier.fillMaxWidth(),
            { onFleetSelected(widget) },
            smtScreenName,
            "${smtItemTag}_${widget.data.fleet.fleetId}"
        )
    }
}
