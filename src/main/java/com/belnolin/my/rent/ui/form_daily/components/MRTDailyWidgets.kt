/*
 * Builds the Compose pieces of the daily rental form: a rental-area chooser (header, scrollable
 * date tabs, package option cards), a rental-area map card with a details strip, an all-in package
 * card with a corner badge, and a pulsing placeholder. Each of the three top-level views checks
 * its shimmer argument first and shows only DailyShimmerEffect while it is non-null; otherwise it
 * returns without drawing anything when its widget data is marked invisible. Selection state is
 * never kept here: tabs and packages render the isSelected flags they are given and only report
 * taps upward through callbacks, so the caller must supply updated lists for the UI to change.
 */
package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import com.belnolin.my.foundation.components.composite.DashedHorizontalDivider
import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.widgets.MRTRichTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyDateTab
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageDetailItemUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageItem
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidgetUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaSelectorWidget
import com.belnolin.my.ui.components.MUICard
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.gray200
import com.belnolin.my.ui.theme.grayDisable
import com.belnolin.my.ui.theme.grayF8F8F8
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.gradientYellowDark
import com.belnolin.my.ui.theme.gradientYellowDarkest
import com.belnolin.my.ui.theme.gradientYellowLight
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.raisinBlack
import com.belnolin.my.ui.theme.danger

/**
 * Lays out a leading remote icon beside a title and body text block, with both texts in
 * graySubtitle at 16sp and 14sp.
 */
@Composable
internal fun ChooseRentalAreaHeader(
    headerIcon: String,
    headerTitle: String,
    headerBody: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no size modifier, so it keeps the loaded image's own size; the text column
        // then gets whatever width is left.
        Box {
            AsyncImage(
                model = headerIcon,
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.Fit
            )
        }
        // weight(1f) makes the column fill the rest of the row; the 16dp top padding drops the
        // text below the icon's top edge, which is aligned to Alignment.Top.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
            horizontalAlignment = Alignment.Start
        ) {
            MUITextBold(
                text = headerTitle,
                color = graySubtitle,
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
            MUITextNormal(
                text = headerBody,
                fontSize = 14.sp,
                color = graySubtitle,
                lineHeight = 21.sp
            )
        }
    }
}

/**
 * Shows the map image at full width with 8dp rounded corners, scaled by FillWidth so its height
 * follows the image's aspect ratio. The Box's TopEnd alignment only matters for any child placed
 * over the image.
 */
