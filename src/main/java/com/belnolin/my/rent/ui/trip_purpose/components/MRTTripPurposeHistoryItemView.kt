/*
 * One tappable line in the list of earlier trip purposes, showing the widget's tripPurpose text.
 */
package com.belnolin.my.rent.ui.trip_purpose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeHistoryItemWidget
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText

/**
 * A trip purpose used before; tapping it takes it as the purpose.
 */
@Composable
fun MRTTripPurposeHistoryItemView(
    widget: MRTTripPurposeHistoryItemWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the 12 dp above and below the text are part of the tap
    // area. The callback takes no argument, so the caller binds the item when it builds the
    // lambda.
    MUITextNormal(
        text = widget.ui.tripPurpose,
        color = grayBodyText,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}
