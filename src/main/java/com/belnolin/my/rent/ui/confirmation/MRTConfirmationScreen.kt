/*
 * Renders the rental order confirmation page from state flows held by MRTConfirmationViewModel,
 * sends user actions back to that model, and leaves the screen through caller-supplied navigation
 * callbacks. MRTConfirmationScreen collects header, body, footer, loading and three handler-driven
 * sheet states. It also keeps local request and visibility pairs for four more sheets, which a
 * side-effect collector fills in. BodySection chooses between a spinner, a shimmer and the full
 * content. The full content reports layout positions upward so the screen can scroll to the order
 * summary when the collector asks. Until onPageInit has produced a body, the body state is null
 * and only a spinner shows.
 */
package com.belnolin.my.rent.ui.confirmation

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationFooterView
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationInfoBannerView
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationOrderSummaryView
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationPaymentDetailView
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationRentalAreaTimelineView
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationRentalExtensionView
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationShimmerView
import com.belnolin.my.rent.ui.confirmation.components.MRTConfirmationVehicleCardView
import com.belnolin.my.rent.ui.payment_picker.MRTPaymentPickerSheet
import com.belnolin.my.rent.ui.pickup_time.MRTPickupTimePickerSheet
import com.belnolin.my.rent.ui.pickupexpired.MRTPickupExpiredBottomSheet
import com.belnolin.my.rent.ui.platform_fee_info.MRTPlatformFeeInfoSheet
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.rent.ui.promo_non_cash_info.MRTPromoNonCashInfoSheet
import com.belnolin.my.rent.ui.trip_purpose.MRTTripPurposeSheet
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageBody
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import com.belnolin.my.ui.theme.primary100
import io.evdezo.compose.ScreenUI
import io.evdezo.compose.SmtCompose
import org.koin.androidx.compose.koinViewModel

/**
 * Composes the whole page: it starts the model with the request, listens for side effects, opens
 * sheets from local or model state, and lays out the top bar, footer and body inside a Scaffold.
 * Navigation callbacks default to no-ops, so a caller that leaves one out gets no navigation for
 * that action.
 */
