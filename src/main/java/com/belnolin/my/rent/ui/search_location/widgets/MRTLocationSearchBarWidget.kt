/*
 * Search field of the location picker, fully controlled by the caller. The field always shows
 * searchQuery, and each edit is handed to onSearchKeywordChanged instead of being kept here. The
 * place type picks the leading icon through toIconRes. The placeholder is drawn under the field
 * while it is empty, and the clear button appears only while there is text.
 */
package com.belnolin.my.rent.ui.search_location.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.ui.search_location.toIconRes
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.primary500

/**
 * The location search field: the pick-up or drop-off icon of [placeType], the query (or
 * [placeholder] while it is empty) and a clear button once there is text.
 */
@Composable
fun MRTLocationSearchBarWidget(
    searchQuery: String,
    placeholder: String,
    onSearchKeywordChanged: (String) -> Unit,
    onClearText: () -> Unit,
    placeType: MPLPlaceType,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(painterResource(placeType.toIconRes()), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(20.dp))
        // The Box stacks the placeholder and the field in the same spot. weight(1f) gives it the
        // width left over by the icon and the clear button.
        Box(Modifier.weight(1f).padding(vertical = 10.dp)) {
            // The placeholder is separate text under the field, not a hint of the field itself, so
            // it disappears as soon as searchQuery is non-empty.
            if (searchQuery.isEmpty()) MUITextNormal(text = placeholder, color = grayMedium, fontSize = 16.sp)
            // The field shows only the value it is given. If the caller does not feed the new text
            // back into searchQuery, typing has no visible effect.
            BasicTextField(
                value = searchQuery,
                onValueChange = onSearchKeywordChanged,
                singleLine = true,
                textStyle = TextStyle(color = grayBodyText, fontSize = 16.sp),
                cursorBrush = SolidColor(primary500),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // With an empty query the button leaves the layout, and the weighted text area widens into
        // its space.
        if (searchQuery.isNotEmpty()) {
            // Tapping only calls onClearText; the field becomes empty once the caller sets
            // searchQuery to an empty string.
            IconButton(onClick = onClearText, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Filled.Close, contentDescription = "Clear", tint = grayBodyText, modifier = Modifier.size(16.dp))
            }
        }
    }
}
