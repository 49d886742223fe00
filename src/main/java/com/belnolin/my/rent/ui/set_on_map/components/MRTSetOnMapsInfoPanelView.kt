package com.belnolin.my.rent.ui.set_on_map.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.foundation.components.composite.WheelPicker
import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.search_location.toIconRes
import com.belnolin.my.rent.ui.search_location.toMapScreenButton
import com.belnolin.my.rent.ui.search_location.toMapScreenTitle
import com.belnolin.my.rent.ui.set_on_map.state.MRTSetOnMapsUiState
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.components.MUITextSemiBold
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.raisinBlack
import com.belnolin.my.ui.theme.surfaceLight
import com.belnolin.my.ui.theme.warning500

import io.evdezo.compose.smtTag

/**
 * Subplace selection section with wheel picker.
 *
 * Displays a wheel picker of subplace options.
 * Falls back to the first item when nothing is selected and animates scrolling to the selection.
 *
 * @param subplaces List of available subplaces to display
 * @param selectedSubplaceId Currently selected subplace ID (null for empty state)
 * @param onSubplaceSelected Callback when a subplace is selected
 * @param modifier Optional modifier for styling
 */
@Composable
fun SubplaceListSection(
    subplaces: List<MPLSubplace>,
    selectedSubplaceId: String?,
    onSubplaceSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // indexOfFirst gives -1 when the ID is null or not in the list, and coerceAtLeast(0) turns
    // that into the first item. For example, with 3 subplaces and no match the index is 0, not -1.
    // An empty list would also give 0, so callers must not pass one; the bottom sheet checks for
    // this first.
    val selectedIndex = subplaces.indexOfFirst { it.id == selectedSubplaceId }.coerceAtLeast(0)

    // Keyed on the selected ID, so the scroll only starts again when the selection changes, not on
    // every recomposition. A new key cancels a scroll that is still running.
    LaunchedEffect(selectedSubplaceId) {
        listState.animateScrollToItem(index = selectedIndex)
    }

    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
    ) {
        // Both a wheel settle (onItemSelected) and a tap on an item (onClick) report through
        // onSubplaceSelected. One gesture can therefore send the same ID more than once, and the
        // handler should accept repeats.
        WheelPicker(
            items = subplaces,
            initialIndex = selectedIndex,
            onSelectedChanged = { _, subplace -> onSubplaceSelected(subplace.id) },
            itemHeight = 48.dp,
            visibleItemsCount = 3,
            backgroundColor = primary100,
            shape = RoundedCornerShape(0.dp),
            showIndicator = false,
        ) { subplace, isSelected, _, _ ->
            SubplaceItem(
                subplace = subplace,
                isSelected = isSelected,
                onClick = { onSubplaceSelected(subplace.id) },
                height = 56.dp,
            )
        }
    }
}

/**
 * Bottom sheet component for the rent set on map screen.
 *
 * Displays:
 * - Screen title (dynamic based on place type)
 * - Location information (name and address)
 * - Subplace listing with wheel picker
 * - Flight number input (airport + pickup only)
 * - Notes for driver
 * - Confirm button
 *
 * @param uiState Current UI state
 * @param placeType Pickup or dropoff
 * @param onSubplaceSelected Callback when subplace is selected
 * @param onToggleNotesInput Callback to toggle notes input section
 * @param onToggleFlightNumberInput Callback to toggle flight number input section
 * @param onFlightNumberChanged Callback when flight number changes while editing
 * @param onConfirmLocation Callback to confirm location selection
 * @param onLocationClick Callback when location display section is clicked (opens edit mode)
 * @param modifier Optional modifier for styling
 */