@Composable
fun MRTConfirmationScreen(
    request: MRTConfirmationPageRequest,
    model: MRTConfirmationViewModel = koinViewModel(),
    onNavigateBack: () -> Unit,
    onNavigateToPromoSelection: (
        MPRBenefitListPageRequest,
    ) -> Unit = {},
    onNavigateToRefundPolicy: (MRTWebViewPageRequest) -> Unit = {},
    onNavigateToCreateOrder: (MRTCreateOrderPageRequest) -> Unit = {},
    onNavigateToRentHome: () -> Unit = {},
    onNavigateToHomePage: () -> Unit = {},
    onPaymentAction: (id: String, identifier: MRTPaymentIdentifier) -> Unit = { _, _ -> },
    onAddPaymentClick: () -> Unit = {},
) {
    // Each flow is collected with lifecycle awareness, and reading .value during composition
    // recomposes the screen when the model emits.
    val headerUi = model.headerState.collectAsStateWithLifecycle()
    val bodyUi = model.bodyState.collectAsStateWithLifecycle()
    val buttonUi = model.footerState.collectAsStateWithLifecycle()
    val isLoading = model.isLoading.collectAsStateWithLifecycle()
    // These three sheets are driven by handlers on the model: a non-null value shows the sheet,
    // and null hides it.
    val sessionExpiredSheet =
        model.sessionExpiredHandler.sheetUI.collectAsStateWithLifecycle()
    val pickupExpiredSheet =
        model.pickupExpiredHandler.sheetUI.collectAsStateWithLifecycle()
    val promoNonCashInfoSheet =
        model.promoNonCashInfoHandler.sheetUI.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Each of the four local sheets uses a request plus a visibility flag, and the collector
    // writes both; closing a sheet here clears only the flag, so the last request stays in memory
    // until the collector replaces it.
    val paymentPickerSheetRequest =
        remember { mutableStateOf<MRTPaymentPickerSheetRequest?>(null) }
    val isPickerVisible = remember { mutableStateOf(false) }
    val tripPurposeSheetRequest =
        remember { mutableStateOf<MRTTripPurposeSheetRequest?>(null) }
    val isTripPurposeVisible = remember { mutableStateOf(false) }
    val pickupTimePickerRequest =
        remember { mutableStateOf<MRTPickupTimePickerSheetRequest?>(null) }
    val isPickupTimePickerVisible = remember { mutableStateOf(false) }
    val platformFeeInfoRequest =
        remember { mutableStateOf<MRTPlatformFeeInfoSheetRequest?>(null) }
    val isPlatformFeeInfoVisible = remember { mutableStateOf(false) }
    // The notes typed on the form are held in the preorder; the order takes them from there.
    val driverNotes = produceState<String?>(null) { value = MRTCommonFeature.getPreorder().driverNotes }

    // Shared with the Column in SuccessState so this composable can animate that column's scroll.
    val scrollState = rememberScrollState()
    // The collector sets the flag to true; the two offsets are root-window y values reported by
    // SuccessState during layout.
    val shouldScrollToOrderSummary = remember { mutableStateOf(false) }
    val orderSummaryOffsetY = remember { mutableIntStateOf(0) }
    val columnOffsetY = remember { mutableIntStateOf(0) }

    // Keyed on request, so a new request reruns onPageInit, while a recomposition with an equal
    // request does not.
    LaunchedEffect(request) { model.onPageInit(request) }

    LaunchedEffect(Unit) {
        // Runs once for each time the screen enters composition, not on every recomposition.
        SmtCompose.setScreenName("rent_order_confirmation", ScreenUI.COMPOSE_UI)
    }

    // Collect side effects
    LaunchedEffect(Unit) {
        // The collector is built once with the callbacks and state holders of the first
        // composition, because this effect is keyed on Unit. It opens sheets or requests a scroll
        // by writing to those holders, and collection lasts as long as the screen stays composed.
        model.sideEffect.collect(
            MRTConfirmationSideEffectCollector(
                onNavigateBack = onNavigateBack,
                onNavigateToPromoSelection = onNavigateToPromoSelection,
                onNavigateToRefundPolicy = onNavigateToRefundPolicy,
                context = context,
                onNavigateToCreateOrder = onNavigateToCreateOrder,
                onNavigateToRentHome = onNavigateToRentHome,
                onNavigateToHomePage = onNavigateToHomePage,
                tripPurposeRequest = tripPurposeSheetRequest,
                showTripPurpose = isTripPurposeVisible,
                paymentPickerRequest = paymentPickerSheetRequest,
                showPaymentPicker = isPickerVisible,
                pickupTimePickerRequest = pickupTimePickerRequest,
                showPickupTimePicker = isPickupTimePickerVisible,
                platformFeeInfoRequest = platformFeeInfoRequest,
                showPlatformFeeInfo = isPlatformFeeInfoVisible,
                shouldScrollToOrderSummary = shouldScrollToOrderSummary,
            )
        )
    }

    // Keyed on the flag's value, so setting it to true starts a scroll, and resetting it to false
    // restarts the effect, which then does nothing.
    LaunchedEffect(shouldScrollToOrderSummary.value) {
        if (shouldScrollToOrderSummary.value) {
            // The summary's root y already reflects the current scroll, so adding
            // scrollState.value turns it into a content offset. For example, with the summary at
            // 900, the column at 200 and a current scroll of 300, the target is 900 - 200 + 300 =
            // 1000. The result is clamped so it never goes below zero.
            val targetY = (orderSummaryOffsetY.intValue - columnOffsetY.intValue + scrollState.value)
                .coerceAtLeast(0)
            scrollState.animateScrollTo(targetY)
            // Cleared only after the animation ends; the next request then flips false to true and
            // fires the effect again.
            shouldScrollToOrderSummary.value = false
        }
    }

    // The null check in the condition allows the request to be unwrapped. Picking a method or
    // adding one closes the sheet, while a card action is forwarded and leaves the sheet open.
    if (isPickerVisible.value && paymentPickerSheetRequest.value != null) {
        MRTPaymentPickerSheet(
            request = paymentPickerSheetRequest.value!!,
            onDismiss = { isPickerVisible.value = false },
            onPaymentSelected = {
                model.onPaymentMethodSelected(it)
                isPickerVisible.value = false
            },
            onAddPayment = {
                onAddPaymentClick()
                isPickerVisible.value = false
            },
            onCardAction = { id, identifier ->
                onPaymentAction(id, identifier)
            }
        )
    }

    // Trip Purpose Sheet
    if (isTripPurposeVisible.value && tripPurposeSheetRequest.value != null) {
        // Saving passes the text to the model first and then hides the sheet; dismissing only
        // hides it.
        MRTTripPurposeSheet(
            request = tripPurposeSheetRequest.value!!,
            onDismiss = { isTripPurposeVisible.value = false },
            onTripPurposeSaved = { content ->
                model.onTripPurposeSaved(content)
                isTripPurposeVisible.value = false
            }
        )
    }

    // Pickup Time Picker Sheet
    if (isPickupTimePickerVisible.value && pickupTimePickerRequest.value != null) {
        // Saving passes the chosen time to the model first and then hides the sheet; dismissing
        // only hides it.
        MRTPickupTimePickerSheet(
            request = pickupTimePickerRequest.value!!,
            onDismiss = { isPickupTimePickerVisible.value = false },
            onTimeSaved = { time ->
                model.onPickupTimeSaved(time)
                isPickupTimePickerVisible.value = false
            }
        )
    }

    // Platform Fee Info Sheet
    if (isPlatformFeeInfoVisible.value && platformFeeInfoRequest.value != null) {
        // Informational only: the sole action is dismissal, and nothing reaches the model.
        MRTPlatformFeeInfoSheet(
            request = platformFeeInfoRequest.value!!,
            onDismiss = { isPlatformFeeInfoVisible.value = false }
        )
    }

    // The title falls back to "Confirmation" while the header is null, and the footer stays empty
    // until the footer state has a value. On pay, driver notes come from the preorder state, which
    // is still null if that lookup has not finished, and trip purpose comes from the current
    // footer data.
    Scaffold(
        topBar = {
            MRTTopAppBar(
                title = headerUi.value?.title ?: "Confirmation",
                onBackClick = onNavigateBack,
                hasShadow = true,
                elevation = 1.dp
            )
        },
        bottomBar = {
            buttonUi.value?.let { buttonData ->
                MRTConfirmationFooterView(
                    state = buttonData,
                    isLoading = isLoading.value,
                    onFooterButtonAction1 = model::onPromoClick,
                    onFooterButtonAction2 = model::onTripPurposeFieldClick,
                    onFooterButtonAction3 = model::onInfoPaymentClick,
                    onPayButtonClick = {
                        val tripPurposeContent = buttonUi.value?.tripPurpose?.data?.content
                        model.onPayButtonClick(driverNotes = driverNotes.value, tripPurpose = tripPurposeContent)
                    })
            }
        }
    ) { innerPadding ->
        BodySection(
            body = bodyUi.value,
            onPaymentMethodClick = model::onPaymentMethodClick,
            onInfoBannerClick = model::onInfoBannerClick,
            onPaymentDetailAction = model::onPaymentDetailToggle,
            onRentalAreaTimelineClick = model::onRentalAreaTimelineToggle,
            scrollState = scrollState,
            onColumnPositioned = { y -> columnOffsetY.intValue = y },
            onOrderSummaryPositioned = { y -> orderSummaryOffsetY.intValue = y },
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color.White)
        )
    }

    // Both choices are routed to the model, which is expected to clear sheetUI; no dismiss
    // callback is passed to this sheet.
    sessionExpiredSheet.value?.let { sheetUI ->
        MRTPreorderSessionExpiredBottomSheet(
            sheetUI = sheetUI,
            onCreateNewOrder = { model.onCreateNewOrderClick() },
            onBackToHomePage = { model.onBackToHomePageClick() },
        )
    }

    // Dismissing is treated the same as pressing cancel.
    pickupExpiredSheet.value?.let { sheetUI ->
        MRTPickupExpiredBottomSheet(
            ui = sheetUI,
            onEditPickupTime = { model.onEditPickupTimeClick() },
            onCancel = { model.onCancelPickupExpired() },
            onDismiss = { model.onCancelPickupExpired() },
        )
    }

    // Dismissing is treated the same as pressing okay.
    promoNonCashInfoSheet.value?.let { sheetUI ->
        MRTPromoNonCashInfoSheet(
            sheet = sheetUI,
            onOkay = { model.onPromoNonCashInfoOkayClick() },
            onViewPromo = { model.onPromoNonCashInfoViewPromoClick() },
            onDismiss = { model.onPromoNonCashInfoOkayClick() },
        )
    }
}

