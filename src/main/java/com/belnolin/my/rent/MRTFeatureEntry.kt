/*
 * Hosts the rent feature's navigation graph in a full-screen box and overlays a toast and a
 * no-internet sheet on top of it. Lambdas handed to MRTGlobalCallbacks.setup on first composition
 * write into this composable's state, which makes the toast or sheet appear. Leaving composition
 * resets MRTGlobalCallbacks and MRTNoInternetFeature. Host navigation, payment, benefit and order
 * actions pass straight through to MRTNavigation.
 */
package com.belnolin.my.rent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.belnolin.my.rent.common.MRTToast
import com.belnolin.my.rent.common.MRTToastState
import com.belnolin.my.rent.navigation.MRTNavigation
import com.belnolin.my.rent.ui.no_internet.MRTNoInternetSheet
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.no_internet.feature.sheet.MRTNoInternetSheetRequest
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import kotlinx.coroutines.launch

@Composable
fun RentFeatureEntry(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    rentHomeRequest: MRTHomePageRequest? = null,
    onBack: () -> Unit,
    onOpenAddPayment: ((onSelectedPayment: (MRTPaymentIdentifier?) -> Unit) -> Unit)? = null,
    onOpenDetailPayment: ((actionId: String, MRTPaymentIdentifier) -> Unit)? = null,
    onOpenBenefitDetail: (
        widget: MPRBenefitListItemWidget,
        onItemUseListener: (MPRBenefitListItemWidget?) -> Unit,
        requestClose: () -> Unit
    ) -> Unit = { _, _, _ -> },
    onCloseBenefitDetail: (() -> Unit)? = null,
    onOrderCreated: ((MFDActiveOrderCardData) -> Unit)? = null,
    onClearPromoCopied: (() -> Unit)? = null,
) {
    // Scope tied to this composable, used to run the reset calls from onDispose, which is not
    // itself a coroutine.
    val scope = rememberCoroutineScope()

    // The sheet shows only while this flag is true and the request below is non-null.
    var showNoInternetSheet by remember { mutableStateOf(false) }
    var noInternetSheetRequest by remember { mutableStateOf<MRTNoInternetSheetRequest?>(null) }
    // The toast content and its visibility are kept apart, so MRTToast receives isVisible while
    // its state stays until dismissal.
    var toastState by remember { mutableStateOf<MRTToastState?>(null) }
    var showToast by remember { mutableStateOf(false) }

    // Setup callbacks once
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, not on recomposition. Each
        // call replaces the previous content: a second toast while one is showing overwrites the
        // message and keeps showToast true.
        MRTGlobalCallbacks.setup(
            showToast = { message, type ->
                toastState = MRTToastState(message, type)
                showToast = true
            },
            showNoInternetSheet = { request ->
                noInternetSheetRequest = request
                showNoInternetSheet = true
            }
        )
    }

    // With a Unit key, onDispose fires only when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            scope.launch {
                MRTGlobalCallbacks.reset()
                MRTNoInternetFeature.reset()
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        MRTNavigation(
            controller = navController,
            request = rentHomeRequest,
            onBackToHome = onBack,
            onLegacyPaymentRequest = onOpenAddPayment,
            onPaymentSelected = onOpenDetailPayment,
            onBenefitListItem = onOpenBenefitDetail,
            onBenefitFlowDone = onCloseBenefitDetail,
            onOrderCreated = onOrderCreated,
            onPromoBack = onClearPromoCopied
        )

        // The toast is composed only while state exists. Dismissal clears both fields, so the next
        // callback builds fresh state.
        toastState?.let { state ->
            MRTToast(
                state = state,
                isVisible = showToast,
                onDismiss = {
                    showToast = false
                    toastState = null
                },
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // Copied into a local val so the null check smart-casts, which a delegated var does not
        // allow.
        val sheetRequest = noInternetSheetRequest
        if (showNoInternetSheet && sheetRequest != null) {
            // The unkeyed remember keeps the same dismiss lambda across recompositions.
            MRTNoInternetSheet(
                request = sheetRequest,
                onDismiss = remember {
                    {
                        showNoInternetSheet = false
                        noInternetSheetRequest = null
                    }
                },
                onClose = remember(navController, onBack) {
                    {
                        // popBackStack returns false when nothing can be popped, and onBack then
                        // leaves the feature. The remember is keyed on navController and onBack so
                        // the lambda follows changes to either.
                        if (!navController.popBackStack()) {
                            onBack()
                        }
                    }
                }
            )
        }
    }
}
