/*
 * Shows a full-height modal bottom sheet that compares ride benefits, driven by a view model's UI
 * state. The entry composable collects that state, hands an optional validation result to the view
 * model, and passes onDismiss as the callback to the view model's onCancel or onConfirm. The
 * content composable places a scrolling header, compare section and description above action
 * buttons that sit outside the scroll. Each optional part renders only when its value is non-null
 * and, where the code checks it, visible and non-blank.
 */
package com.belnolin.my.promo.ride.ui.benefit_compare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belnolin.my.promo.common.ui.benefit_compare.components.CompareActionButtons
import com.belnolin.my.promo.common.ui.benefit_compare.components.CompareSection
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareResult
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.coolGrey
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

@Composable
fun MPRRideBenefitCompareSheet(
    validationResult: MPRRideValidationBenefitsResult? = null,
    onDismiss: (MPRRideBenefitCompareResult) -> Unit,
    viewModel: MPRRideBenefitCompareViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the sheet.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and has no
    // half-height resting position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The effect is keyed on validationResult, so it runs again only when a non-equal result
    // arrives. A null result applies nothing and leaves the view model's current state as it is.
    LaunchedEffect(validationResult) {
        validationResult?.let { viewModel.applyFromValidationResult(it) }
    }

    // A dismiss request, such as a swipe down or an outside tap, takes the same onCancel path as
    // the cancel button, so both return a result through onDismiss.
    MUISheet(
        onDismissRequest = { viewModel.onCancel { result -> onDismiss(result) } },
        sheetState = sheetState,
        showDragHandle = true,
    ) {
        MPRRideBenefitCompareSheetContent(
            state = state,
            onCancel = { viewModel.onCancel { result -> onDismiss(result) } },
            onConfirm = { viewModel.onConfirm { result -> onDismiss(result) } },
        )
    }
}

@Composable
fun MPRRideBenefitCompareSheetContent(
    state: MPRRideBenefitCompareUiState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f, fill = false) lets the scrolling part grow only to its content height, capped
        // at the space that remains. Long content then scrolls while the action buttons below stay
        // on screen.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            HeaderSection(header = state.header)

            state.compareSection?.let {
                // The section appears only when it is both non-null and flagged visible.
                if (it.data.isVisible) {
                    CompareSection(section = it)
                }
            }

            state.description?.let {
                // Blank text hides the description even when it is flagged visible.
                if (it.data.isVisible && it.ui.text.isNotBlank()) {
                    MUITextNormal(
                        text = it.ui.text,
                        color = coolGrey,
                        fontSize = 12.sp
                    )
                }
            }
        }

        // The buttons sit outside the scrolling column, so they stay pinned below it. Their
        // padding covers start, top and end but not the bottom.
        state.actionButtons?.let {
            CompareActionButtons(
                buttons = it,
                onCancel = onCancel,
                onConfirm = onConfirm,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
        }
    }
}

@Composable
fun HeaderSection(header: MPRRideBenefitCompareSheetHeader) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A blank title or subtitle is left out entirely, so no empty text takes up space.
        if (header.title.isNotBlank()) {
            MUITextBold(
                text = header.title,
                color = raisinBlack,
                fontSize = 20.sp,
                lineHeight = 30.sp
            )
        }
        if (header.subtitle.isNotBlank()) {
            MUITextNormal(
                text = header.subtitle,
                color = grayBodyText,
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
        }
        // The zero-height spacer still counts as a child for spacedBy. When at least one text
        // shows, it adds an 8dp gap after the last text. When neither shows, it adds nothing.
        Spacer(Modifier.height(0.dp))
    }
}