/**
 * Lays out the loaded page in a fixed order: banner, vehicle, payment, optional extension,
 * divider, order summary and optional timeline map. onGloballyPositioned comes before
 * verticalScroll, so the column reports the viewport's root y, not the content's. The summary Box
 * sits inside the scrolled content, so the y it reports moves as the user scrolls. Both callbacks
 * fire on each layout pass, keeping the screen's offsets current.
 */
@Composable
fun SuccessState(
    pageData: MRTConfirmationPageBody,
    onPaymentMethodClick: () -> Unit,
    onInfoBannerClick: () -> Unit,
    onPaymentDetailAction: () -> Unit,
    onRentalAreaTimelineClick: () -> Unit = {},
    scrollState: androidx.compose.foundation.ScrollState = rememberScrollState(),
    onColumnPositioned: (Int) -> Unit = {},
    onOrderSummaryPositioned: (Int) -> Unit = {},
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                onColumnPositioned(layoutCoordinates.positionInRoot().y.toInt())
            }
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Info Banner
        MRTConfirmationInfoBannerView(
            widget = pageData.confirmation.ui.infoBanner,
            onClick = onInfoBannerClick
        )

        // Vehicle Card
        MRTConfirmationVehicleCardView(
            widget = pageData.confirmation.ui.vehicleCard
        )

        // Payment Detail
        MRTConfirmationPaymentDetailView(
            paymentDetail = pageData.confirmation.ui.paymentDetail,
            onPaymentMethodClick = onPaymentMethodClick,
            onPaymentDetailAction = onPaymentDetailAction
        )

        // The extension section is shown only when the body carries one; otherwise nothing takes
        // its place.
        val rentalExtension = pageData.confirmation.ui.rentalExtension
        if (rentalExtension != null) {
            MRTConfirmationRentalExtensionView(
                rentalExtension = rentalExtension
            )
        }

        // Order Summary section with background
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(primary100)
                .padding(vertical = 16.dp)
        )
        // The Box exists to carry the position modifier, so the y it reports is the top edge of
        // the summary used as the scroll target.
        Box(
            modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                onOrderSummaryPositioned(layoutCoordinates.positionInRoot().y.toInt())
            },
            contentAlignment = Alignment.TopStart,
        ) {
            MRTConfirmationOrderSummaryView(
                widget = pageData.confirmation.ui.orderSummary
            )
        }

        // Rental Area Timeline Map
        val rentalAreaTimeline = pageData.confirmation.ui.rentalAreaTimeline
        // The map section is skipped when the body carries no timeline.
        if (rentalAreaTimeline != null) {
            MRTConfirmationRentalAreaTimelineView(
                widget = rentalAreaTimeline,
                onClick = onRentalAreaTimelineClick,
            )
        }
    }
}

