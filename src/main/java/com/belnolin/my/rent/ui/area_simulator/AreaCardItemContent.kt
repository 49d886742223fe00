/*
 * Draws one lazy-list entry as an area card. It reads the item at the given index from the held
 * list and adds 16 dp horizontal padding to the base modifier.
 */
package com.belnolin.my.rent.ui.area_simulator

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorAreaCardWidget

class AreaCardItemContent(
    val items: List<Any?>,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws if the entry is not that widget type, or if the index is outside the list.
        val area = items[index] as MRTAreaSimulatorAreaCardWidget
        AreaCardItem(area, modifier.padding(horizontal = 16.dp))
    }
}
