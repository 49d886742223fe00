/*
 * Draws two location cards, one for pick-up and one for drop-off, from widget objects that carry
 * display strings in `ui` and flags in `data`. Each card reads `data.isSelected` to choose between
 * showing the chosen location and showing a placeholder. The chosen location shows a name with an
 * optional area chip, an address, an optional fee banner and an edit icon. Neither composable
 * keeps any state of its own: every tap or toggle goes back to the caller through a lambda, and
 * the screen changes only when the caller passes in new widget data. The pick-up card then adds
 * flight-number and notes views, and the drop-off card adds a same-as-pickup switch strip.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidget
import com.belnolin.my.ui.components.MUIOutlinedCard
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.BlueGray
import com.belnolin.my.ui.theme.Danger200
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GrayF8F8F8
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.IronBird500
import com.belnolin.my.ui.theme.Primary100
import com.belnolin.my.ui.theme.Primary200
import com.belnolin.my.ui.theme.Primary500
import com.belnolin.my.ui.theme.Spacing

/**
 * Builds the pick-up card: a header, a tappable selection card, an optional flight-number row and
 * a notes row, stacked top to bottom. The caller's `modifier` is applied to the outer card first,
 * and 16dp of horizontal padding is added after it.
 */
@Composable
fun MRTPickupLocationView(
    pickupLocation: MRTPickupLocationWidget,
    notesToDriver: MRTNotesToDriverWidget,
    flightNumber: MRTFlightNumberWidget? = null,
    onPickupLocationClick: () -> Unit,
    onDriverNotesClick: () -> Unit,
    onFlightNumberClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // `ui` holds the strings to display, such as header, name, address, area, fee and placeholder;
    // every text below is read from it.
    val ui = pickupLocation.ui
    // Despite its name, this flag is simply `data.isSelected`. It chooses between the
    // selected-location layout and the placeholder layout, and it also sets the card fill, the row
    // alignment and whether the edit icon is shown.
    val hasAvailableLocations = pickupLocation.data.isSelected

    // Zero elevation leaves the card with only its outline, so it sits flat on the page.
    MUIOutlinedCard(
        modifier = modifier.padding(horizontal = 16.dp),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MUITextBold(
                text = ui.headerLabel,
                fontSize = 16.sp,
                color = GraySubtitle,
                lineHeight = 24.sp
            )

            Spacer(modifier = Modifier.height(Spacing.medium))

            // Pick-up selection card
            MUIOutlinedCard(
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(1.dp, Primary100),
                elevation = CardDefaults.cardElevation(0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (hasAvailableLocations) Color.Transparent else Primary100
                )
            ) {
                // The padding comes before `clickable`, so the touch area is the inner content
                // only and leaves out the 12dp vertical and `Spacing.medium` horizontal margins.
                // Moving `clickable` first would make the padded margin tappable as well.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.medium, vertical = 12.dp)
                        .clickable { onPickupLocationClick() },
                    verticalAlignment = if (hasAvailableLocations) Alignment.Top else Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // `Color.Unspecified` turns tinting off, so the drawable shows in its own
                    // colors.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_pickup_location),
                        contentDescription = "Pick-up Icon",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    // The weight lets this column take all the width left over after the icon and
                    // the edit icon, which keeps the edit icon pinned at the end of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A selected location gets name, chip, address and fee. Otherwise only
                        // `ui.placeholder` is shown, and the card is filled with `Primary100`
                        // instead of being transparent.
                        if (hasAvailableLocations) {
                            // Location name with area label
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The name takes the weight so the area chip keeps its natural
                                // width on the right. A long name wraps to two lines and then ends
                                // in an ellipsis, leaving the chip in place.
                                MUITextMedium(
                                    text = ui.selectedLocationName,
                                    modifier = Modifier.weight(1f),
                                    color = GraySubtitle,
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    lineHeight = 21.sp
                                )
                                // The chip is drawn only when `areaLabel` is non-null and contains
                                // more than whitespace. A null, empty or blank label shows no chip
                                // and leaves no gap.
                                ui.areaLabel?.takeIf { it.isNotBlank() }?.let { area ->
                                    Surface(
                                        shape = RoundedCornerShape(16.dp),
                                        color = Primary100
                                    ) {
                                        MUITextBold(
                                            text = area,
                                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                            fontSize = 12.sp,
                                            color = Primary500,
                                            lineHeight = 18.sp
                                        )
                                    }
                                }
                            }

                            // Address
                            if (ui.selectedLocationAddress.isNotEmpty()) {
                                // The 4dp gap is inside the condition, so an empty address also
                                // removes the space above it.
                                Spacer(modifier = Modifier.height(4.dp))
                                MUITextNormal(
                                    text = ui.selectedLocationAddress,
                                    color = GrayBodyText,
                                    fontSize = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    lineHeight = 18.sp
                                )
                            }

                            // Fee banner inside the pick-up card
                            ui.feeLabel?.takeIf { it.isNotBlank() }?.let { fee ->
                                Spacer(modifier = Modifier.height(8.dp))
                                // The fee banner spans the full width of the text column and
                                // appears only for a non-null, non-blank `feeLabel`. Its 8dp top
                                // spacer sits inside the same `let`, so it is skipped too when the
                                // banner is not shown.
                                Surface(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(8.dp),
                                    color = Danger200
                                ) {
                                    MUITextBold(
                                        text = fee,
                                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                        fontSize = 12.sp,
                                        color = IronBird500,
                                        lineHeight = 18.sp
                                    )
                                }
                            }
                        } else {
                            // The placeholder is 16sp, larger than the 14sp selected name, and is
                            // centred on the icon because the row uses `CenterVertically` in this
                            // state.
                            MUITextMedium(
                                text = ui.placeholder,
                                color = BlueGray,
                                fontSize = 16.sp,
                                lineHeight = 24.sp
                            )
                        }
                    }

                    // The edit icon is shown only after a location is selected, so the placeholder
                    // state has nothing at the end of the row.
                    if (hasAvailableLocations) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_edit_filled),
                            contentDescription = "Edit Pick-up",
                            modifier = Modifier.size(16.dp),
                            tint = Primary500
                        )
                    }
                }
            }

            // Flight number field (optional)
            if (flightNumber != null) {
                // The spacer and the flight-number view are added together, so a null
                // `flightNumber` leaves no gap. If the caller does not pass `onFlightNumberClick`,
                // its default is an empty lambda and taps do nothing.
                Spacer(modifier = Modifier.height(12.dp))
                // The widget and the click callback are passed by position, in the order
                // `MRTFlightNumberView` declares them.
                MRTFlightNumberView(
                    flightNumber,
                    onFlightNumberClick
                )
            }

            // Notes to driver field
            Spacer(modifier = Modifier.height(12.dp))
            // The notes row has no condition, so it is rendered on every call, after the pick-up
            // card and any flight-number row.
            MRTNotesToDriverView(
                notesToDriver,
                onDriverNotesClick
            )
        }
    }
}

