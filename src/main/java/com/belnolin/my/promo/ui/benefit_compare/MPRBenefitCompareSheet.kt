/*
 * Shows a modal bottom sheet that compares benefits, with all content driven by a view model's UI
 * state. The outer composable collects that state and passes any validation result into the view
 * model. It routes dismiss, cancel and confirm through the view model, handing each the caller's
 * onDismiss callback. The content composable lays out a scrollable header, optional compare
 * section and optional description, with optional action buttons fixed below the scroll area.
 */
package com.belnolin.my.promo.ui.benefit_compare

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belnolin.my.promo.ui.benefit_compare.components.MPRCompareActionButtons
import com.belnolin.my.promo.ui.benefit_compare.components.MPRCompareSection
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareResult
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.coolGrey
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

@Composable
fun MPRBenefitCompareSheet(
    result: MPRValidationBenefitsResult? = null,
    onDismiss: (MPRBenefitCompareResult) -> Unit,
    model: MPRBenefitCompareViewModel = viewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheet only reads state
    // updates while it is active.
    val state by model.uiState.collectAsStateWithLifecycle()
    // The sheet opens fully expanded and skips the half-open state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Keyed on result, so the effect runs again only when a different result arrives. A null
    // result leaves the view model's state unchanged.
    LaunchedEffect(result) {
        result?.let { model.applyFromValidationResult(it) }
    }

    // Swiping the sheet away or tapping outside it takes the same onCancel path as the cancel
    // button, so both produce the same result for onDismiss.
    MUISheet(
        onDismissRequest = { model.onCancel(onDismiss) },
        sheetState = sheetState,
        showDragHandle = true,
    ) {
        MPRBenefitCompareSheetContent(
            state = state,
            onCancel = { model.onCancel(onDismiss) },
            onConfirm = { model.onConfirm(onDismiss) }
        )
    }

}

@Composable
fun MPRBenefitCompareSheetContent(
    state: MPRBenefitCompareUiState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A weight with fill = false lets this column shrink to the height left over by the
        // buttons and scroll when content overflows, without stretching when content is short.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // HEADER
            HeaderSection(state.header)

            // COMPARE SECTION (DYNAMIC)
            state.compareSection?.let {
                // The section must be both non-null and flagged visible to render.
                if (it.data.isVisible) {
                    MPRCompareSection(it)
                }
            }

            // DESCRIPTION
            state.description?.let {
                // Blank text hides the description even when it is flagged visible.
                if (it.data.isVisible && it.ui.text.isNotBlank()) {
                    MUITextNormal(
                        it.ui.text,
                        color = coolGrey,
                        fontSize = 12.sp
                    )
                }
            }

        }

        // The buttons sit outside the scrolling column, so they stay in view below the content.
        // When the value is null, no buttons are drawn.
        state.actionButtons?.let {
            MPRCompareActionButtons(
                buttons = it,
                onCancel = onCancel,
                onConfirm = onConfirm,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
            )
        }
    }
}

// HEADER
@Composable
fun HeaderSection(
    header: MPRBenefitCompareSheetHeader
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (header.title.isNotBlank()) {
            MUITextBold(header.title, color = raisinBlack, fontSize = 20.sp, lineHeight = 30.sp)
        }
        if (header.subtitle.isNotBlank()) {
            MUITextNormal(header.subtitle, color = grayBodyText, fontSize = 16.sp, lineHeight = 24.sp)
        }
        // Inside spacedBy(8.dp), this zero-height child adds an 8dp gap after whichever text is
        // shown last. If the title and subtitle are both blank, it is the only child and adds no
        // gap.
        Spacer(Modifier.height(0.dp))
    }
}
