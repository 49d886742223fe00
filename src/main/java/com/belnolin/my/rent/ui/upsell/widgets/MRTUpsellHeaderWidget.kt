/*
 * Lays out an upsell header: a row with a circular icon badge beside a bold title, with a gray
 * description below. The icon source and all text come from the widget's ui part. The caller's
 * modifier applies to the outer column, which fills the width and adds 16dp side padding.
 */
package com.belnolin.my.rent.ui.upsell.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellHeaderWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.danger200
import com.belnolin.my.ui.theme.graySubtitle

@Composable
fun MRTUpsellHeaderWidget(
    widget: MRTUpsellHeaderWidget,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The badge and title sit 12dp apart, centered vertically, so a multi-line title stays
        // aligned against the 40dp badge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read here so the badge can switch between the preview placeholder and the remote
            // image.
            val inspectionMode = LocalInspectionMode.current
            // The 40dp danger200 circle leaves a 4dp ring around the 32dp image, or 8dp around the
            // 24dp preview icon.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(color = danger200, shape = CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Remote icons can't be loaded in previews, so show a placeholder icon there
                if (inspectionMode) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF1976D2)
                    )
                } else {
                    // Coil loads whatever model widget.ui.icon holds, with no content description.
                    AsyncImage(
                        model = widget.ui.icon,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                }
            }
            // Weight 1f gives the title all the width left after the badge and gap, so a long
            // title wraps instead of pushing the badge out.
            MUITextBold(
                text = widget.ui.title,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 20.sp,
                lineHeight = 24.sp,
            )
        }
        // Appears 12dp below the header row because of the column's spacedBy arrangement.
        MUITextNormal(
            text = widget.ui.description,
            color = graySubtitle,
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    }
}
