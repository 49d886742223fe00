/*
 * Shows a fully expanded modal bottom sheet that asks the user to confirm a benefit. The sheet's
 * content comes from the view model's UI state. A keyed effect feeds each new validation result
 * into that view model. Closing the sheet, the close icon and the secondary button all share one
 * cancel handler. The primary button goes through the view model's confirm call instead. Both
 * paths hand over onDismiss as a callback, and the view model invokes it with its result.
 */
package com.belnolin.my.promo.ui.benefit_confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belnolin.my.promo.ride.ui.benefit_confirmation.ConfirmationImage
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

/**
 * Asks whether to use the benefit that the validation result describes. Closing the sheet counts
 * as cancel; either answer reaches [onDismiss] through the view model's feature result.
 */
@Composable
fun MPRBenefitConfirmationSheet(
    validationResult: MPRValidationBenefitsResult? = null,
    onDismiss: (MPRBenefitConfirmationResult) -> Unit,
    viewModel: MPRBenefitConfirmationViewModel = viewModel(),
) {
    // Reading the value means each new UI state emission recomposes the sheet. Collection pauses
    // while the lifecycle is below started.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // This effect is keyed on the validation result, so it reapplies only when a different result
    // arrives, not on every recomposition. A null result launches the effect but does nothing.
    LaunchedEffect(validationResult) {
        validationResult?.let { viewModel.applyFromValidationResult(it) }
    }
    // One lambda serves the sheet's dismiss request, the close icon and the cancel button, so all
    // three end the sheet the same way.
    val onCancel = { viewModel.onCancel { onDismiss(it) } }
    MUISheet(
        onDismissRequest = onCancel,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        showClose = false,
    ) {
        Box(Modifier.fillMaxWidth()) {
            // This is the visible close control, placed at the top end of a full-width box and
            // tagged btnClose for tests.
            IconButton(
                onClick = onCancel,
                modifier = Modifier.align(Alignment.TopEnd).testTag("btnClose"),
                content = ComposableSingletonsMPRBenefitConfirmationSheet.lambda1536332484,
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The image is shown only when a header exists, its data marks it visible and its URL
            // is not blank. Otherwise it is skipped.
            state.header?.image?.takeIf { it.data.isVisible && it.ui.imageUrl.isNotBlank() }?.let {
                ConfirmationImage(imageUrl = it.ui.imageUrl)
            }
            // The spacers are placed even when the element before them is skipped. So the 16, 8
            // and 24dp gaps always add up to 48dp of space above the buttons.
            Spacer(Modifier.height(16.dp))
            state.header?.title?.takeIf { it.isNotBlank() }?.let {
                MUITextBold(it, Modifier.fillMaxWidth(), raisinBlack, 18.sp, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(8.dp))
            state.header?.subtitle?.takeIf { it.isNotBlank() }?.let {
                MUITextNormal(it, Modifier.fillMaxWidth(), grayBodyText, 14.sp, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(24.dp))
            // Without action buttons, neither button is drawn. The sheet can then only be finished
            // through the cancel path.
            state.actionButtons?.let { buttons ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Both buttons take weight 1, so each gets half of the row width after the
                    // 12dp gap.
                    MUIButton(
                        text = buttons.ui.cancelButtonText,
                        onClick = onCancel,
                        modifier = Modifier.weight(1f).testTag("btnSecondary"),
                        fontSize = 14.sp,
                        variant = MUIButtonVariant.OUTLINED,
                    )
                    // Confirming goes through the view model's onConfirm, not the shared cancel
                    // handler.
                    MUIButton(
                        text = buttons.ui.confirmButtonText,
                        onClick = { viewModel.onConfirm { onDismiss(it) } },
                        modifier = Modifier.weight(1f).testTag("btnPrimary"),
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
