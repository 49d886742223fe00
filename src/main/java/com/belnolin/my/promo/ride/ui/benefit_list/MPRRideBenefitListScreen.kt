/*
 * Renders the ride benefit list screen: a top bar with an optional promo banner, an optional
 * highlighted active benefit, and a lazy list with shimmer, rows and an empty state, or an error
 * view with retry in its place. State comes from MPRRideBenefitListViewModel, and taps go back to
 * it as calls. Its side-effect flow is passed to handleSideEffect along with mutable holders for
 * the compare, confirmation and code-input sheets and for the snackbar. At most one sheet is
 * composed at a time, and each sheet's result is passed back to the view model. The page is
 * initialised from the request only while the view model reports it has not loaded yet.
 */
package com.belnolin.my.promo.ride.ui.benefit_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belnolin.my.promo.R
import com.belnolin.my.promo.common.ui.benefit_list.components.ActiveBenefitCard
import com.belnolin.my.promo.common.ui.benefit_list.components.BenefitListItemCard
import com.belnolin.my.promo.common.ui.benefit_list.components.BenefitListShimmer
import com.belnolin.my.promo.common.ui.benefit_list.components.PromoBanner
import com.belnolin.my.promo.components.MPRSnackbar
import com.belnolin.my.promo.components.MPRSnackbarState
import com.belnolin.my.promo.ride.ui.benefit_code_input.MPRRideBenefitCodeInputSheet
import com.belnolin.my.promo.ride.ui.benefit_compare.MPRRideBenefitCompareSheet
import com.belnolin.my.promo.ride.ui.benefit_confirmation.MPRRideBenefitConfirmationSheet
import com.belnolin.my.promo.ride.ui.benefit_use_promo.MPRRideUsePromoSheet
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputResult
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListEmptyWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemDetail
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerWidget
import com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet.MPRRidePreorderSessionExpiredSheetRequest
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack
import com.belnolin.my.ui.theme.surfaceLight

