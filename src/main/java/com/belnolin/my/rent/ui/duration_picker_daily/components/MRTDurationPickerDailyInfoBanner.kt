/*
 * Draws an informational banner row, made of a 20dp info icon, an 8dp gap and a rich-text title,
 * on a light-gray background with 8dp rounded corners and 12dp horizontal and 8dp vertical
 * padding. Nothing is drawn when the widget data marks the banner as not visible. Link taps inside
 * the title pass their navigation, which may be null, to onLinkClick.
 */
package com.belnolin.my.rent.ui.duration_picker_daily.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.widgets.MRTRichTextWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyInfoBannerWidget
import com.belnolin.my.ui.theme.BlueGrayPlain
import com.belnolin.my.ui.theme.GrayBodyText

@Composable
fun MRTDurationPickerDailyInfoBanner(
    widget: MRTDurationPickerDailyInfoBannerWidget,
    onLinkClick: (MRTNavigation?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early emits no layout, so the caller's modifier is not applied and the banner
    // takes no space.
    if (!widget.data.isVisible) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFF5F5F5),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description leaves the icon out of accessibility services, so only the
        // title text is read.
        Icon(
            painter = painterResource(R.drawable.ic_blue_info),
            contentDescription = null,
            tint = GrayBodyText,
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(8.dp))
        // A 21sp line height on 14sp text gives a 1.5 line-spacing ratio.
        MRTRichTextWidget(
            widget = widget.ui.title,
            color = BlueGrayPlain,
            fontSize = 14.sp,
            lineHeight = 21.sp
        ) {
            // The navigation is forwarded unchanged, so the caller decides how to handle a null
            // value.
            onLinkClick(it)
        }
    }
}
