/*
 * Shows the fleet list heading as bold 20 sp text in the title colour, inside a top-start column
 * that takes the caller's modifier.
 */
package com.belnolin.my.rent.ui.fleetlist.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.sdk.rent.common.feature.preview.MRTFleetListPreviewData
import com.belnolin.my.ui.theme.grayTitleText

/**
 * Callers that omit the title get the preview data header title as the default.
 */
@Composable
internal fun MRTFleetListHeaderWidget(
    modifier: Modifier = Modifier,
    title: String = MRTFleetListPreviewData.Header.title()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UbuntuBoldText(
            text = title,
            fontSize = 20.sp,
            color = grayTitleText
        )
    }
}
