/*
 * Lays out a widget's nested data as one horizontal row. Each outer container holds items, and
 * each item shows an icon loaded from its URL next to its text. Gaps separate items within a
 * container. A vertical divider sits between containers only where the container sets one.
 * isActive picks one text colour for every item. Icons keep their own colours.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidget
import com.belnolin.my.ui.theme.gray400
import com.belnolin.my.ui.theme.graySubtitle

@Composable
fun MRTFleetCapacityView(
    widget: MRTFleetCapacityWidget,
    modifier: Modifier = Modifier,
    iconSize: Dp = 10.dp,
    fontSize: TextUnit = 12.sp,
    activeColor: Color = graySubtitle,
    inactiveColor: Color = gray400,
    dividerColor: Color = gray400,
    dividerHeight: Dp = 16.dp,
    isActive : Boolean = true
) {
    val containers = widget.ui.items
    // Chosen once for the whole row. dividerColor and the icons don't depend on isActive.
    val textColor = if (isActive) activeColor else inactiveColor
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        containers.forEachIndexed { containerIndex, container ->
            val items = container.ui.items
            
            items.forEachIndexed { index, item ->
                val iconUrl = item.ui.icon
                // Decorative image with no content description, drawn square at iconSize. Each
                // item's URL goes straight to the async loader.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
                
                Spacer(modifier = Modifier.width(2.dp))
                
                Text(
                    text = item.ui.text,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Medium,
                    color = textColor,
                    lineHeight = fontSize * 1.5f
                )
                
                // Skips the trailing gap after a container's last item, so only the outer spacing
                // follows it.
                if (index < items.lastIndex) {
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
            
            // Only whether divider is null matters here, not its contents. With no divider, the
            // next container's first icon sits just 2dp after the previous text. A container with
            // no items but a divider still draws one.
            if (containerIndex < containers.lastIndex && container.ui.divider != null) {
                Spacer(modifier = Modifier.width(4.dp))
                VerticalDivider(
                    thickness = 1.dp,
                    color = dividerColor,
                    modifier = Modifier.height(dividerHeight)
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