import io.evdezo.compose.ScreenUI
import io.evdezo.compose.SmtCompose

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry composable for the list. The caller's lambdas are read through rememberUpdatedState below,
 * so the side-effect collector, which is started once, always calls the newest ones without
 * restarting. onBenefitClick receives the tapped item plus a cancel callback and a confirm
 * callback.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun MPRRideBenefitListScreen(
    modifier: Modifier = Modifier,
    request: MPRRideBenefitListPageRequest? = null,
    onBackClick: (List<Any?>, List<Any?>, MPRRideValidationToast?) -> Unit = { _, _, _ -> },
    onBenefitClick: (activeBenefit: MPRRideBenefitListItemWidget, onCancelled: (MPRRideBenefitListItemWidget?) -> Unit, onConfirmed: () -> Unit) -> Unit = { _, _, _ -> },
    onSessionExpired: ((MPRRidePreorderSessionExpiredSheetRequest) -> Unit)? = null,
    onClearPromoCopied: (() -> Unit)? = null,
    onPromoPageOpened: (() -> Unit)? = null,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it outlives
    // recomposition and can outlive this composable. That is why onPageInit is guarded by
    // hasLoaded.
    val viewModel: MPRRideBenefitListViewModel = viewModel()
    // Runs on every recomposition, so the view model always holds the latest onClearPromoCopied,
    // including a null.
    viewModel.setOnClearPromoCopied(onClearPromoCopied)
    // Collects only while the lifecycle is at least STARTED. Otherwise the last collected state
    // stays displayed.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Scope tied to this composition, used only to hide the code-input sheet. Its jobs are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Opens fully with no half-expanded stop. The same state object is given to the code-input
    // sheet and read by onSheetDismiss, so both see the same visibility.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Each state is a holder handed to handleSideEffect, and a delegate for the code below.
    val snackbarStateHolder = remember { mutableStateOf<MPRSnackbarState?>(null) }
    var snackbarState by snackbarStateHolder
    val isSnackbarVisibleHolder = remember { mutableStateOf(false) }
    var isSnackbarVisible by isSnackbarVisibleHolder
    val compareSheetDataHolder = remember { mutableStateOf<MPRRideValidationBenefitsResult?>(null) }
    // Read-only here; in this file only the holder passed to handleSideEffect can change it.
    val compareSheetData by compareSheetDataHolder
    val isCompareSheetVisibleHolder = remember { mutableStateOf(false) }
    var isCompareSheetVisible by isCompareSheetVisibleHolder
    val confirmationSheetDataHolder = remember { mutableStateOf<MPRRideValidationBenefitsResult?>(null) }
    // Read-only here for the same reason as compareSheetData.
    val confirmationSheetData by confirmationSheetDataHolder
    val isConfirmationSheetVisibleHolder = remember { mutableStateOf(false) }
    var isConfirmationSheetVisible by isConfirmationSheetVisibleHolder
    // Keyed on request, so a new request resets the prefilled code to that request's current
    // promotion code. A missing request or code prefills an empty string. OpenBenefitCodeInput can
    // replace it later.
    val ebcRequestHolder = remember(request) {
        mutableStateOf(MPRRideBenefitCodeInputRequest(request?.currentBenefit?.promotionCode.orEmpty()))
    }
    val ebcRequest by ebcRequestHolder
    val isCodeInputVisibleHolder = remember { mutableStateOf(false) }
    var isCodeInputVisible by isCodeInputVisibleHolder
    // The holder is re-created whenever request changes, but the collector below is launched once
    // with a Unit key. Without this indirection it would keep writing into the holder from the
    // first composition, and the sheet would never see the new prefill.
    val currentEbcRequestHolder by rememberUpdatedState(ebcRequestHolder)
    // Same indirection for the back callback, so a new lambda from the caller is picked up by the
    // running collector.
    val currentOnBackClick by rememberUpdatedState(onBackClick)
    val currentOnSessionExpired by rememberUpdatedState(onSessionExpired)
    val currentOnPromoPageOpened by rememberUpdatedState(onPromoPageOpened)

    // Restarts whenever request changes; a null request does nothing. Example: request A triggers
    // onPageInit, and if the view model then reports it has loaded, a later request B skips
    // initialisation because hasLoaded is still true for this view model.
    LaunchedEffect(request) {
        if (request != null && viewModel.hasLoaded.not()) {
            viewModel.onPageInit(request)
        }
    }

    LaunchedEffect(Unit) {
        // Unit key, so the screen name is reported once each time this composable enters
        // composition, not on every recomposition.
        SmtCompose.setScreenName("ride_benefit_list", ScreenUI.COMPOSE_UI)
    }

    LaunchedEffect(Unit) {
        // Lives as long as the composition. collectLatest cancels the block still running for an
        // earlier effect when a newer one arrives, so handleSideEffect only finishes for the
        // latest effect if it suspends.
        viewModel.sideEffect.collectLatest { sideEffect ->
            handleSideEffect(
                effect = sideEffect,
                onBackClick = currentOnBackClick,
                onSessionExpired = currentOnSessionExpired,
                onPromoPageOpened = currentOnPromoPageOpened,
                compareSheetData = compareSheetDataHolder,
                showCompareSheet = isCompareSheetVisibleHolder,
                confirmationSheetData = confirmationSheetDataHolder,
                showConfirmationSheet = isConfirmationSheetVisibleHolder,
                codeInputRequest = currentEbcRequestHolder,
                showBenefitCodeInput = isCodeInputVisibleHolder,
                toastState = snackbarStateHolder,
                showToast = isSnackbarVisibleHolder,
            )
        }
    }

    // Hides the sheet, then drops the code input once the sheet is no longer shown. An applied code
    // starts no hide, whose end would close the sheet a wrong code opens again.
    val onSheetDismiss: (MPRRideBenefitCodeInputResult) -> Unit = {
        if (!it.isApplied) scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
            // invokeOnCompletion also runs when the hide job is cancelled, so this check decides.
            // If the sheet is still visible at that point, the code input stays composed instead
            // of vanishing under the user.
            if (!bottomSheetState.isVisible) {
                isCodeInputVisible = false
            }
        }
    }

    when {
        // Branch order is the priority: compare, then confirmation, then code input. If several
        // flags are true, only the first sheet is composed, and the others appear once the earlier
        // flag is cleared.
        isCompareSheetVisible -> {
            // Dismissing clears the flag, which removes the sheet on the next recomposition, and
            // hands the result to onCompareResult.
            MPRRideBenefitCompareSheet(
                validationResult = compareSheetData,
                onDismiss = { result ->
                    isCompareSheetVisible = false
                    viewModel.onCompareResult(result)
                },
            )
        }

        isConfirmationSheetVisible -> {
            // Read once into a local, so the isPlain test and the sheet it selects use the same
            // value.
            val data = confirmationSheetData
            val handleResult = { result: MPRRideBenefitConfirmationResult ->
                isConfirmationSheetVisible = false
                viewModel.onConfirmationResult(result)
            }
            // A null result or null confirmationData counts as plain. Example: data = null gives
            // isPlain = true, so the standard confirmation sheet is shown. Only an explicit false
            // selects the use-promo sheet. Both sheets share handleResult, so the view model gets
            // results the same way.
            val isPlain = data?.confirmationData?.isPlain ?: true
            if (!isPlain) {
                MPRRideUsePromoSheet(
                    validationResult = data,
                    onDismiss = handleResult,
                )
            } else {
                MPRRideBenefitConfirmationSheet(
                    validationResult = data,
                    onDismiss = handleResult,
                )
            }
        }

        // Fed the current prefill request and the shared sheet state.
        isCodeInputVisible -> {
            // Applying a code closes the input at once, with no animated hide, and sends the code
            // to onPromoCodeSubmit. Dismissal goes through onSheetDismiss instead.
            MPRRideBenefitCodeInputSheet(
                request = ebcRequest,
                onDismiss = onSheetDismiss,
                onApplied = { code ->
                    isCodeInputVisible = false
                    viewModel.onPromoCodeSubmit(code)
                },
                state = bottomSheetState,
            )
        }
    }

    // Outer Box lets the snackbar overlay the whole Scaffold, top bar included, aligned at the top
    // center.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // testTagsAsResourceId exposes the test tags of this subtree as resource ids to UI
        // automation tools.
        Scaffold(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            topBar = {
                RideTopBar(
                    title = uiState.toolbarTitle,
                    onBackClick = { viewModel.onBackKeepingCurrent() },
                    promoBanner = uiState.promoBanner,
                    onPromoInputTap = { viewModel.onPromoInputTap() },
                    onChangeBenefit = { viewModel.onChangeBenefit() },
                )
            },
            containerColor = surfaceLight,
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // An error message takes precedence, so the list is not composed while one is set,
                // even when benefits are loaded. The !! below relies on this same check.
                if (uiState.errorMessage != null) {
                    RideErrorView(
                        message = uiState.errorMessage!!,
                        onRetry = { viewModel.retry() },
                    )
                } else {
                    // Wires a detail tap to the caller's onBenefitClick. If the cancel callback
                    // returns an item, that item is applied again with isFromDetail = true. If it
                    // returns null, the active benefit is cancelled.
                    RideBenefitListContent(
                        state = uiState,
                        onApplyBenefit = { viewModel.onApplyBenefit(it) },
                        onCancelActiveBenefit = { viewModel.onCancelActiveBenefit() },
                        onBenefitClick = { item ->
                            onBenefitClick(item, { cancelled ->
                                if (cancelled != null) viewModel.onApplyBenefit(cancelled, isFromDetail = true)
                                else viewModel.onCancelActiveBenefit()
                            }, {})
                        },
                        screenName = "ride_benefit_list",
                        selectEvent = "select_promo_ride",
                        applyEvent = "apply_promo_ride",
                    )
                }
            }
        }

        // The snackbar is composed only while a state exists. Dismissing clears both the
        // visibility and the state, so nothing is shown until handleSideEffect writes a new state.
        snackbarState?.let { state ->
            MPRSnackbar(
                state = state,
                isVisible = isSnackbarVisible,
                onDismiss = {
                    isSnackbarVisible = false
                    snackbarState = null
                },
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Stateless body of the list. It shows the active-benefit header above a lazy list and forwards
 * every tap through the given callbacks. The three strings are analytics labels passed down to
 * each row.
 */
@Composable
fun RideBenefitListContent(
    state: MPRRideBenefitListUiState,
    onApplyBenefit: (MPRRideBenefitListItemWidget) -> Unit,
    onCancelActiveBenefit: () -> Unit,
    onBenefitClick: (MPRRideBenefitListItemWidget) -> Unit,
    screenName: String = "",
    selectEvent: String = "",
    applyEvent: String = "",
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The header appears only when there is an active benefit and its data.isVisible is true.
        // A hidden active benefit takes no space at all.
        state.activeBenefit?.takeIf { it.data.isVisible }?.let { activeBenefit ->
            Box(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF337EC6).copy(alpha = 0.12f),
                                Color(0xFF337EC6).copy(alpha = 0.35f),
                            ),
                        ),
                    )
                    .padding(Spacing.medium),
            ) {
                // A card tap is forwarded as an ordinary list item rebuilt from the active
                // benefit. Its apply and disable texts are blanked, and the item is marked eligible
                // and applied, so the click handler treats it like any applied row.
                ActiveBenefitCard(
                    widget = activeBenefit,
                    onCancel = onCancelActiveBenefit,
                    onClick = {
                        onBenefitClick(
                            MPRRideBenefitListItemWidget(
                                ui = MPRRideBenefitListItemDisplay(
                                    icon = activeBenefit.ui.icon,
                                    iconDescription = activeBenefit.ui.iconDescription,
                                    header = activeBenefit.ui.header,
                                    title = activeBenefit.ui.title,
                                    description = activeBenefit.ui.description,
                                    subtitleIcon = activeBenefit.ui.subtitleIcon,
                                    subtitle = activeBenefit.ui.subtitle,
                                    badge = activeBenefit.ui.badge,
                                    caption = activeBenefit.ui.caption,
                                    cancelButtonText = activeBenefit.ui.cancelButtonText,
                                    applyButtonText = "",
                                    disableButtonText = "",
                                ),
                                data = MPRRideBenefitListItemProperties(
                                    type = activeBenefit.data.type,
                                    isEligibleToUse = true,
                                    isApplied = true,
                                    detail = MPRRideBenefitListItemDetail(
                                        id = activeBenefit.data.detail.id,
                                        type = activeBenefit.data.detail.type,
                                        unitId = activeBenefit.data.detail.unitId,
                                        services = activeBenefit.data.detail.services,
                                        code = activeBenefit.data.detail.code,
                                    ),
                                ),
                            ),
                        )
                    },
                )
            }
        }

        // Item order is fixed: the shimmer first, then one row per benefit, then the empty state.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Gated only by the shimmer's own ui.isVisible, not by isLoading. It can therefore
            // appear above existing rows.
            state.shimmer?.takeIf { it.ui.isVisible }?.let { shimmer ->
                item {
                    BenefitListShimmer(widget = shimmer)
                }
            }

            // Rows have no key, so they are identified by position. Apply sends the item to
            // onApplyBenefit, and a detail tap sends it to onBenefitClick. The analytics strings
            // go to the card's tag and title parameters.
            items(state.benefits) { item ->
                BenefitListItemCard(
                    widget = item,
                    onApply = { onApplyBenefit(item) },
                    onCancel = {},
                    onDetail = { onBenefitClick(item) },
                    smtTagKey = screenName,
                    smtTagValue = selectEvent,
                    title = applyEvent,
                )
            }

            // All three conditions are needed: an empty widget, loading finished, and zero rows.
            // Example: isLoading true with no benefits shows no empty view, only the shimmer if it
            // is visible.
            state.empty?.takeIf { !state.isLoading && state.benefits.isEmpty() }?.let { empty ->
                item {
                    RideEmptyStateView(widget = empty)
                }
            }
        }
    }
}

