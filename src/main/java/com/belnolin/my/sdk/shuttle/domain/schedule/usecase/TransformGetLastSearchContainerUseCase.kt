/*
 * Wraps a list of last-search widgets in one container widget with a translated gray title. The
 * container is hidden when the list is empty.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchContainerWidget

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchContainerUI
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformGetLastSearchContainerUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(data: List<MSTLastSearchWidget>): MSTLastSearchContainerWidget {
        val title = MFDTextUI(t("home_area_last_search_title"), color = MFDColor.GRAY_SUBTITLE.color())
        val uiData = MSTLastSearchContainerUI(title = title, items = data)
        // An empty list still produces a container, but isVisible is false. A list with one or
        // more items makes the container visible.
        uiData.isVisible = data.isNotEmpty()
        return MSTLastSearchContainerWidget(ui = uiData)
    }
}
