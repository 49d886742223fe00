/*
 * Draws the location header of the upsell form, showing a label tag, a shield, a remote image, a
 * title and a description. MRTUpsellFormHeaderWidget reads the four strings from the widget's ui
 * object and hands them to HeaderLocationInfo. HeaderLocationInfo lays out three unconstrained
 * children inside a ConstraintLayout, so all of them start at its top-start corner and overlap.
 * Their paddings and z-indexes decide which piece shows where.
 */
package com.belnolin.my.rent.ui.upsellform.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import coil3.compose.AsyncImage

import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.UbuntuMediumText
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormHeaderWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.gradientYellowDark
import com.belnolin.my.ui.theme.gradientYellowLight
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.raisinBlack

//Location Info
@Composable
fun MRTUpsellFormHeaderWidget(
    widget: MRTUpsellFormHeaderWidget, modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The run block lets title, label, icon and description resolve as members of widget.ui,
        // so all four are read from that object.
        widget.ui.run {
            HeaderLocationInfo(
                title = title,
                label = label,
                icon = icon,
                description = description,
            )
        }

    }
}

@Composable
fun HeaderLocationInfo(
    title: String,
    label: String,
    icon: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // None of the children get constraints, so ConstraintLayout places each one at its top-start
    // corner and stacks them in the order they are declared.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The label tag is declared first and is drawn before the later siblings, so the shield
        // and the image row paint over it wherever they overlap.
        Box {
            // This draws the fold under the tag. Its 18dp top padding matches the tag's 18dp
            // height, so the 8dp square starts right at the tag's bottom edge. The 2dp start
            // padding lines it up with the tag's own start padding.
            Canvas(
                modifier = Modifier
                    .padding(start = 2.dp, top = 18.dp)
                    .size(8.dp)
                    .zIndex(-1f),
            ) {
                // The points (0,0), (w,0) and (w,h) make a right triangle that fills the top-right
                // half of the square. This leaves the lower-left half transparent, which reads as
                // a fold under the tag.
                val trianglePath = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    close()
                }

                // This uses the same dark yellow as the gradient's starting colour, so the fold
                // matches the tag's left end.
                drawPath(
                    path = trianglePath, color = gradientYellowDark,
                )
            }

            // The tag's height is fixed at 18dp, while its width follows the label text plus 8dp
            // of padding on each side. The shape leaves the bottom-start corner square because it
            // gives that corner no radius. The large bottom-end radius rounds off the trailing
            // edge.
            Box(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .height(18.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                gradientYellowDark,
                                gradientYellowLight,
                            ),
                        ),
                        shape = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 2.dp,
                            bottomEnd = 14.dp,
                        ),
                    ),
            ) {
                MUITextMedium(
                    text = label,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(alignment = Alignment.CenterStart),
                    fontSize = 12.sp,
                    color = raisinBlack,
                    lineHeight = 16.sp,
                )
            }
        }

        // A z-index of -1 draws the shield beneath the other children of the ConstraintLayout.
        Box(
            modifier = modifier
                .zIndex(-1f)
                .padding(start = 8.dp, top = 6.dp),
        ) {
            // Color.Unspecified skips tinting, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_shield),
                contentDescription = "Location",
                modifier = Modifier
                    .size(64.dp)
                    .zIndex(-1f),
                tint = Color.Unspecified,
            )
        }
        Box(
            modifier = modifier
                .padding(start = 8.dp, top = 8.dp),
        ) {
            // The remote image sits 8dp inside the row, which is itself padded 8dp. So the image
            // starts 16dp from the start and 8dp from the top, while the shield starts at 8dp and
            // 6dp. Both are 64dp, so the image partly covers the shield.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp),
                ) {
                    // Coil loads the icon string asynchronously, and nothing is drawn in the 64dp
                    // slot until the load succeeds.
                    AsyncImage(
                        model = icon,
                        contentDescription = "Location",
                        modifier = Modifier.size(64.dp)
                    )
                }
                // The 7dp top padding pushes the title down from the top of the image.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    modifier = modifier
                        .padding(top = 7.dp),
                ) {
                    UbuntuMediumText(
                        text = title,
                        fontSize = 14.sp,
                        color = grayBodyText,
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The null contentDescription marks the calendar icon as decorative for
                        // accessibility services.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_calendar),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = graySubtitle,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        UbuntuMediumText(
                            text = description,
                            fontSize = 14.sp,
                            color = graySubtitle,
                        )
                    }
                }
            }
        }
    }
}
