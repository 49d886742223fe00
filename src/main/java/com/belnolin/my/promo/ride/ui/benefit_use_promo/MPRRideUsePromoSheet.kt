/*
 * Shows a bottom sheet that asks the user to confirm using a ride promo benefit.
 * MPRRideUsePromoSheet collects the view model's UI state and passes each new non-null validation
 * result to the view model. It then passes header and button text from that state, and the
 * confirmation data and description from the validation result, down to the stateless
 * MPRRideUsePromoSheetContent. The content stacks a title, the services card, the usage text and
 * two buttons; the card overlays a ribbon badge whose folded tail is drawn with BadgeTailShape.
 * Dismissal, cancel and confirm all go through the view model, which gets a lambda that forwards
 * its result to onDismiss.
 */
package com.belnolin.my.promo.ride.ui.benefit_use_promo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.promo.ride.ui.benefit_confirmation.MPRRideBenefitConfirmationViewModel
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideConfirmationData
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.components.MUITextSemiBold
import com.belnolin.my.ui.theme.BluebirdBlue
import com.belnolin.my.ui.theme.Gray700
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GrayLight
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.RaisinBlack

/**
 * A right triangle with corners at the top-left, top-right and bottom-right of its bounds, leaving
 * the lower-left half empty; used as the 8dp tail under the badge.
 */
val BadgeTailShape = GenericShape { size, _ ->
    moveTo(0f, 0f)
    lineTo(size.width, 0f)
    lineTo(size.width, size.height)
    close()
}

/**
 * Wires the view model to the sheet: state flows down into the content, and user actions flow back
 * through viewModel.onCancel or viewModel.onConfirm before reaching onDismiss.
 */
@Composable
fun MPRRideUsePromoSheet(
    validationResult: MPRRideValidationBenefitsResult? = null,
    onDismiss: (MPRRideBenefitConfirmationResult) -> Unit,
    viewModel: MPRRideBenefitConfirmationViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // emitted while stopped shows up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // skipPartiallyExpanded = true opens the sheet straight to full height with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on validationResult, so the effect runs again only when a result that is not equal
    // arrives; a null result leaves the view model's existing state untouched.
    LaunchedEffect(validationResult) {
        if (validationResult != null) {
            viewModel.applyFromValidationResult(validationResult)
        }
    }

    // A swipe-down or scrim tap goes through the same onCancel path as the cancel button, so both
    // report the view model's cancel result.
    MUISheet(
        onDismissRequest = { viewModel.onCancel { onDismiss(it) } },
        sheetState = sheetState
    ) {
        // Title and button labels come from view model state, but the card data and description
        // are read straight from validationResult; with a null result no card or description is
        // shown whatever the view model holds. orEmpty turns a missing title or description into
        // "", which the content's isNotBlank checks then hide, while empty button labels still
        // render as blank buttons.
        MPRRideUsePromoSheetContent(
            title = uiState.header?.title.orEmpty(),
            data = validationResult?.confirmationData,
            description = validationResult?.display?.description.orEmpty(),
            cancelButtonText = uiState.actionButtons?.ui?.cancelButtonText.orEmpty(),
            confirmButtonText = uiState.actionButtons?.ui?.confirmButtonText.orEmpty(),
            onCancel = { viewModel.onCancel { onDismiss(it) } },
            onConfirm = { viewModel.onConfirm { onDismiss(it) } }
        )
    }
}

/**
 * Stateless layout: every value and callback comes in as a parameter, so it can be previewed
 * without a view model.
 */
