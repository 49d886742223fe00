/*
 * Draws an informational banner for the duration picker: a light gray rounded row with an info
 * icon and then rich text. Nothing is drawn when the widget's data marks it hidden. Link taps
 * inside the text go straight to the caller's onLinkClick, so navigation is handled outside this
 * component.
 */
package com.belnolin.my.rent.ui.duration_picker.components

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
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerInfoBannerWidget
import com.belnolin.my.ui.theme.blueGrayPlain
import com.belnolin.my.ui.theme.grayBodyText

/**
 * Banner informatif — hanya dirender bila `data.isVisible` true.
 * Konten pesan via [MRTRichTextWidget]; [onLinkClick] diteruskan ke renderer.
 */
@Composable
fun MRTDurationPickerInfoBanner(
    widget: MRTDurationPickerInfoBannerWidget,
    onLinkClick: (MRTNavigation) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early emits no layout, so a hidden banner takes up no space, padding included.
    if (!widget.data.isVisible) return

    // The caller's modifier is applied first. Background is set before padding, so the gray fill
    // reaches under the 12 dp horizontal and 10 dp vertical inset.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFFF5F5F5),
                    shape = RoundedCornerShape(8.dp),
                ).padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon is decorative: a null contentDescription keeps it out of accessibility, and the
        // text carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_blue_info),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = grayBodyText,
        )

        Spacer(modifier = Modifier.width(8.dp))

        MRTRichTextWidget(
            widget = widget.ui.desc,
            color = blueGrayPlain,
            fontSize = 14.sp,
            lineHeight = 21.sp,
            onClick = onLinkClick,
        )
    }
}