@Composable
fun MRTSetOnMapsBottomSheet(
    uiState: MRTSetOnMapsUiState,
    placeType: MPLPlaceType,
    onSubplaceSelected: (String) -> Unit,
    onToggleNotesInput: () -> Unit,
    onToggleFlightNumberInput: () -> Unit,
    onFlightNumberChanged: (String) -> Unit,
    onConfirmLocation: () -> Unit,
    onLocationClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Children render top to bottom in source order: title, location, subplaces, flight number,
    // notes, then the confirm button. Moving a block changes its place on screen.
    Column(
        modifier =
            modifier
                .background(backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Screen Title (dynamic based on place type)
        MUITextBold(
            text = stringResource(placeType.toMapScreenTitle()),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
            fontSize = 20.sp,
            lineHeight = 30.sp,
        )

        // Location Information (with edit button)
        uiState.mplData?.let { location ->
            MRTSetOnMapsLocationDisplay(
                location = location,
                placeType = placeType,
                onClick = onLocationClick,
            )
        }

        // Subplace Listing (wheel picker)
        val subplaces = uiState.mplData?.takeSubplaces()
        // isNullOrEmpty covers both a missing mplData and an empty subplace list. This keeps
        // SubplaceListSection from being given an empty list, where the fallback index 0 would
        // point at no item.
        if (!subplaces.isNullOrEmpty()) {
            SubplaceListSection(
                subplaces = subplaces,
                selectedSubplaceId = uiState.selectedSubplaceId,
                onSubplaceSelected = onSubplaceSelected,
            )
        }

        // Flight Number Input (airport + pickup only)
        val location = uiState.mplData
        // All three conditions must hold. A non-airport location, or a dropoff, shows no flight
        // row and no spacer. The spacer sits inside the branch so no gap is left when the row is
        // hidden.
        if (location != null && placeType == MPLPlaceType.PICKUP && location.isAirport()) {
            FlightNumberSection(
                flightNumber = uiState.flightNumber,
                isFilled = false,
                onClick = onToggleFlightNumberInput,
                onChanged = {},
            )
            // Spacer between flight number and notes sections
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Notes for Driver
        NotesSection(
            notesForDriver = uiState.notesForDriver,
            onToggleNotesInput = onToggleNotesInput,
        )

        // Confirm button
        MUIButton(
            text = stringResource(placeType.toMapScreenButton()),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .smtTag(
                        if (placeType == MPLPlaceType.PICKUP) "set_pickup_on_map" else "set_dropoff_on_map",
                        if (placeType == MPLPlaceType.PICKUP) "confirm_pickup_location_btn" else "confirm_dropoff_location_btn",
                    ),
            variant = MUIButtonVariant.PRIMARY,
            enabled = uiState.canConfirm,
            onClick = onConfirmLocation,
        )
    }
}

/**
 * Individual subplace item in the wheel picker.
 *
 * Shows circular marker with label and subplace name, with configurable height.
 */
@Composable
fun SubplaceItem(
    subplace: MPLSubplace,
    isSelected: Boolean,
    onClick: () -> Unit,
    height: Dp = 48.dp,
) {
    // clickable comes before padding, so the 12dp/4dp padding is part of the touch target. The
    // fixed height includes that vertical padding.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(height)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Circular marker with label
        Box(
            modifier =
                Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(if (isSelected) primary500 else grayLight),
            contentAlignment = Alignment.Center,
        ) {
            // The label is drawn in backgroundLight on a 24dp circle filled with primary500 or
            // grayLight. It has no line limit, so a long label is not shortened.
            MUITextMedium(
                text = subplace.label,
                color = backgroundLight,
                fontSize = 16.sp,
                lineHeight = 24.sp,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Subplace name
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name sits in a weight(1f) column, so it takes the width left after the 24dp
            // marker and the 8dp spacer.
            MUITextBold(
                text = subplace.name,
                fontSize = 16.sp,
                lineHeight = 24.sp,
            )
        }
    }
}

/**
 * Flight number section component.
 *
 * Shows the flight number entry.
 * Only displayed for pickup + airport locations.
 * Uses primary100 background when empty, transparent with a primary100 border when filled.
 *
 * @param flightNumber Current flight number value
 * @param isFilled Not used for rendering; the filled state is derived from [flightNumber]
 * @param onClick Click handler to show input dialog
 * @param onChanged Callback when text changes (currently unused)
 */
@Composable
fun FlightNumberSection(
    flightNumber: String,
    isFilled: Boolean,
    onClick: () -> Unit,
    onChanged: (String) -> Unit,
) {
    // One flag drives the background, border, icon, content description and text. Any non-empty
    // string counts as filled, including one that is only whitespace.
    val hasText = flightNumber.isNotEmpty()

    // In both states the border stays 1dp wide and only its colour changes, so the surface keeps
    // the same size when the flight number goes from empty to filled.
    Surface(
        onClick = onClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        color = if (!hasText) primary100 else Color.Transparent,
        border =
            BorderStroke(
                width = 1.dp,
                color = if (hasText) primary100 else Color.Transparent,
            ),
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon: ic_flight for empty, ic_flight_filled for filled
            Icon(
                painter =
                    if (!hasText) {
                        // tint is Color.Unspecified, so both drawables keep their own colours.
                        // Swapping the resource is the only way to change how the icon looks
                        // between states.
                        painterResource(R.drawable.ic_flight)
                    } else {
                        painterResource(R.drawable.ic_flight_filled)
                    },
                contentDescription =
                    if (!hasText) {
                        stringResource(R.string.rent_set_on_map_flight_number_add)
                    } else {
                        stringResource(R.string.rent_set_on_map_flight_number_edit)
                    },
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Text content: Show placeholder with warning asterisk or actual flight number
            if (!hasText) {
                // Empty state: placeholder followed by an asterisk in warning color
                Text(
                    text =
                        buildAnnotatedString {
                            // Only the asterisk span sets its own colour. The placeholder and the
                            // space use the Text colour, graySubtitle.
                            append(stringResource(R.string.rent_set_on_map_flight_number_placeholder))
                            append(" ")
                            withStyle(SpanStyle(color = warning500)) {
                                append("*")
                            }
                        },
                    color = graySubtitle,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    style = TextStyle(fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
                )
            } else {
                // Filled state: Show actual flight number in graySubtitle
                MUITextMedium(
                    text = flightNumber,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    color = graySubtitle,
                )
            }
        }
    }
}

/**
 * Location display component for bottom sheet.
 *
 * Shows the location name with a place type icon. Landmarks with subplaces show the address
 * below the name; otherwise the address is shown in a separate card with a pencil icon,
 * which is clickable to open edit mode.
 *
 * @param location Location data to display
 * @param placeType Pickup or dropoff (affects icon)
 * @param onClick Callback when user clicks the address card (opens edit mode)
 */
@Composable
fun MRTSetOnMapsLocationDisplay(
    location: MPLData,
    placeType: MPLPlaceType,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Landmark name display
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        width = 1.dp,
                        color = grayLight,
                        shape = RoundedCornerShape(8.dp),
                    ).padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon
            Icon(
                painter = painterResource(placeType.toIconRes()),
                contentDescription = "Location Icon",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This column holds the name and, for landmarks with subplaces, the address under it.
            // It has no weight, so its width is set by its content.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Landmark name
                MUITextSemiBold(
                    text = location.takeOriginalName(),
                    color = raisinBlack,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                )
                // The address is shown under the name only for a landmark that has subplaces.
                // Every other location shows it in the separate editable card below.
                if (location.isLandmark() && location.hasSubplaces()) {
                    // Address for landmark with subplaces
                    MUITextNormal(
                        text = location.takeAddress(),
                        fontSize = 12.sp,
                        lineHeight = 21.sp,
                        color = grayBodyText,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
            }
        }

        // This is the exact opposite of the condition inside the name row, so only one of the two
        // address displays ever renders. Only this card is clickable, so a landmark with subplaces
        // gives no way to reach onClick.
        if (!(location.isLandmark() && location.hasSubplaces())) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            width = 1.dp,
                            color = grayLight,
                            shape = RoundedCornerShape(8.dp),
                        ).clickable(onClick = onClick)
                        .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icon
                Icon(
                    painter = painterResource(R.drawable.ic_edit_field),
                    contentDescription = "Address Icon",
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) limits the address to the width left after the icon and spacer, so it
                // wraps there. Unlike the landmark address, this text has no maxLines, so a long
                // address makes the card taller.
                MUITextNormal(
                    text = location.takeAddress(),
                    fontSize = 12.sp,
                    color = grayBodyText,
                    modifier = Modifier.weight(1f).padding(top = 4.dp),
                )
            }
        }
    }
}

