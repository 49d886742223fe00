/*
 * Renders a tappable promo chip on a fixed primary100 background from a
 * MRTConfirmationPromoWidget. It shows an optional leading icon, a title that defaults to "Promo"
 * when empty, and an optional trailing chevron. Tapping anywhere on the chip calls onClick, and no
 * state is kept here.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.belnolin.my.rent.components.UbuntuMediumText
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPromoWidget
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100

@Composable
fun MRTConfirmationPromoView(
    widget: MRTConfirmationPromoWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same modifier order as the payment-method chip. The rounded clip bounds both fill
    // and ripple, and the padding lies inside the clickable area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(primary100)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a null icon is skipped here. An empty string still renders a 20dp image slot plus
        // its 4dp spacer.
        widget.ui.icon?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        UbuntuMediumText(
            text = widget.ui.title.ifEmpty { "Promo" },
            fontSize = 12.sp,
            color = graySubtitle
        )

        // The spacer sits inside this check, so with an empty chevronIcon the title ends flush
        // against the padding. The chevron is the only image in either chip given a content
        // description.
        if (widget.ui.chevronIcon.isNotEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(
                model = widget.ui.chevronIcon,
                contentDescription = "Select Promo",
                modifier = Modifier
                    .size(20.dp)
            )
        }
    }
}
