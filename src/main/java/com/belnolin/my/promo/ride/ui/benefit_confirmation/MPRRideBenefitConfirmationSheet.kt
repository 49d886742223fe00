/*
 * Shows a bottom sheet that asks the user to confirm or cancel a ride benefit. A view model owns
 * the UI state. The sheet collects that state with lifecycle awareness and pushes any supplied
 * validation result into the view model. The cancel path and the confirm path both go through the
 * view model, which hands a result back to onDismiss. The content composable is stateless and
 * draws the header image, title, subtitle and button row only for the parts the state provides.
 */
package com.belnolin.my.promo.ride.ui.benefit_confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

/**
 * When validationResult is null, nothing is pushed into the view model, so the sheet shows
 * whatever state the view model already holds.
 */
@Composable
fun MPRRideBenefitConfirmationSheet(
    validationResult: MPRRideValidationBenefitsResult? = null,
    onDismiss: (MPRRideBenefitConfirmationResult) -> Unit,
    viewModel: MPRRideBenefitConfirmationViewModel = viewModel()
) {

    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background appear once the screen is visible again.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on validationResult, so the effect runs again only when a different (non-equal) value
    // arrives. A null value does nothing.
    LaunchedEffect(validationResult) {
        validationResult?.let {
            viewModel.applyFromValidationResult(it)
        }
    }

    // Each click hands the view model a callback rather than calling onDismiss directly. The view
    // model chooses the MPRRideBenefitConfirmationResult that reaches the caller.
    val onCancelClick = { viewModel.onCancel { onDismiss(it) } }
    val onConfirmClick = { viewModel.onConfirm { onDismiss(it) } }

    // The sheet's own dismiss request is bound to the cancel handler, so closing the sheet outside
    // the buttons goes through the same path as the Cancel button.
    MUISheet(
        onDismissRequest = onCancelClick,
        sheetState = sheetState,
        showClose = true
    ) {
        // state.value is read inside the sheet content, so each new state recomposes this content.
        MPRRideBenefitConfirmationSheetContent(
            state = state.value,
            onCancel = onCancelClick,
            onConfirm = onConfirmClick
        )
    }
}

@Composable
fun MPRRideBenefitConfirmationSheetContent(
    state: MPRRideBenefitConfirmationUiState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Clipping comes before background so the white fill follows the rounded top corners.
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
            // The image appears only when the header and its image exist, the data says it is
            // visible, and the URL is not blank. A whitespace-only URL is skipped too.
            state.header?.image?.takeIf { it.data.isVisible && it.ui.imageUrl.isNotBlank() }?.let { image ->
                ConfirmationImage(imageUrl = image.ui.imageUrl)
            }

            // The spacers are unconditional. With no image, title or subtitle, the layout still
            // keeps 16dp plus 8dp inside this column and 24dp below it.
            Spacer(modifier = Modifier.height(16.dp))

            state.header?.title?.takeIf { it.isNotBlank() }?.let { title ->
                MUITextBold(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = raisinBlack,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            state.header?.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                MUITextNormal(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = grayBodyText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // A null actionButtons hides the whole row. Otherwise both buttons always show, and their
        // weight of 1f gives each half the width left after the 12dp gap.
        state.actionButtons?.let { buttons ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The test tags let UI tests find the buttons by these exact strings, so renaming
                // them breaks those lookups.
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("btnSecondary"),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = bluebirdBlue
                    )
                ) {
                    MUITextBold(
                        text = buttons.ui.cancelButtonText,
                        color = bluebirdBlue,
                        fontSize = 14.sp
                    )
                }

                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("btnPrimary"),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = bluebirdBlue
                    )
                ) {
                    MUITextBold(
                        text = buttons.ui.confirmButtonText,
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * ContentScale.Fit keeps the whole image inside the 200dp-tall box, adding empty space rather than
 * cropping.
 */
@Composable
fun ConfirmationImage(imageUrl: String) {
    // The same drawable serves as the placeholder while loading and as the fallback when loading
    // fails.
    val painter = painterResource(id = R.drawable.ic_promo_benefit_list)
    AsyncImage(
        model = imageUrl,
        contentDescription = "Confirmation illustration",
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(RoundedCornerShape(12.dp)),
        placeholder = painter,
        error = painter,
        contentScale = ContentScale.Fit
    )
}
