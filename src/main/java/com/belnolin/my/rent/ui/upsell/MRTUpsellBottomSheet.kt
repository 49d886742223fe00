/*
 * Shows an upsell offer in a modal bottom sheet whose content and actions are driven by a view
 * model. A non-null sheet request starts the view model, the body state it publishes is drawn, and
 * button taps are passed back to it. The view model replies through a side-effect stream, which is
 * turned into the caller's callbacks for navigation, dismissal and errors. Navigation effects call
 * the view model's onDismiss first and then the caller's navigation callback, while a plain
 * dismiss effect calls only the caller's onDismiss.
 */
package com.belnolin.my.rent.ui.upsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.rent.ui.upsell.state.MRTUpsellSideEffect
import com.belnolin.my.rent.ui.upsell.widgets.MRTUpsellButtonWidget
import com.belnolin.my.rent.ui.upsell.widgets.MRTUpsellHeaderWidget
import com.belnolin.my.rent.ui.upsell.widgets.MRTUpsellUpgradeCardWidget
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetBody
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetRequest
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest
import com.belnolin.my.ui.components.MUISheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MRTUpsellBottomSheet(
    mrtUpsellSheetRequest: MRTUpsellSheetRequest? = null,
    onDismiss: () -> Unit,
    onNavigateToPickupLocation: () -> Unit,
    onNavigateToDropOffLocation: () -> Unit,
    onNavigateToUpsellForm: (MRTUpsellFormPageRequest) -> Unit,
    onShowError: (String) -> Unit,
    mrtUpsellSheetViewModel: MRTUpsellViewModel = koinViewModel(),
) {
    // Skipping the partial state makes the sheet open straight to fully expanded rather than
    // stopping at half height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val bodyState by mrtUpsellSheetViewModel.sheetBodyState.collectAsStateWithLifecycle()

    // Keyed on the request, so a different request restarts this effect and calls onSheetInit
    // again; a null request leaves the view model untouched.
    LaunchedEffect(mrtUpsellSheetRequest) {
        mrtUpsellSheetRequest?.let { mrtUpsellSheetViewModel.onSheetInit(it) }
    }

    // Keyed on Unit, so side effects are collected once for as long as the sheet stays in
    // composition, and collection stops when it leaves.
    LaunchedEffect(Unit) {
        mrtUpsellSheetViewModel.sideEffect.collect {
            when (it) {
                is MRTUpsellSideEffect.CloseSheetThenNavigateToPickupLocation -> {
                    // The view model is told to dismiss before control passes to the caller's
                    // navigation, so the sheet closes before the next screen is shown.
                    mrtUpsellSheetViewModel.onDismiss()
                    onNavigateToPickupLocation()
                }

                is MRTUpsellSideEffect.CloseSheetThenNavigateToDropoffLocation -> {
                    mrtUpsellSheetViewModel.onDismiss()
                    onNavigateToDropOffLocation()
                }

                is MRTUpsellSideEffect.CloseSheetThenNavigateToUpsellForm -> {
                    mrtUpsellSheetViewModel.onDismiss()
                    onNavigateToUpsellForm(it.request)
                }

                is MRTUpsellSideEffect.DismissSheet -> onDismiss()
                is MRTUpsellSideEffect.ShowError -> onShowError(it.message)
            }
        }
    }

    // A swipe down or outside tap calls the caller's onDismiss directly, without going through the
    // view model.
    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        showDragHandle = true,
    ) {
        MRTUpsellBottomSheetBody(
            body = bodyState,
            onChangeLocation = { mrtUpsellSheetViewModel.onChangeLocationClicked() },
            onViewUpgrade = { mrtUpsellSheetViewModel.onViewUpgradeClicked() },
        )
    }
}

@Composable
fun MRTUpsellBottomSheetBody(
    body: MRTUpsellSheetBody?,
    onChangeLocation: () -> Unit,
    onViewUpgrade: () -> Unit,
) {
    // With no body yet, such as before onSheetInit has produced content, the sheet shows only its
    // drag handle.
    val safeBody = body ?: return
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MRTUpsellHeaderWidget(widget = safeBody.header)
        MRTUpsellUpgradeCardWidget(widget = safeBody.upgradeCard)
        // Each button takes weight 1f, so two buttons split the width evenly and a lone button
        // fills it; with neither, the row is empty.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,

            ) {
            safeBody.changeLocationButton?.let {
                MRTUpsellButtonWidget(
                    widget = it,
                    onClick = onChangeLocation,
                    modifier = Modifier.weight(1f),
                )
            }
            safeBody.viewUpgradeButton?.let {
                MRTUpsellButtonWidget(
                    widget = it,
                    onClick = onViewUpgrade,
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // The column's 16dp spacing also applies before this spacer, leaving 24dp below the button
        // row.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
