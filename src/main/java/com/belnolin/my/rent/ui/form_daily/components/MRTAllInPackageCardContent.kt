/*
 * Draws one selectable card row for the all-in package: a checkbox, a padded box, and a column
 * holding the title, the per-day price, a description and a learn-more label. Only data.isSelected
 * changes what is shown, and the texts and price are fixed strings. Tapping the checkbox calls
 * onSelected without the new checked value. The caller must therefore flip the selection itself
 * and pass it back through data.
 */
package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidgetData
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Danger
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.Primary500

@Composable
fun MRTAllInPackageCardContent(
    data: MRTFormDailyAllInPackageWidgetData,
    onSelected: () -> Unit,
    modifier: Modifier,
) {
    // Centers the checkbox, box and text column vertically across the full width, with a 12dp
    // inset on every side.
    Row(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Boolean passed to onCheckedChange is dropped. The box only changes once the caller
        // updates data.isSelected and this recomposes.
        Checkbox(
            checked = data.isSelected,
            onCheckedChange = { onSelected.invoke() },
            modifier = Modifier.size(20.dp)
        )
        
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
        ) {
            ConstraintLayout(
                modifier = modifier
                    .padding(top = 16.dp)
            ) {
            }
        }
        
        // weight(1f) gives the text column all the width left after the checkbox and the padded
        // box.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MUITextBold(
                    text = "All-In Package",
                    fontSize = 16.sp,
                    color = GraySubtitle,
                    lineHeight = 24.sp
                )
                
                // This inner row takes the rest of the title row through its weight, and
                // Arrangement.End pushes the price against the right edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier.weight(1f)
                ) {
                    // The price and its unit are two separate texts so that the amount can be bold
                    // and red while "/day" stays normal and gray.
                    MUITextBold(
                        text = "+Rp500.000",
                        fontSize = 16.sp,
                        color = Danger,
                        lineHeight = 24.sp
                    )
                    MUITextNormal(
                        text = "/day",
                        fontSize = 16.sp,
                        color = GraySubtitle,
                        lineHeight = 24.sp
                    )
                }
            }
            
            // Adds a 4dp gap between the title row and the description line.
            Spacer(Modifier.height(4.dp))
            
            MUITextNormal(
                text = "Drive anywhere with no limitations.",
                fontSize = 14.sp,
                color = GraySubtitle,
                lineHeight = 21.sp
            )
            
            MUITextBold(
                text = "Learn more",
                fontSize = 14.sp,
                color = Primary500,
                lineHeight = 24.sp
            )
        }
    }
}
