/*
 * Callbacks from SearchAreaWidget: onSearchAreaSelected forwards a list tap with the param's area
 * type, and onSelectDepartureFirstClicked fires on the panel button.
 */
package com.zalnelin.bluebird.ui.widgets.searcharea

import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget

interface SearchAreaWidgetAction {
    fun onSearchAreaSelected(
        type: MSTAreaType,
        isSelected: Boolean,
        item: MSTAreaWidget,
        position: Int,
    )

    fun onSelectDepartureFirstClicked()
}
