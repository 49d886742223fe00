/*
 * Lays out the body of a fleet summary card from one MRTFleetSummaryWidgetUI. A header row puts
 * the vehicle image beside its name and optional capacity. Dashed dividers then separate a pickup
 * and duration row, an italic time zone note and the rental area block. Every text, icon and value
 * is read straight from the ui object and no state is kept, so the card is redrawn only from that
 * input.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import com.belnolin.my.rent.R
import com.belnolin.my.foundation.components.composite.DashedHorizontalDivider
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetUI
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GrayLight
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.Spacing

/**
 * Declared as an extension on ColumnScope, so it can only be called inside a Column's content
 * lambda.
 */
@Composable
fun ColumnScope.FleetSummaryContent(ui: MRTFleetSummaryWidgetUI) {
    // All content sits 12dp in from the card's edges, and each section stacks from the top-left.
    Column(
        modifier =
            Modifier
                .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                ConstraintLayout {
                    // An empty icon string becomes null, so Coil gets no data rather than an empty
                    // address. The same img_default painter serves as placeholder and error image,
                    // so a loading, failed or missing icon looks the same.
                    AsyncImage(
                        model = ui.icon.ifEmpty { null },
                        contentDescription = ui.name,
                        placeholder = painterResource(R.drawable.img_default),
                        error = painterResource(R.drawable.img_default),
                        contentScale = ContentScale.Fit,
                        modifier =
                            Modifier
                                .height(60.dp)
                                .width(100.dp)
                                .clip(RoundedCornerShape(8.dp)),
                    )
                }
            }

            // Spacer between image and the title/capacity block
            Spacer(modifier = Modifier.width(12.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name sits above the capacity in a column that starts 12dp right of the
                // 100dp-wide image.
                MUITextBold(
                    ui.name,
                    color = GraySubtitle,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Capacity is optional. When it is null nothing is drawn, but the 4dp spacer above
                // still adds space below the name.
                ui.capacity?.let {
                    MRTFleetCapacityView(
                        it,
                        activeColor = GraySubtitle,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(Spacing.small))

        // This first divider uses Color.LightGray, while the one below the time zone note uses the
        // theme's GrayLight.
        DashedHorizontalDivider(color = Color.LightGray)

        Spacer(modifier = Modifier.height(Spacing.small))

        // Pickup and duration info side by side
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Pickup date/time column
            InfoColumn(
                modifier = Modifier.weight(40f).fillMaxWidth(),
                icon = ui.pickupDateTimeIcon,
                title = ui.pickupDateTimeTitle,
                value = ui.pickupDateTimeValue,
            )

            // The two 8dp spacers and the 1dp divider take a fixed 17dp. The weights split the
            // rest of the row 40:60, so a 300dp row leaves 283dp: about 113dp for pickup and 170dp
            // for duration.
            Spacer(modifier = Modifier.width(8.dp))

            // Its height is fixed at 65dp and is not measured from the two columns beside it.
            VerticalDivider(
                modifier = Modifier.height(65.dp),
                thickness = 1.dp,
                color = Color.LightGray,
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Duration column
            InfoColumn(
                modifier = Modifier.weight(60f),
                icon = ui.durationIcon,
                title = ui.durationTitle,
                value = ui.durationValue,
                subtitle = ui.durationNotes,
            )
        }

        Spacer(modifier = Modifier.height(Spacing.small))
        // The note is inset 16dp from the start, so it does not line up with the blocks above it.
        MUITextNormal(
            text = ui.timeZoneNote,
            fontStyle = FontStyle.Italic,
            color = GrayBodyText,
            modifier = Modifier.padding(start = 16.dp),
        )

        Spacer(modifier = Modifier.height(Spacing.small))

        DashedHorizontalDivider(color = GrayLight)

        Spacer(modifier = Modifier.height(Spacing.small))

        // Rental area column
        InfoColumn(
            icon = ui.rentalAreaIcon,
            title = ui.rentalAreaTitle,
            value = ui.rentalAreaValue,
        )
    }
}
