/*
 * Renders the home screen's location block: a full-width tappable card showing the chosen location
 * or a placeholder, then a row with the operational-area description and an info icon.
 * MRTHomeLocationSection stacks LocationInputField above that row. Neither composable holds state;
 * each tap is passed straight to a caller-supplied callback, so the caller owns the selected
 * location and any navigation.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.widgets.MRTRichTextWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeOperationalAreaWidgetUI
import com.belnolin.my.ui.theme.BlueGrayPlain
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.Primary100

/**
 * The location card fires onLocationClick, and only the small info icon fires onInfoClick; the
 * description text itself is not clickable.
 */
@Composable
fun MRTHomeLocationSection(
    selectedLocation: String,
    placeholder: String,
    operationalArea: MRTHomeOperationalAreaWidgetUI,
    onLocationClick: () -> Unit,
    onInfoClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placeholder fallback is decided inside LocationInputField, so callers pass the raw
        // selected value, even when it is empty.
        LocationInputField(
                selectedLocation = selectedLocation, placeholder = placeholder,
                onClick = onLocationClick
            )
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The description text and its styling come from operationalArea.desc, with colour and
            // size fixed here.
            MRTRichTextWidget(
                widget = operationalArea.desc,
                color = BlueGrayPlain,
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.ic_blue_info),
                contentDescription = stringResource(R.string.rent_cd_info_icon),
                tint = Color(0xFF1976D2),
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onInfoClick.invoke() }
            )
        }
    }
}

/**
 * The caller's modifier is applied before fillMaxWidth, so the card always spans the full width
 * whatever is passed in.
 */
@Composable
fun LocationInputField(
    selectedLocation: String,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing onClick to Surface makes the whole card one clickable target, not just the text.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Primary100,
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description marks the icon as decorative; the text beside it carries the
            // meaning.
            Icon(
                painter = painterResource(R.drawable.ic_tracking),
                contentDescription = null,
                tint = GrayBodyText,
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(12.dp))

            // ifEmpty falls back only on a zero-length string: "" shows the placeholder, but " "
            // is shown as blank space. weight(1f) gives the text the width left after the icon, so
            // long names end in an ellipsis on one line.
            Text(
                text = selectedLocation.ifEmpty { placeholder },
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.Medium,
                color = GraySubtitle,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
