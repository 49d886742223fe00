/*
 * Draws one card of a ride benefit comparison from the widget's ui state: a badge in the top-end
 * corner, a body with optional icons, a title and a struck-through subtitle, and a discount bar
 * along the bottom. A ConstraintLayout places the body below the badge and above the bar.
 * isCurrentCard changes only the badge colours. When the widget's data is not visible, the
 * function draws nothing.
 */
package com.belnolin.my.promo.common.ui.benefit_compare.components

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
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareCardWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.BluebirdBlue
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GrayLight
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.Observatory
import com.belnolin.my.ui.theme.RaisinBlack
import com.belnolin.my.ui.theme.Success

/**
 * The caller's modifier is applied first, so any size or padding the caller sets sits outside the
 * clip, border and white background.
 */
@Composable
fun CompareCard(
    card: MPRRideCompareCardWidget,
    isCurrentCard: Boolean,
    modifier: Modifier = Modifier
) {
    // Returning early emits no layout at all, not an empty box, so the caller's modifier is not
    // used either.
    if (card.data.isVisible.not()) return
    val uiState = card.ui
    // The same shape is used for clip and border so both follow the same 8dp corners. Because clip
    // comes first, children are clipped too: the badge's square top-end corner is rounded by the
    // card.
    val cardShape = RoundedCornerShape(8.dp)

    ConstraintLayout(
        modifier = modifier
            .clip(cardShape)
            .border(
                width = 1.dp,
                color = Color.Gray.copy(alpha = 0.3f),
                shape = cardShape
            )
            .background(Color.White),
    ) {
        // All three refs are created even when no badge is drawn; the body still links to
        // badgeRef.
        val (badgeRef, bodyRef, discountBarRef) = createRefs()
        // A blank badge text, whether empty or whitespace only, skips the badge.
        if (uiState.badgeText.isNotBlank()) {
            // ============ TOP END: Badge ============
            MUITextMedium(
                modifier = Modifier
                    .constrainAs(badgeRef) {
                        top.linkTo(parent.top)
                        // Only the bottomStart corner of the badge is rounded, so it reads as a
                        // tab cut into the card's corner. The current card gets GrayLight with
                        // RaisinBlack text, and other cards get BluebirdBlue with white text.
                        end.linkTo(parent.end)
                    }
                    .background(
                        color = if (isCurrentCard) GrayLight else BluebirdBlue,
                        shape = RoundedCornerShape(
                            bottomStart = 8.dp,
                            topEnd = 0.dp,
                            bottomEnd = 0.dp,
                            topStart = 0.dp
                        )
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = uiState.badgeText,
                fontSize = 12.sp,
                color = if (isCurrentCard) RaisinBlack else Color.White,
            )
        }
        Column(
            modifier = Modifier
                .constrainAs(bodyRef) {
                    top.linkTo(badgeRef.bottom, margin = 7.5.dp)
                    bottom.linkTo(discountBarRef.top)
                    // The body is linked at both ends, 7.5dp below the badge and above the bar, so
                    // a bias of 0.5 centres it in the space between.
                    verticalBias = 0.5f
                }
                .padding(start = 16.dp, end = 16.dp, bottom = 9.5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Main icon (only if URL is provided)
            if (uiState.primaryIconUrl.isNotBlank()) {
                // AsyncImage fills the fixed 32dp box, and Fit scales the image down without
                // cropping. The same drawable serves as placeholder and error, so a slow or failed
                // load still shows a generic icon.
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    AsyncImage(
                        model = uiState.primaryIconUrl,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.ic_promo_benefit_list),
                        error = painterResource(R.drawable.ic_promo_benefit_list),
                        contentScale = ContentScale.Fit
                    )
                }
                // This spacer is itself a child of a Column spaced by 8dp, so the gap between the
                // icon and the title block is 8 + 4 + 8 = 20dp.
                Spacer(modifier = Modifier.height(4.dp))
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Secondary icon + title row (only show icon if URL is provided)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The secondary icon is 20dp and sits 4dp to the left of the title box, set by
                    // the row's spacing.
                    if (uiState.secondaryIconUrl.isNotBlank()) {
                        Box(
                            modifier = Modifier
                                .size(20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = uiState.secondaryIconUrl,
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                placeholder = painterResource(R.drawable.ic_promo_benefit_list),
                                error = painterResource(R.drawable.ic_promo_benefit_list),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                    // With no subtitle, the title box gets 10.5dp of padding above and below. A
                    // one-line title of 21sp therefore grows by 21dp, which gives a card without a
                    // subtitle some of the height the subtitle would add.
                    val verticalPad = if (uiState.subtitle.isNotBlank()) 0.dp else 10.5.dp
                    // fillMaxWidth takes the width left in the row after the optional icon, and
                    // CenterStart keeps the title on the left.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 0.dp,
                                vertical = verticalPad
                            ),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The padded box is still laid out when the title is blank, so the row
                        // keeps its padding height.
                        if (uiState.title.isNotBlank()) {
                            MUITextBold(
                                text = uiState.title,
                                fontSize = 14.sp,
                                color = GraySubtitle,
                                lineHeight = 21.sp,
                            )
                        }
                    }
                }

                // The subtitle is drawn with a line through it, at 12sp with an 18sp line height.
                if (uiState.subtitle.isNotBlank()) {
                    MUITextNormal(
                        text = uiState.subtitle,
                        fontSize = 12.sp,
                        color = GrayBodyText,
                        lineHeight = 18.sp,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }
        }


        // ============ BOTTOM: Discount Info Bar ============
        // This Row always takes space, but visibility is controlled by alpha
        Row(
            modifier = Modifier
                .constrainAs(discountBarRef) {
                    // fillToConstraints stretches the bar between the parent's start and end, so
                    // it spans the full card width at the bottom.
                    width = Dimension.fillToConstraints
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // The bar is always measured, so space is kept for it even without a discount.
                    // The background comes before alpha in the chain and so is not faded by it,
                    // which is why a blank description needs its own Transparent colour.
                    end.linkTo(parent.end)
                }
                .background(if (uiState.discountDescription.isNotBlank()) Success.copy(0.1f) else Color.Transparent)
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .alpha(if (uiState.discountDescription.isNotBlank()) 1f else 0f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The URL is passed without a blank check; placeholder and error fall back to the
                // saving drawable.
                AsyncImage(
                    model = uiState.iconUrl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.ic_saving_benefit_compare),
                    error = painterResource(R.drawable.ic_saving_benefit_compare),
                    contentScale = ContentScale.Fit
                )
            }

            // A blank description is still laid out as 11sp text, so the hidden bar keeps the
            // height of a line of text.
            MUITextMedium(
                text = uiState.discountDescription,
                fontSize = 11.sp,
                color = Observatory
            )
        }
    }
}