/**
 * Top bar drawn over a background image. The app bar itself is transparent, so the image shows
 * behind both the title row and the promo banner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RideTopBar(
    title: String,
    onBackClick: () -> Unit,
    promoBanner: MPRRidePromoBannerWidget?,
    onPromoInputTap: () -> Unit = {},
    onChangeBenefit: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize sizes the image to the Box as measured by the Column, so the image never
        // makes the bar taller. Crop fills the area and trims any overflow.
        Image(
            painter = painterResource(id = R.drawable.img_top_bar_benefit_list),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // Holds the app bar, the optional banner and a trailing gap. Its height decides the height
        // of the whole bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            // The title is drawn in white, so it stays readable only over the background image.
            TopAppBar(
                title = {
                    MUITextBold(
                        text = title,
                        fontSize = 18.sp,
                        color = Color.White,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = ComposableSingletonsMPRRideBenefitListScreenKt.backIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                ),
            )

            // Promo Banner
            promoBanner?.let { banner ->
                PromoBanner(
                    widget = banner,
                    onInputTap = onPromoInputTap,
                    onChangeTap = onChangeBenefit,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }

            // Keeps a 12dp gap below the banner, or below the app bar when there is no banner.
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Centered empty-state art, title and description. The image loads asynchronously from
 * widget.ui.icon.
 */
