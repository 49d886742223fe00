/*
 * Draws one benefit comparison card from a widget's data and ui strings, and draws nothing when
 * the data is flagged not visible. A ConstraintLayout pins an optional badge to the top-end corner
 * and a discount strip across the bottom, then fits the main column between them. The
 * isCurrentCard flag only changes the badge's text and background colors. Most optional pieces are
 * left out when their string is blank, but the discount strip is always laid out and only made
 * invisible, so it still takes up its space.
 */
package com.belnolin.my.promo.ui.benefit_compare.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareCardWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.observatory
import com.belnolin.my.ui.theme.raisinBlack
import com.belnolin.my.ui.theme.success

/**
 * The modifier from the caller is applied first, then the card's own clip, border and white
 * background are added to it.
 */
@Composable
fun MPRCompareCard(
    card: MPRCompareCardWidget,
    isCurrentCard: Boolean,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn when the card data is not visible
    if (!card.data.isVisible) return

    // Every string the card shows, plus the three icon URLs, is read from this one ui object.
    val ui = card.ui

    // Clipping comes before the background, so the white fill follows the same 8dp rounded corners
    // that the border draws.
    ConstraintLayout(
        modifier = modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .border(1.dp, Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
            .background(Color.White)
    ) {
        // All three refs are created even when the badge is not shown, because the content column
        // always links to badge.bottom.
        val (badge, content, discountRow) = createRefs()

        // Badge (top-end)
        if (ui.badgeText.isNotBlank()) {
            // A current card gets raisinBlack text on grayLight, and any other card gets white
            // text on bluebirdBlue. The background is set before the padding, so the colored area
            // includes the 8dp by 4dp padding. Only its bottom-start corner is rounded, and the
            // card's clip shapes the other corners.
            MUITextMedium(
                text = ui.badgeText,
                color = if (isCurrentCard) raisinBlack else Color.White,
                fontSize = 12.sp,
                modifier = Modifier
                    .constrainAs(badge) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .background(
                        if (isCurrentCard) grayLight else bluebirdBlue,
                        shape = RoundedCornerShape(bottomStart = 8.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }

        // Main Card Content body
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    // The column sits between the badge bottom plus 7.5dp and the top of the
                    // discount strip, and a bias of 0.5 centers it when it is shorter than that
                    // space.
                    top.linkTo(badge.bottom, margin = 7.5.dp)
                    bottom.linkTo(discountRow.top)
                    verticalBias = 0.5f
                }
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 9.5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Primary Benefit Icon — hidden when not provided
            if (ui.primaryIconUrl.isNotBlank()) {
                // The 32dp box sets the icon size, and fillMaxSize makes the image fill it.
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The placeholder and error images are the same drawable, so a loading icon
                    // and a failed one look alike.
                    AsyncImage(
                        model = ui.primaryIconUrl,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.ic_promo_benefit_list),
                        error = painterResource(R.drawable.ic_promo_benefit_list),
                        contentScale = ContentScale.Fit
                    )
                }
                // This adds 4dp to the column's 8dp spacing, which puts 12dp between the primary
                // icon and the title block.
                Spacer(Modifier.height(4.dp))
            }

            // Title and Subtitle stacked
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Secondary icon + Title row
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Secondary icon — hidden when not provided
                    if (ui.secondaryIconUrl.isNotBlank()) {
                        // The secondary icon is 20dp and uses the same fallback drawable as the
                        // primary icon.
                        Box(
                            modifier = Modifier.size(20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = ui.secondaryIconUrl,
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                placeholder = painterResource(R.drawable.ic_promo_benefit_list),
                                error = painterResource(R.drawable.ic_promo_benefit_list),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                    // With no subtitle, the title box gets 10.5dp of padding above and below,
                    // which adds 21dp of height to the title row.
                    val isTitleOnly = ui.subtitle.isBlank()
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = if (isTitleOnly) 10.5.dp else 0.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The padded box is still drawn when the title is blank, so the row keeps
                        // its height.
                        if (ui.title.isNotBlank()) {
                            MUITextBold(
                                text = ui.title,
                                color = graySubtitle,
                                fontSize = 14.sp,
                                lineHeight = 21.sp
                            )
                        }
                    }
                }
                // Subtitle — hidden when not provided
                if (ui.subtitle.isNotBlank()) {
                    // The subtitle is always drawn with a line-through in the body gray.
                    MUITextNormal(
                        text = ui.subtitle,
                        color = grayBodyText,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = 18.sp
                    )
                }
            }
        }

        // Bottom discount row, invisible when there is no discount description
        Row(
            modifier = Modifier
                .constrainAs(discountRow) {
                    // The strip is pinned to the bottom, and fillToConstraints stretches it
                    // between the parent's start and end to the full card width.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .background(if (ui.discountDescription.isNotBlank()) success.copy(alpha = 0.1f) else Color.Transparent)
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .alpha(if (ui.discountDescription.isNotBlank()) 1f else 0f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon box is 16dp. It is loaded even when there is no discount text and is only
            // hidden by the alpha above. The alpha comes after the background in the chain, so it
            // affects only the icon and text, which is why the background is separately made
            // transparent.
            Box(
                modifier = Modifier.size(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // If ui.iconUrl fails to load, or while it is loading, the saving drawable is
                // shown.
                AsyncImage(
                    model = ui.iconUrl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.ic_saving_benefit_compare),
                    error = painterResource(R.drawable.ic_saving_benefit_compare),
                    contentScale = ContentScale.Fit
                )
            }
            // A blank description still renders a Text, which keeps the strip at its normal height
            // while it is invisible.
            MUITextMedium(
                text = ui.discountDescription,
                color = observatory,
                fontSize = 11.sp
            )
        }
    }
}
