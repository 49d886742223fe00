/*
 * Builds an area row and, optionally, indented child rows from the same widget type. Both levels
 * share one private row layout that differs only in start padding. Taps on the main row call
 * onClick, and a tap on a child passes that child to onSubItemClick. The smtTag modifier is
 * applied only to the main row.
 */
package com.belnolin.my.rent.ui.search_area.components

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import io.evdezo.compose.smtTag

/**
 * One rental area of the search list: its icon, name and address. With [hasSubitem] the area's
 * own places follow, indented, each picked through [onSubItemClick]. The row is tagged for
 * Evdezo with [smtScreenName] and [smtItemTag] when both are set.
 */
@Composable
fun MRTAreaListItemWidget(
    item: MRTSearchAreaItemWidget,
    onClick: () -> Unit,
    onSubItemClick: (MRTSearchAreaItemWidget) -> Unit,
    hasSubitem: Boolean,
    smtScreenName: String = "",
    smtItemTag: String = "",
) {
    // Tagging is applied only when both strings are non-empty. If either is left at its empty
    // default, the plain Modifier is used.
    val tagged = if (smtScreenName.isNotEmpty() && smtItemTag.isNotEmpty()) Modifier.smtTag(smtScreenName, smtItemTag) else Modifier
    Column(Modifier.fillMaxWidth()) {
        // The tag modifier and clickable wrap the same main row; child rows are never tagged.
        MRTAreaRow(item, tagged.clickable(onClick = onClick), startPadding = 16.dp)
        // Children are drawn only when hasSubitem is true, even if item.ui.items holds entries.
        // With an empty items list nothing extra appears.
        if (hasSubitem) {
            item.ui.items.forEach { subItem ->
                MRTAreaRow(subItem, Modifier.clickable { onSubItemClick(subItem) }, startPadding = 52.dp)
            }
        }
    }
}

/**
 * This is the shared row layout. startPadding is 16dp for an area and 52dp for a child, which puts
 * a child's content where the parent's text starts, after its 24dp icon and 12dp gap: 16 + 24 + 12
 * = 52.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MRTAreaRow(item: MRTSearchAreaItemWidget, modifier: Modifier, startPadding: androidx.compose.ui.unit.Dp) {
    Row(
        modifier.fillMaxWidth().padding(start = startPadding, end = 16.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty icon skips the image entirely, so the text starts at the padding instead of
        // after a blank 24dp slot.
        if (item.ui.icon.isNotEmpty()) GlideImage(model = item.ui.icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            MUITextMedium(text = item.ui.title, color = grayBodyText, fontSize = 14.sp)
            // An empty address drops the second line, which makes the row shorter.
            if (item.ui.address.isNotEmpty()) MUITextNormal(text = item.ui.address, color = graySubtitle, fontSize = 12.sp)
        }
    }
}