@Composable
fun RideEmptyStateView(widget: MPRRideBenefitListEmptyWidget) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The placeholder and the error image are the same local drawable, so a slow, missing
            // or failing icon still shows the default art.
            coil3.compose.AsyncImage(
                model = widget.ui.icon,
                contentDescription = "Empty",
                modifier = Modifier.size(240.dp),
                placeholder = painterResource(id = R.drawable.ic_promo_empty_benefit),
                error = painterResource(id = R.drawable.ic_promo_empty_benefit),
                contentScale = ContentScale.Crop,
            )
            // The title and the description are both centered to match the centered column.
            MUITextBold(
                text = widget.ui.title,
                fontSize = 20.sp,
                lineHeight = 30.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                color = raisinBlack,
            )
            Spacer(Modifier.height(6.dp))
            MUITextNormal(
                text = widget.ui.description,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                color = grayBodyText,
            )
        }
    }
}

/**
 * Full-size centered error block with a fixed heading, the given message and a retry button that
 * calls onRetry.
 */
@Composable
fun RideErrorView(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading is a fixed literal, so it is not taken from string resources like other
        // text.
        MUITextBold(
            text = "Terjadi Kesalahan",
            fontSize = 18.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            color = raisinBlack,
        )
        Spacer(Modifier.height(8.dp))
        MUITextNormal(
            text = message,
            fontSize = 14.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            color = grayBodyText,
        )
        Spacer(Modifier.height(24.dp))
        // The button uses the brand blue as its container color, and its label comes from a shared
        // composable.
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(containerColor = bluebirdBlue),
            content = ComposableSingletonsMPRRideBenefitListScreenKt.retryButtonText,
        )
    }
}
