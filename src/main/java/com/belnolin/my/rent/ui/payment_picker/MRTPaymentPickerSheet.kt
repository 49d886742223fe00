/*
 * Shows a full-height modal bottom sheet for choosing a payment method, driven by a view model
 * that loads content for the given request and emits one-shot side effects. MRTPaymentPickerSheet
 * collects the view model's UI state, turns each side effect into one of the caller's callbacks,
 * and passes the state and the view-model handlers to the stateless MRTPaymentPickerSheetContent.
 * That content stacks a header, then either a shimmer or the banners and payment groups, then a
 * footer add button. Card and add taps go to the view model, while closing from the header or
 * sheet calls onDismiss directly.
 */
package com.belnolin.my.rent.ui.payment_picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.rent.ui.payment_picker.components.MRTPaymentPickerBannerView
import com.belnolin.my.rent.ui.payment_picker.components.MRTPaymentPickerButtonView
import com.belnolin.my.rent.ui.payment_picker.components.MRTPaymentPickerGroupView
import com.belnolin.my.rent.ui.payment_picker.components.MRTPaymentPickerHeaderView
import com.belnolin.my.rent.ui.payment_picker.components.MRTPaymentPickerShimmerView
import com.belnolin.my.rent.ui.payment_picker.state.MRTPaymentPickerSideEffect
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetFooter
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetHeader
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerBannerWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerGroupWidget
import com.belnolin.my.ui.components.MUISheet

@Composable
fun MRTPaymentPickerSheet(
    request: MRTPaymentPickerSheetRequest,
    onDismiss: () -> Unit,
    onPaymentSelected: (MRTPayment) -> Unit,
    onAddPayment: () -> Unit = {},
    onCardAction: (actionId: String, identifier: MRTPaymentIdentifier) -> Unit = { _, _ -> },
    viewModel: MRTPaymentPickerViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates pause while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on request, so loading runs again only when a request that is not equal to the
    // previous one is passed, not on every recomposition.
    LaunchedEffect(request) {
        viewModel.loadSheet(request)
    }

    // Keyed on Unit, so this collector starts once and runs until the sheet leaves composition,
    // when the coroutine is cancelled.
    LaunchedEffect(Unit) {
        viewModel.sideEffect.collect { effect ->
            when (effect) {
                is MRTPaymentPickerSideEffect.NavigateToAddPayment -> onAddPayment()
                is MRTPaymentPickerSideEffect.NavigateToCardAction -> onCardAction(effect.actionId, effect.identifier)
                is MRTPaymentPickerSideEffect.PaymentSelected -> { onPaymentSelected(effect.payment); onDismiss() }
                is MRTPaymentPickerSideEffect.Dismiss -> onDismiss()
                is MRTPaymentPickerSideEffect.ShowPreorderSessionExpiredSheet -> onDismiss()
            }
        }
    }

    // skipPartiallyExpanded set to true opens the sheet fully expanded, with no half-height
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Nothing is drawn inside the sheet until the view model has a sheet. Header and footer
        // come from that sheet, while banners, groups and the shimmer flag are read from uiState.
        uiState.sheet?.let { currentSheet ->
            MRTPaymentPickerSheetContent(
                header = currentSheet.ui.header,
                banners = uiState.banners,
                groups = uiState.groups,
                footer = currentSheet.ui.footer,
                shimmerVisible = uiState.isShimmerVisible,
                onDismiss = onDismiss,
                onCardSelected = viewModel::onPaymentSelected,
                onCardActionClick = viewModel::onCardActionClick,
                onAddPaymentClick = viewModel::onAddPaymentClick,
            )
        }
    }
}

@Composable
fun MRTPaymentPickerSheetContent(
    header: MRTPaymentPickerSheetHeader,
    banners: List<MRTPaymentPickerBannerWidget>,
    groups: List<MRTPaymentPickerGroupWidget>,
    footer: MRTPaymentPickerSheetFooter,
    shimmerVisible: Boolean,
    onDismiss: () -> Unit,
    onCardSelected: (MRTPaymentPickerCardWidget) -> Unit,
    onCardActionClick: (MRTPaymentPickerCardWidget) -> Unit,
    onAddPaymentClick: () -> Unit,
) {
    // The Column scope is what makes Modifier.weight available to the shimmer and the list below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
    ) {
        MRTPaymentPickerHeaderView(title = header.title, onClose = onDismiss)

        Spacer(modifier = Modifier.height(16.dp))

        // While the shimmer is visible, banners and groups are not drawn at all. The header and
        // the footer button appear in both states.
        if (shimmerVisible) {
            MRTPaymentPickerShimmerView(
                modifier = Modifier.weight(1f),
            )
        } else {
            // Banners sit outside the lazy list, so they do not scroll with the groups. Each one,
            // including the last, gets a 12 dp gap below it.
            banners.forEach { banner ->
                MRTPaymentPickerBannerView(banner)
                Spacer(modifier = Modifier.height(12.dp))
            }

            // weight(1f) gives the list the height left after the header, banners and footer,
            // which keeps the add button below the list instead of pushing it off screen.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                items(groups) { group ->
                    MRTPaymentPickerGroupView(
                        widget = group,
                        onCardSelected = onCardSelected,
                        onCardActionClick = onCardActionClick,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        // The add button is built from the sheet footer and calls into the view model, not
        // directly into the caller's onAddPayment.
        MRTPaymentPickerButtonView(
            widget = footer.addButton,
            onClick = onAddPaymentClick,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
