/*
 * Draws one entry of the location search list: a tappable main row followed by its sub-places,
 * each drawn by the same private row composable. The public function picks the modifier, click
 * callback and start indent for each row. The private row decides from the widget's ui fields
 * whether the icon and address appear. Taps go back to the caller as the tapped widget, and
 * nothing is stored here.
 */
package com.belnolin.my.rent.ui.search_location.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import io.evdezo.compose.smtTag

/**
 * One place of the location search: its icon, name and address, picked through
 * [onSearchResultItemSelected]. The place's own sub-places follow it, indented, each picked
 * through [onItemClick]; [isLastItem] leaves out the gap below the row. The row is tagged for
 * Evdezo with [smtScreenName] and [smtItemTag] when both are set.
 */
@Composable
fun MRTLocationItemWidget(
    widget: MRTSearchLocationItemWidget,
    onSearchResultItemSelected: (MRTSearchLocationItemWidget) -> Unit,
    onItemClick: (MRTSearchLocationItemWidget) -> Unit,
    isLastItem: Boolean = false,
    smtScreenName: String = "",
    smtItemTag: String = "",
) {
    // The Evdezo tag is added only when both strings are non-empty. With the default empty strings
    // the row gets a plain Modifier, so callers that need no tag pass nothing.
    val tagged = if (smtScreenName.isNotEmpty() && smtItemTag.isNotEmpty()) Modifier.smtTag(smtScreenName, smtItemTag) else Modifier
    // Entries are separated by a 4 dp gap at the bottom; the last one gets 0 dp so the list does
    // not end in extra space.
    Column(Modifier.fillMaxWidth().padding(bottom = if (isLastItem) 0.dp else 4.dp)) {
        // The main row uses a 16 dp start indent and is the only row that carries the tag.
        MRTLocationRow(widget, tagged.clickable { onSearchResultItemSelected(widget) }, startPadding = 16.dp)
        // Sub-items start at 52 dp, which is 16 dp of indent plus the 24 dp icon and the 12 dp
        // spacing. Their content therefore lines up under the parent's title when the parent shows
        // an icon. Only one level is drawn, because the row composable never reads a sub-item's
        // own items.
        widget.ui.items.forEach { subItem ->
            MRTLocationRow(subItem, Modifier.clickable { onItemClick(subItem) }, startPadding = 52.dp)
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MRTLocationRow(widget: MRTSearchLocationItemWidget, modifier: Modifier, startPadding: Dp) {
    // The caller's modifier comes before the padding, so the click area and ripple cover the
    // padded row.
    Row(
        modifier.fillMaxWidth().padding(start = startPadding, end = 16.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty icon string skips the image, so the text starts at the start padding.
        if (widget.ui.icon.isNotEmpty()) GlideImage(model = widget.ui.icon, contentDescription = null, modifier = Modifier.size(24.dp))
        // weight(1f) gives the text column all the width the icon leaves.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            MUITextMedium(text = widget.ui.title, color = grayBodyText, fontSize = 14.sp)
            // The address is optional; when it is empty only the title is drawn.
            if (widget.ui.address.isNotEmpty()) MUITextNormal(text = widget.ui.address, color = graySubtitle, fontSize = 12.sp)
        }
    }
}