@Composable
fun MPRRideUsePromoSheetContent(
    title: String,
    data: MPRRideConfirmationData?,
    description: String,
    cancelButtonText: String,
    confirmButtonText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Only the top corners are rounded, matching a sheet that rises from the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // A blank title skips both the text and its 16dp spacer, so the card then starts right
            // at the top padding.
            if (title.isNotBlank()) {
                MUITextSemiBold(
                    text = title,
                    color = RaisinBlack,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            data?.let {
                MPRRideServicesCard(
                    data = it,
                )
            }

            // The spacer sits inside the check so that no 12dp gap is left when there is no
            // description.
            if (description.isNotBlank()) {
                Spacer(modifier = Modifier.height(12.dp))
                MPRRideServiceUsageText(description)
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
        // Each button takes weight 1f, so they split the width evenly. On a 360dp screen that is
        // 360 − 32 padding = 328, minus the 12dp gap = 316, so each button is 158dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.5.dp, BluebirdBlue),
            ) {
                MUITextSemiBold(
                    text = cancelButtonText,
                    color = BluebirdBlue,
                    fontSize = 14.sp,
                )
            }
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = BluebirdBlue
                )
            ) {
                MUITextSemiBold(
                    text = confirmButtonText,
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * Renders the bordered confirmation card: optional title and subtitle, then a gradient panel with
 * service icons, the description box and an overlapping badge.
 */
@Composable
fun MPRRideServicesCard(
    data: MPRRideConfirmationData,
) {
    // An empty list is turned into null so that one null check below covers both a missing list
    // and an empty one.
    val services = data.services?.takeIf { list -> list.isNotEmpty() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color(0xFF337EC6), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        // Title and subtitle are each skipped when null or blank; the subtitle's 4dp spacer is
        // skipped with it.
        data.title?.takeIf { it.isNotBlank() }?.let {
            MUITextSemiBold(
                text = it,
                color = GraySubtitle,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
            )
        }
        data.subtitle?.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(4.dp))
            MUITextNormal(
                text = it,
                color = GraySubtitle,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
            )
        }

        // The whole panel, including the description box inside it, is drawn only when there is a
        // badge or at least one service.
        if (data.badge != null || services != null) {
            Spacer(modifier = Modifier.height(20.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                // The outer 12dp top padding leaves room above the panel for the badge to stick
                // up, and the 28dp inner top padding keeps the icons clear of the badge that
                // overlaps the panel's top.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            androidx.compose.ui.graphics.Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFFEAF2FC),
                                    Color.White,
                                )
                            )
                        )
                        .padding(
                            start = 12.dp,
                            top = 28.dp,
                            end = 12.dp,
                            bottom = 20.dp,
                        )
                ) {
                    services?.let { list ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(serviceRowSpacing()),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Every service column gets weight 1f, so the row is split evenly.
                            // With three services on a 300dp-wide row and 14dp spacing, each
                            // column is (300 − 28) / 3 ≈ 90.7dp, and the 56dp icon is centred in
                            // it.
                            list.forEach { service ->
                                Column(
                                    modifier = Modifier.weight(1f),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The same drawable serves as placeholder and error image, so
                                    // a slow, failed or unloadable icon URL all show the default
                                    // benefit icon.
                                    AsyncImage(
                                        model = service.iconUrl,
                                        contentDescription = service.name,
                                        modifier = Modifier.size(56.dp),
                                        placeholder = painterResource(id = R.drawable.ic_promo_benefit_list),
                                        error = painterResource(id = R.drawable.ic_promo_benefit_list),
                                        contentScale = ContentScale.Fit,
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                    MUITextSemiBold(
                                        text = service.name,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Gray700,
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp,
                                    )
                                }
                            }
                        }
                    }

                    // The description box is placed inside the panel's column, under the service
                    // row.
                    data.description?.takeIf { it.isNotBlank() }?.let {
                        Spacer(modifier = Modifier.height(16.dp))
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White)
                                .border(1.dp, GrayLight, RoundedCornerShape(8.dp))
                                .padding(horizontal = 12.dp, vertical = 10.dp)
                        ) {
                            MUITextNormal(
                                text = it,
                                color = GraySubtitle,
                                fontSize = 11.sp,
                                textAlign = TextAlign.Start,
                                lineHeight = 16.5.sp,
                            )
                        }
                    }
                }

                // The badge is placed after the panel in the same Box, so it draws on top of it.
                // The −8dp x offset pushes it past the panel's left edge into the card's 16dp
                // padding, and y = 6dp puts it partly over the panel's 12dp top margin.
                data.badge?.let { badge ->
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .offset(x = (-8).dp, y = 6.dp)
                    ) {
                        // bottomStart is 0dp so the ribbon's lower-left corner stays square,
                        // letting the tail below join it flush.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 2.dp, bottomEnd = 12.dp, bottomStart = 0.dp))
                                .background(
                                    androidx.compose.ui.graphics.Brush.horizontalGradient(
                                        colors = listOf(
                                            Color(0xFF005EB8),
                                            Color(0xFF2C81D3),
                                        )
                                    )
                                )
                                .padding(start = 8.dp, top = 5.dp, end = 12.dp, bottom = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A blank icon URL drops both the icon and its 6dp spacer, so the text
                            // then starts at the 8dp start padding.
                            if (badge.iconUrl.isNotBlank()) {
                                AsyncImage(
                                    model = badge.iconUrl,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                            }
                            MUITextSemiBold(
                                text = badge.text,
                                color = Color.White,
                                fontSize = 11.sp,
                            )
                        }
                        // The tail is 8dp wide and starts at the badge column's −8dp offset, so it
                        // spans x = −8 to 0 and its right edge lines up with the panel's left
                        // edge.
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(Color(0xFF0A3E70), BadgeTailShape)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reads LocalConfiguration, so the spacing is recalculated when the configuration changes, for
 * example on rotation. The 414dp check runs first: exactly 414dp gives 28dp, exactly 320dp gives
 * 23dp, and 321 to 413dp give 14dp.
 */
@Composable
fun serviceRowSpacing(): Dp {
    // Screen width in dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Buckets by screen width in dp. For example, 1080px at density 2.625 is about 411dp, which
    // falls in the middle bucket and gives 14dp. Widths of 320dp or less get 23dp, which is more
    // than the middle bucket.
    return when {
        screenWidth >= 414.dp -> 28.dp
        screenWidth <= 320.dp -> 23.dp
        else -> 14.dp
    }
}

/**
 * Styles the usage sentence in two parts: up to and including the first "layanan " it uses
 * bodySmall, and after it headlineSmall's span style. Both parts are forced to 12sp and
 * GrayBodyText, so only the other typography attributes, such as weight and family, differ.
 */
@Composable
fun MPRRideServiceUsageText(
    text: String,
) {
    // Only the first match counts, and the trailing space is required, so a "layanan" at the very
    // end with no space after it goes to the single-style branch. For "Use LAYANAN Go", the index
    // is 4 and the prefix end is 4 + 8 = 12, splitting into "Use LAYANAN " and "Go".
    val splitIndex = text.indexOf("layanan ", ignoreCase = true)
    Text(
        text = buildAnnotatedString {
            if (splitIndex >= 0) {
                val servicePrefixEnd = splitIndex + "layanan ".length
                withStyle(MaterialTheme.typography.bodySmall.toSpanStyle().copy(color = GrayBodyText, fontSize = 12.sp)) {
                    append(text.substring(0, servicePrefixEnd))
                }
                withStyle(MaterialTheme.typography.headlineSmall.toSpanStyle().copy(color = GrayBodyText, fontSize = 12.sp)) {
                    append(text.substring(servicePrefixEnd))
                }
            } else {
                // With no match (index −1), the whole text gets the bodySmall style.
                withStyle(MaterialTheme.typography.bodySmall.toSpanStyle().copy(color = GrayBodyText, fontSize = 12.sp)) {
                    append(text)
                }
            }
        },
        textAlign = TextAlign.Start,
    )
}
