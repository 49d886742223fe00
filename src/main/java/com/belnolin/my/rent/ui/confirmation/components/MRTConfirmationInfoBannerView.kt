/*
 * Renders a tappable rounded banner from an info banner widget, or nothing at all when the
 * widget's data marks it hidden. When shown, it lays out an optional leading icon, bold text
 * filling the remaining width and an optional trailing chevron in one row. Both images load from
 * the widget's icon sources, and taps go to the caller's onClick.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationInfoBannerWidget
import com.belnolin.my.ui.theme.aliceBlue
import com.belnolin.my.ui.theme.primary500

@Composable
fun MRTConfirmationInfoBannerView(
    widget: MRTConfirmationInfoBannerWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before Surface means a hidden banner takes no space and gets no padding or click
    // target.
    if (!widget.data.isVisible) return

    // Padding comes before clip and clickable, so the 16 dp and 8 dp outer margins stay outside
    // the rounded, tappable area and the click ripple is clipped to the 8 dp corners.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        color = aliceBlue,
        tonalElevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (widget.ui.icon.isNotEmpty()) {
                AsyncImage(
                    model = widget.ui.icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            // The spacer is added even without a leading icon, so the text then starts 8 dp after
            // the row padding.
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text all width left after the icons, which keeps the chevron
            // pinned to the end of the row.
            UbuntuBoldText(
                text = widget.ui.text,
                fontSize = 14.sp,
                modifier = Modifier.weight(1f),
                color = primary500
            )
            // An empty chevron source drops the chevron entirely, and no space is reserved for it.
            if (widget.ui.chevronIcon.isNotEmpty()) {
                AsyncImage(
                    model = widget.ui.chevronIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}