/**
 * Notes for driver section.
 *
 * Shows an add notes button when no notes exist.
 * Shows notes display button with full notes text when notes are added.
 * Clicking either state opens the notes input modal.
 *
 * @param notesForDriver Current driver notes text (empty string when no notes)
 * @param onToggleNotesInput Callback to show notes input modal
 */
@Composable
fun NotesSection(
    notesForDriver: String,
    onToggleNotesInput: () -> Unit,
) {
    // Only an empty string counts as no notes. Whitespace-only notes still show the saved-notes
    // card with blank-looking text.
    if (notesForDriver.isNotEmpty()) {
        // Display saved notes in bordered surface; the row inside is clickable
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            border = BorderStroke(1.dp, grayLight),
        ) {
            // The click is placed on the inner Row rather than on the Surface. The 16dp horizontal
            // padding outside the Surface does not react to taps, and the ripple is clipped to the
            // rounded shape.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onToggleNotesInput)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Document icon
                Icon(
                    imageVector = Icons.Default.Description,
                    contentDescription = "Driver Notes",
                    modifier = Modifier.size(24.dp),
                    tint = grayBodyText,
                )

                Spacer(modifier = Modifier.width(8.dp))

                // Notes text display
                Text(
                    text = notesForDriver,
                    modifier = Modifier.weight(1f),
                    color = raisinBlack,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                )
            }
        }
    } else {
        // Display add button with primary100 background; the row inside is clickable
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            color = primary100,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onToggleNotesInput)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Plus icon
                Icon(
                    painter = painterResource(R.drawable.ic_plus),
                    contentDescription = "Add Notes",
                    modifier = Modifier.size(24.dp),
                    tint = graySubtitle,
                )

                Spacer(modifier = Modifier.width(8.dp))

                // Button text
                Text(
                    text = stringResource(R.string.rent_notes_to_driver_title),
                    color = graySubtitle,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                )
            }
        }
    }
}

/**
 * Top corners for bottom sheet, with topStart and topEnd radius.
 *
 * @param modifier Optional modifier for styling
 */
@Composable
fun MRTSetOnMapsSheetTopCorners(modifier: Modifier = Modifier) {
    // The content is empty. The Surface is there only for its rounded top shape and surfaceLight
    // colour. Its 16dp height equals the 16dp corner radius, so each corner is a full quarter
    // circle.
    Surface(
        modifier =
            modifier
                .fillMaxWidth()
                .height(16.dp),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = surfaceLight,
    ) {}
}