@Composable
internal fun MapImageWithLegends(ui: MRTFormDailyRentalAreaMapWidgetUI) {
    Box(contentAlignment = Alignment.TopEnd) {
        AsyncImage(
            model = ui.mapImage,
            contentDescription = "Rental area map",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * One detail line inside a selected package: a 16dp icon followed by rich text at 12sp, spaced 8dp
 * apart.
 */
@Composable
internal fun AreaDetailItem(ui: MRTFormDailyPackageDetailItemUI, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ui.icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        MRTRichTextWidget(
            widget = ui.title,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            color = graySubtitle
        )
    }
}

/**
 * Renders a single package as a card with a radio, icon, title, price and optional duration.
 * isSelected (from the caller) and item.isSelectable are independent inputs, so a card can be both
 * selected and unavailable; in that case it keeps the selected border but uses gray text and is
 * not clickable.
 */
@Composable
internal fun AreaOptionItem(
    item: MRTFormDailyPackageItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Availability comes only from isSelectable. It sets the card's clickability, the radio's
    // enabled state and every gray or colored style below, so all of them change together.
    val isAvailable = item.isSelectable
    val isUnavailable = !isAvailable

    val backgroundColor = if (isUnavailable) {
        grayF8F8F8
    } else {
        Color.White
    }

    // Selection is shown only by the border: 2dp primary500 when selected, 1dp grayLight
    // otherwise. The background depends on availability instead.
    val borderSize = if (isSelected) 2.dp else 1.dp
    val borderColor = if (isSelected) {
        primary500
    } else {
        grayLight
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = isAvailable,
                onClick = onClick
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        border = BorderStroke(borderSize, borderColor)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val radioColor = if (isUnavailable) {
                    grayLight
                } else {
                    graySubtitle
                }

                // Passing a null onClick when unavailable stops the radio from handling taps on
                // its own. When the item is available, both the card and the radio call the same
                // onClick.
                RadioButton(
                    selected = isSelected,
                    onClick = if (isUnavailable) null else onClick,
                    modifier = modifier
                        .size(24.dp),
                    enabled = isAvailable,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = primary500,
                        unselectedColor = radioColor
                    )
                )

                Row(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = item.icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    val titleColor = if (isUnavailable) {
                        grayDisable
                    } else {
                        graySubtitle
                    }
                    MUITextBold(
                        text = item.title,
                        color = titleColor,
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    )
                }
            }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val priceColor = if (isUnavailable) {
                    grayDisable
                } else {
                    danger
                }
                MUITextBold(
                    text = item.priceDisplay,
                    fontSize = 14.sp,
                    color = priceColor,
                    lineHeight = 24.sp
                )
                // The duration text is skipped for an empty string, so the price stands alone on
                // the row.
                if (item.duration.isNotEmpty()) {
                    MUITextNormal(
                        text = item.duration,
                        fontSize = 12.sp,
                        color = graySubtitle,
                        lineHeight = 24.sp
                    )
                }
            }
            // An extra line with the area_not_available string appears only for unselectable
            // items, below the price row.
            if (isUnavailable) {
                MUITextNormal(
                    text = stringResource(R.string.area_not_available),
                    color = grayDisable,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                )
            }

            // The detail box is drawn only when details and its items are non-null, the list has
            // at least one entry, and the item is selected. An unselected card never shows its
            // details, even if it has some.
            item.details?.items?.let {
                if (it.isNotEmpty() && isSelected) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Card(
                            shape = RoundedCornerShape(8.dp),
                            colors = CardDefaults.cardColors(containerColor = grayF8F8F8),
                        ) {
                            Column(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                it.forEach { ui ->
                                    AreaDetailItem(ui)
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}

/**
 * A date chip showing primary100 fill and a primary500 border and text when selected. When
 * hasSelection is true, an ic_exclude marker sits on its top-right corner.
 */
@Composable
internal fun DateTab(
    title: String,
    isSelected: Boolean,
    hasSelection: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = if (isSelected) {
        primary100
    } else {
        Color.White
    }

    val borderColor = if (isSelected) {
        primary500
    } else {
        grayLight
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 6dp top and end padding comes after clickable, so the drawn card sits 6dp in from
        // the Box's top and right edges. The TopEnd icon can then overlap the card's corner, and
        // that 6dp margin still responds to taps.
        Card(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(top = 6.dp, end = 6.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = backgroundColor),
            border = BorderStroke(1.dp, borderColor)
        ) {
            MUITextMedium(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = if (isSelected) {
                    primary500
                } else {
                    graySubtitle
                },
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
        }

        // Tint Color.Unspecified keeps the drawable's own colors instead of recoloring it with the
        // content color.
        if (hasSelection) {
            Icon(
                painter = painterResource(R.drawable.ic_exclude),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Assembles the rental-area chooser: background art with the header, the date tabs, a medium
 * spacer and the package list stacked over it. Tab taps go out as an index and package taps as the
 * item.
 */
@Composable
internal fun MRTRentalAreaSelectorView(
    widget: MRTFormDailyRentalAreaSelectorWidget,
    shimmer: MRTShimmerWidget?,
    onDateTabSelected: (index: Int) -> Unit,
    onPackageSelected: (MRTFormDailyPackageItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The shimmer check runs before the data is read, so a placeholder 200dp tall (plus 16dp
    // padding) is shown even when the data is marked invisible.
    shimmer?.let {
        DailyShimmerEffect(
            modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(200.dp)
        )
        return
    }

    val ui = widget.ui

    // An invisible widget renders nothing at all, not even the background image or spacing.
    if (widget.data.isVisible.not()) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The image and the Column share a TopStart Box, so the header, tabs and list are drawn
        // over the top of bg_rent_area. The Box's height is set by whichever of the two is taller.
        Image(
            painter = painterResource(R.drawable.bg_rent_area),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ChooseRentalAreaHeader(
                headerIcon = ui.icon,
                headerTitle = ui.title,
                headerBody = ui.description,
                modifier = Modifier.fillMaxWidth()
            )
            DateSelectorRow(
                tabs = ui.dateTabs,
                onTabSelected = onDateTabSelected
            )
            Spacer(Modifier.height(Spacing.medium))
            AreaOptionsList(
                packages = ui.packages,
                onSelected = onPackageSelected
            )
        }
    }
}

/**
 * Shows a titled map card with a primary100 strip attached underneath it, whose content handles
 * the see-details tap. The loading placeholder here is 300dp tall.
 */
@Composable
internal fun MRTRentalAreaMapView(
    widget: MRTFormDailyRentalAreaMapWidget,
    shimmer: MRTShimmerWidget?,
    onSeeDetailsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    shimmer?.let {
        DailyShimmerEffect(
            modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(300.dp)
        )
        return
    }

    val ui = widget.ui

    if (widget.data.isVisible.not()) return

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MUITextBold(
            text = ui.title,
            color = graySubtitle,
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
        Spacer(Modifier.height(16.dp))
        // The details card's top is linked to the map card's bottom and its bottom to the
        // parent's, so the layout's height is the map card plus the strip.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (mapCard, detailsCard) = createRefs()
            MUICard(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(mapCard) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                elevation = CardDefaults.cardElevation(0.dp)
            ) {
                MRTRentalAreaMapCardContent(ui)
            }
            // zIndex(-1f) draws this strip behind the map card. Only its bottom corners are
            // rounded (12dp), so it reads as a tab hanging from the map card.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(detailsCard) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(mapCard.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .zIndex(-1f),
                shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp),
                colors = CardDefaults.cardColors(containerColor = primary100),
                elevation = CardDefaults.cardElevation(0.dp)
            ) {
                // RentalAreaMapSeeDetailsContent returns a function that is called here with the
                // Card's column scope as its receiver, so its content is placed inside this card.
                RentalAreaMapSeeDetailsContent(
                    onSeeDetailsClick,
                    ui
                ).invoke(this)
            }
        }
    }
}

/**
 * Stacks one AreaOptionItem per package with 12dp gaps and 16dp side padding, in list order. The
 * selected look comes from each item's isSelected, so a tap changes nothing until the caller sends
 * back an updated list.
 */
@Composable
internal fun AreaOptionsList(
    packages: List<MRTFormDailyPackageItem>,
    onSelected: (MRTFormDailyPackageItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The isSelectable guard is repeated here, so an unavailable package never reaches
        // onSelected, whichever element forwarded the click.
        packages.forEach { item ->
            AreaOptionItem(
                item = item,
                isSelected = item.isSelected,
                onClick = { if (item.isSelectable) onSelected(item) }
            )
        }
    }
}

/**
 * A horizontally scrolling row of DateTab chips. It reports the tapped position, not the tab
 * object, so the index is only meaningful against the same tabs list.
 */
@Composable
internal fun DateSelectorRow(
    tabs: List<MRTFormDailyDateTab>,
    onTabSelected: (index: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // horizontalScroll is applied before padding, so the 16dp side padding lies inside the
    // scrolled content and moves with the tabs rather than staying fixed at the edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The index comes from forEachIndexed, so with tabs [A, B, C] a tap on C calls
        // onTabSelected(2).
        tabs.forEachIndexed { index, tab ->
            DateTab(
                title = tab.title,
                isSelected = tab.isSelected,
                hasSelection = tab.hasSelection,
                onClick = {
                    onTabSelected(index)
                }
            )
        }
    }
}

/**
 * Draws a dashed divider, a centered header line and a package card with a gradient badge over its
 * top-left corner. The whole card forwards taps to onLearnMoreClick, and onSelected is handed to
 * the card content. The placeholder here is 180dp tall.
 */
@Composable
internal fun MRTAllInPackageView(
    widget: MRTFormDailyAllInPackageWidget,
    shimmer: MRTShimmerWidget?,
    onSelected: () -> Unit,
    onLearnMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    shimmer?.let {
        DailyShimmerEffect(
            modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(180.dp)
        )
        return
    }

    val ui = widget.ui

    // Force non-selected state for MRTAllInPackageView
    val cardData = widget.data.copy(isSelected = false)

    // Visibility is read from the copied data, and copy changes only isSelected, so this is the
    // same flag as widget.data.isVisible.
    if (cardData.isVisible.not()) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(Spacing.medium))
        // Medium spacers on both sides of the divider separate it from the content above and from
        // the header.
        DashedHorizontalDivider(color = Color.LightGray)
        Spacer(Modifier.height(Spacing.medium))
        Box(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MUITextNormal(
                    text = ui.header,
                    color = graySubtitle,
                    fontSize = 14.sp,
                    lineHeight = 21.sp
                )
            }
        }
        Spacer(Modifier.height(Spacing.medium))

        // Neither child is constrained, so both are placed at the layout's top-left and overlap.
        // The badge Box keeps the default zIndex and the card Box uses -1, so the badge is drawn
        // over the card.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // The 6dp top padding lowers the badge so its ribbon covers the card's top edge
            // instead of sitting flush with it.
            Box(
                modifier = Modifier.padding(top = 6.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // An 8dp square placed at 2dp from the start and 18dp down, just under the
                // 18dp-tall ribbon. Together with the Box's 6dp, it spans about x 2..10dp and y
                // 24..32dp. zIndex(-1f) keeps it behind the ribbon.
                Canvas(
                    modifier = Modifier
                        .padding(
                            start = 2.dp,
                            top = 18.dp,
                        )
                        .size(8.dp)
                        .zIndex(-1f)
                ) {
                    // The path runs from the top-left to the top-right and bottom-right corners
                    // and back, filling the upper-right half of the square. This gives a dark fold
                    // under the ribbon's square bottom-start corner.
                    val path = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(size.width, 0f)
                        lineTo(size.width, size.height)
                        lineTo(0f, 0f)
                        close()
                    }
                    drawPath(
                        path = path,
                        color = gradientYellowDarkest,
                    )
                }
                // The ribbon is 18dp tall with a dark-to-light horizontal gradient. Its 0dp
                // bottom-start corner meets the fold, and the 14dp bottom-end corner tapers the
                // right side. Its width follows the label plus 8dp padding on each side.
                Box(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .height(18.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    gradientYellowDark,
                                    gradientYellowLight
                                )
                            ),
                            shape = RoundedCornerShape(
                                topStart = 4.dp,
                                topEnd = 2.dp,
                                bottomEnd = 14.dp,
                                bottomStart = 0.dp
                            )
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MUITextMedium(
                        text = ui.badgeLabel,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterStart),
                        color = raisinBlack,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
            // The 8dp side padding sets the card in from the ribbon's 2dp start, so the ribbon
            // sticks out about 6dp past the card's left edge. The 8dp bottom padding adds space
            // below the card.
            Box(
                modifier = modifier
                    .zIndex(-1f)
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // A tap anywhere on the card calls onLearnMoreClick. onSelected is handed
                // separately to MRTAllInPackageCardContent.
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onLearnMoreClick() }),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (cardData.isSelected) primary100 else Color.White
                    ),
                    border = BorderStroke(
                        if (cardData.isSelected) 2.dp else 1.dp,
                        if (cardData.isSelected) primary500 else grayLight
                    )
                ) {
                    // The same caller modifier is passed down again here, as it is to the Column,
                    // ConstraintLayout, Box and Card above.
                    MRTAllInPackageCardContent(
                        data = cardData,
                        onSelected = onSelected,
                        modifier = modifier
                    )
                }
            }
        }
    }
}

/**
 * A rounded gray200 box whose opacity pulses, used as the loading placeholder by all three views.
 * It gets its size only from the modifier passed in.
 */
@Composable
internal fun DailyShimmerEffect(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha moves linearly from 0.3 to 0.7 over 1000ms and then back, because of Reverse, so one
    // full pulse takes 2 seconds and repeats for as long as the placeholder is shown.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "shimmerAlpha"
    )

    // alpha comes before background in the chain, so the fade applies to the gray fill drawn after
    // it.
    Box(
        modifier = modifier
            .alpha(alpha)
            .background(gray200, RoundedCornerShape(8.dp))
    )
}
