/*
 * Renders a vehicle card for the confirmation screen: an 80dp image loaded asynchronously from the
 * widget's icon, beside a column holding the vehicle name and, when present, a capacity row. Every
 * shown value comes from widget.ui, and the composable keeps no state of its own.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.rent.ui.common.components.MRTFleetCapacityView
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationVehicleCardWidget
import com.belnolin.my.ui.theme.graySubtitle

/**
 * Used here only for the vehicle name; as a public top-level value it is also visible outside this
 * file.
 */
val TitleColor = Color(0xFF111827)

@Composable
fun MRTConfirmationVehicleCardView(
    widget: MRTConfirmationVehicleCardWidget,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings apply before this row's full width and
    // 16dp horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Vehicle icon
        AsyncImage(
            model = widget.ui.vehicleIcon,
            contentDescription = widget.ui.vehicleName,
            modifier = Modifier.size(80.dp)
        )

        // Keeps a 16dp gap between the image and the text column.
        Spacer(modifier = Modifier.width(16.dp))

        // Vehicle info
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UbuntuBoldText(
                text = widget.ui.vehicleName,
                fontSize = 16.sp,
                color = TitleColor
            )

            // This 4dp gap is drawn even when capacity is null, leaving a small empty space under
            // the name.
            Spacer(modifier = Modifier.height(4.dp))

            // Capacity is optional; when it is null, no capacity view is drawn.
            widget.ui.capacity?.let { capacity ->
                MRTFleetCapacityView(
                    widget = capacity,
                    fontSize = 14.sp,
                    activeColor = graySubtitle
                )
            }
        }
    }
}