/**
 * Builds the drop-off card: a header, then a tappable destination area joined to a grey strip that
 * holds the same-as-pickup switch. Taps on the destination call `onClick`, and the switch reports
 * its new checked value through `onSameAsPickupToggled`.
 */
@Composable
fun MRTDropoffLocationView(
    widget: MRTDropoffLocationWidget,
    onClick: () -> Unit,
    onSameAsPickupToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val ui = widget.ui
    val data = widget.data
    // As in the pick-up card, this flag is `data.isSelected` and chooses between the location
    // details and the placeholder.
    val hasAvailableLocations = data.isSelected
    // `Switch` is controlled here: it shows exactly this value. A toggle only asks the caller for
    // a change, and the switch flips only when the caller recomposes with updated `data`.
    val isSameAsPickup = data.isSameAsPickup
    // This flag feeds only the switch's `enabled` state. When it is false the switch is drawn
    // disabled and ignores taps, while the destination row stays clickable.
    val locationsAvailable = data.isEnabled

    // Unlike the pick-up card, `fillMaxWidth` is applied after the horizontal padding, so the card
    // fills the width that remains inside the 16dp margins.
    MUIOutlinedCard(
        modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        elevation = CardDefaults.cardElevation(0.dp),
        content = {
            Column(
                modifier = Modifier.padding(12.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MUITextBold(
                    text = ui.headerLabel,
                    fontSize = 16.sp,
                    color = GraySubtitle,
                    lineHeight = 24.sp
                )

                Spacer(modifier = Modifier.height(Spacing.medium))

                // Destination selection card
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
                    color = if (hasAvailableLocations) Color.Transparent else Primary100,
                    border = BorderStroke(1.dp, Primary200)
                ) {
                    // Again the padding comes before `clickable`, so the `Spacing.medium` margin
                    // on all four sides is not part of the tap target.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(Spacing.medium).clickable { onClick() },
                        verticalAlignment = if (hasAvailableLocations) Alignment.Top else Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_drop_off_location),
                            contentDescription = "Drop-off Icon",
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        // The weight keeps the edit icon at the row's end, whatever the length of
                        // the name or address.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Same branch as the pick-up card: selected details versus
                            // `ui.placeholder`, with a transparent or `Primary100` fill to match.
                            if (hasAvailableLocations) {
                                // Location name with area label
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    MUITextMedium(
                                        text = ui.selectedLocationName,
                                        modifier = Modifier.weight(1f),
                                        color = GraySubtitle,
                                        fontSize = 14.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        lineHeight = 21.sp
                                    )
                                    // The area chip appears only for a non-null, non-blank label,
                                    // and the weighted name text next to it gives up width first.
                                    ui.areaLabel?.takeIf { it.isNotBlank() }?.let { area ->
                                        Surface(
                                            shape = RoundedCornerShape(16.dp),
                                            color = Primary100
                                        ) {
                                            MUITextBold(
                                                text = area,
                                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                                fontSize = 12.sp,
                                                color = Primary500,
                                                lineHeight = 18.sp
                                            )
                                        }
                                    }
                                }

                                // Address
                                if (ui.selectedLocationAddress.isNotEmpty()) {
                                    // The spacer and the address both depend on `isNotEmpty`, so
                                    // no gap is left when there is no address.
                                    Spacer(modifier = Modifier.height(4.dp))
                                    MUITextNormal(
                                        text = ui.selectedLocationAddress,
                                        color = GrayBodyText,
                                        fontSize = 12.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        lineHeight = 18.sp
                                    )
                                }

                                // Fee banner inside the destination card
                                ui.feeLabel?.takeIf { it.isNotBlank() }?.let { fee ->
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // The fee banner and its 8dp spacer both sit inside the `let`,
                                    // so both are absent when `feeLabel` is null or blank.
                                    Surface(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(8.dp),
                                        color = Danger200
                                    ) {
                                        MUITextBold(
                                            text = fee,
                                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                            fontSize = 12.sp,
                                            color = IronBird500,
                                            lineHeight = 18.sp
                                        )
                                    }
                                }
                            } else {
                                // The placeholder is shown when no location is selected, centred
                                // on the icon by the `CenterVertically` alignment chosen above.
                                MUITextMedium(
                                    text = ui.placeholder,
                                    color = BlueGray,
                                    fontSize = 16.sp,
                                    lineHeight = 24.sp
                                )
                            }
                        }

                        // The edit icon is added only in the selected state, as in the pick-up
                        // card.
                        if (hasAvailableLocations) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Icon(
                                painter = painterResource(id = R.drawable.ic_edit_filled),
                                contentDescription = "Edit Drop-off",
                                modifier = Modifier.size(16.dp),
                                tint = Primary500
                            )
                        }
                    }
                }
                // This strip has only its bottom corners rounded, and the destination surface
                // above it has only its top corners rounded. With no spacer between them, the two
                // stack into one rounded block. Only the upper surface draws the `Primary200`
                // border.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 12.dp, bottomEnd = 12.dp),
                    color = GrayF8F8F8
                ) {
                    // The padding modifiers add up: the end edge gets 12dp plus `Spacing.medium`,
                    // the start edge gets `Spacing.medium`, and the top and bottom get 16dp each.
                    ConstraintLayout(
                        modifier = Modifier.padding(vertical = 16.dp).padding(
                            end = 12.dp
                        ).fillMaxWidth()
                            .padding(horizontal = Spacing.medium)
                    ) {
                        // `createRefs` returns the references used to constrain the label column
                        // and the switch against each other.
                        val (label, switchComp) = createRefs()

                        Column(
                            modifier = Modifier.constrainAs(label) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                // The label's end is tied to the switch's start with an 8dp
                                // margin, so the text never runs under the switch.
                                end.linkTo(switchComp.start, margin = 8.dp)
                                // `fillToConstraints` stretches the label across the gap between
                                // the parent's start and the switch. Long text then wraps to its
                                // two-line limit and ends in an ellipsis instead of pushing the
                                // switch aside.
                                width = Dimension.fillToConstraints
                            },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The strip shows the same-as-pickup label, in up to two lines.
                            ui.sameAsPickupLabel.let {
                                MUITextBold(
                                    text = it,
                                    fontSize = 14.sp,
                                    color = GraySubtitle,
                                    maxLines = 2,
                                    lineHeight = 16.sp,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }

                        // Linking both top and bottom to the label centers the switch vertically
                        // on the text block.
                        Switch(
                            modifier = Modifier.constrainAs(switchComp) {
                                // Pinning the switch's end to the parent's end puts it at the far
                                // side of the strip, opposite the label.
                                end.linkTo(parent.end)
                                bottom.linkTo(label.bottom)
                                top.linkTo(label.top)
                            },
                            checked = isSameAsPickup,
                            onCheckedChange = onSameAsPickupToggled,
                            enabled = locationsAvailable,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = Primary500,
                            ),
                        )
                    }
                }
            }
        },
    )
}
