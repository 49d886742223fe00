/*
 * Draws a horizontal round-trip indicator from the widget's ui data: a depart icon and title on
 * the left, a row of dashes in the middle, and a return icon and title on the right. Icons are
 * loaded asynchronously through Coil's AsyncImage from each icon's src, and text and dash colors
 * are hex strings turned into Compose colors with Android's parseColor.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttle

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator.MSTRoundTripIndicatorWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium

@Composable
fun SelectSeatRoundTripStateView(
    state: SelectSeatRoundTripState,
    selected: Boolean = false,
    widget: MSTRoundTripIndicatorWidget
) {
    // Padding is 16dp on the left, top and right but zero at the bottom, so the row sits directly
    // against whatever is placed below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both side columns take weight 1f while the dash row wraps its content, so the width left
        // after the dashes is split equally and the two icons stay symmetric around the line.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            AsyncImage(
                model = widget.ui.departIcon.src,
                contentDescription = stringResource(id = R.string.general_image_content_description),
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = widget.ui.departTitle.text,
                color = Color(parseColor(widget.ui.departTitle.color.hex)),
                fontSize = 12.sp,
                fontFamily = fontUbuntuMedium
            )
        }

        // Dashed line between the depart and return indicators
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Each pass adds 2dp + 6dp + 2dp = 10dp, so the eight dashes take 80dp, and the 4dp
            // padding on each side brings the middle row to 88dp.
            repeat(8) {
                Spacer(modifier = Modifier.width(2.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .width(6.dp)
                        .height(4.dp)
                        .background(
                            color = widget.ui.dashLine.backgroundColor?.hex?.let {
                                Color(
                                    parseColor(
                                        it
                                    )
                                )
                            } ?: Color.Transparent
                        )
                )

                Spacer(modifier = Modifier.width(2.dp))
            }
        }

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Mirrors the depart column, using the return icon and return title instead.
            AsyncImage(
                model = widget.ui.returnIcon.src,
                contentDescription = stringResource(id = R.string.general_image_content_description),
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = widget.ui.returnTitle.text,
                color = Color(parseColor(widget.ui.returnTitle.color.hex)),
                fontSize = 12.sp,
                fontFamily = fontUbuntuMedium
            )
        }
    }
}