/**
 * Shown while the body is still null, before the first emission after init.
 */
@Composable
fun InitialLoadingState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Uses its own remembered scroll state instead of the screen's, so scrolling the placeholder does
 * not move the content view.
 */
@Composable
fun ShimmerState(
    pageData: MRTConfirmationPageBody,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // BodySection only calls this when shimmer is present, so the let block acts as a guard
        // for any other caller.
        pageData.shimmer?.let { shimmerData ->
            MRTConfirmationShimmerView(shimmerData)
        }
    }
}

/**
 * Chooses the view by priority: a null body shows the spinner, a body with shimmer data shows the
 * placeholder, and any other body shows the content. Scroll and position arguments are passed on
 * only to the content view.
 */
@Composable
fun BodySection(
    body: MRTConfirmationPageBody?,
    onPaymentMethodClick: () -> Unit,
    onInfoBannerClick: () -> Unit,
    onPaymentDetailAction: () -> Unit,
    onRentalAreaTimelineClick: () -> Unit = {},
    scrollState: androidx.compose.foundation.ScrollState = rememberScrollState(),
    onColumnPositioned: (Int) -> Unit = {},
    onOrderSummaryPositioned: (Int) -> Unit = {},
    modifier: Modifier = Modifier
) {
    when {
        body == null -> {
            InitialLoadingState(modifier)
        }

        // Shimmer data takes priority over the confirmation content even when both are present, so
        // the model has to clear shimmer before the content can appear.
        body.shimmer != null -> {
            ShimmerState(body, modifier)
        }

        else -> {
            SuccessState(
                pageData = body,
                onPaymentMethodClick = onPaymentMethodClick,
                onInfoBannerClick = onInfoBannerClick,
                onPaymentDetailAction = onPaymentDetailAction,
                onRentalAreaTimelineClick = onRentalAreaTimelineClick,
                scrollState = scrollState,
                onColumnPositioned = onColumnPositioned,
                onOrderSummaryPositioned = onOrderSummaryPositioned,
                modifier = modifier
            )
        }
    }
}
