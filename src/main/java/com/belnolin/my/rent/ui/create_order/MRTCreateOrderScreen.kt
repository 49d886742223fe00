package com.belnolin.my.rent.ui.create_order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderIllustrationWidget
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderProgressWidget
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderStatusWidget
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.graySubtitle
import org.koin.compose.viewmodel.koinViewModel

/**
 * MRT Create Order Screen
 *
 * Features:
 * - Illustration: image URL from the page body (MRTCreateOrderIllustrationWidget.ui.imageUrl)
 * - Progress animation: Lottie raw resource (R.raw.progress)
 * - Back handler: cancels the order through the ViewModel
 *
 * @param request Create order page request parameters
 * @param onNavigateBack Callback for the NavigateBack side effect
 * @param onNavigateBackWithError Callback when order creation fails, with the error message
 * @param onOrderCreated Callback when order successfully created
 * @param onNavigateToRentHome Callback for the NavigateToRentHome side effect
 * @param onNavigateToHomePage Callback for the NavigateToHomePage side effect
 * @param onError Error callback (not invoked by this screen)
 * @param modifier Modifier for the composable
 * @param model ViewModel instance
 */
@Composable
fun MRTCreateOrderScreen(
    request: MRTCreateOrderPageRequest,
    onNavigateBack: () -> Unit = {},
    onNavigateBackWithError: (String) -> Unit = {},
    onOrderCreated: (MFDActiveOrderCardData) -> Unit = {},
    onNavigateToRentHome: () -> Unit = {},
    onNavigateToHomePage: () -> Unit = {},
    onError: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    model: com.belnolin.my.rent.ui.create_order.MRTCreateOrderViewModel = koinViewModel()
) {
    // Handle back button press
    BackHandler(enabled = true) {
        // The system back gesture never pops the screen directly. It goes through the same cancel
        // path as the button, and leaving happens only when a NavigateBack side effect arrives.
        model.onCancelClick()
    }

    val pageBody by model.pageBody.collectAsStateWithLifecycle()
    // This sheet only composes once pageBody is non-null, because the loading branch below returns
    // before reaching it.
    val sessionExpiredSheetUI by model.sessionExpiredHandler.sheetUI.collectAsStateWithLifecycle()

    // Keyed on request, so onPageInit runs again only when a different request is passed, not on
    // every recomposition.
    LaunchedEffect(request) {
        model.onPageInit(request)
    }

    // Collect side effects for navigation and tracking
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collector starts once for the screen's lifetime. The request it
        // captures, used for sessionId in the tracking calls, is the one from the first
        // composition. In each branch the tracking call runs before the navigation callback.
        model.sideEffect.collect { sideEffect ->
            when (sideEffect) {
                is MRTCreateOrderViewModel.SideEffect.NavigateToOrderDetail -> {
                    // Track order created event
                    model.trackOrderCreatedEvent(
                        orderBookingId = sideEffect.activeOrder.orderId.toString(),
                        sessionId = request.sessionId
                    )
                    // Navigate to order detail page with ActiveOrderCardData
                    onOrderCreated(sideEffect.activeOrder)
                }
                is MRTCreateOrderViewModel.SideEffect.NavigateBack -> {
                    // Track cancel order event
                    model.trackCancelOrderEvent(
                        sessionId = request.sessionId,
                        category = "RENT"
                    )
                    // Reached after the ViewModel confirms cancellation. It is tracked as a cancel
                    // with screenSource "RENT".
                    onNavigateBack()
                }
                is MRTCreateOrderViewModel.SideEffect.NavigateBackWithError -> {
                    // Track order creation error
                    model.trackOrderCreationError(
                        sessionId = request.sessionId,
                        errorMessage = sideEffect.errorMessage
                    )
                    // Navigate back with error message
                    onNavigateBackWithError(sideEffect.errorMessage)
                }
                is MRTCreateOrderViewModel.SideEffect.NavigateToRentHome -> {
                    // Navigate to rent home
                    onNavigateToRentHome()
                }
                is MRTCreateOrderViewModel.SideEffect.NavigateToHomePage -> {
                    // Navigate to Home Page
                    onNavigateToHomePage()
                }
            }
        }
    }

    // Show loading state while fetching from backend
    if (pageBody == null) {
        // While pageBody is null, nothing after this point composes: no Scaffold, no cancel card
        // and no session expired sheet. Back presses still reach onCancelClick through the
        // BackHandler above.
        MRTCreateOrderLoadingPlaceholder()
        return
    }

    // The !! is needed because a delegated `by` local is not smart-cast after the null check. The
    // early return above guarantees it is non-null here.
    val ui = pageBody!!.createOrder.ui

    // WindowInsets(0) means innerPadding carries no system-bar insets, so the bottom card sits
    // flush against the bottom of the available area.
    Scaffold(
        containerColor = Color(0xFFF5F7FA),
        contentWindowInsets = WindowInsets(0)
    ) { innerPadding ->
        // Main content area
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // 1. Illustration and progress, centered in the content area
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Illustration
                ui.illustration?.let { illustration ->
                    MRTCreateOrderIllustration(
                        widget = illustration,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(280.dp)
                    )
                }

                // Spacing between illustration and progress
                Spacer(modifier = Modifier.height(32.dp))

                // Progress animation
                MRTCreateOrderProgress(
                    widget = ui.progress,
                    modifier = Modifier.size(120.dp)
                )
            }

            // 2. BOTTOM SHEET (FIXED, aligned to bottom center of content area)
            MRTCreateOrderBottomSheet(
                status = ui.status,
                cancelButton = ui.cancelButton,
                onCancelClick = { model.onCancelClick() },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            )
        }
    }

    // Show session expired bottom sheet if needed
    sessionExpiredSheetUI?.let { sheetUI ->
        MRTPreorderSessionExpiredBottomSheet(
            sheetUI = sheetUI,
            onCreateNewOrder = {
                model.onSessionExpiredButtonClick()
            },
            onBackToHomePage = {
                model.onBackToHomePageClick()
            }
        )
    }
}

/**
 * Loading placeholder
 */
@Composable
fun MRTCreateOrderLoadingPlaceholder() {
    // Same background color as the Scaffold container, so swapping the placeholder for the content
    // keeps the backdrop unchanged.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F7FA)),
        contentAlignment = Alignment.Center
    ) {
        com.belnolin.my.ui.components.MUITextMedium(
            text = "Loading...",
            fontSize = 16.sp,
            color = graySubtitle
        )
    }
}

/**
 * Illustration component
 * Renders the widget's image URL using Coil, showing a local banner on error
 *
 * @param widget Illustration widget data from backend (contains imageUrl)
 * @param modifier Modifier for layout
 */
@Composable
fun MRTCreateOrderIllustration(
    widget: MRTCreateOrderIllustrationWidget,
    modifier: Modifier = Modifier
) {
    // If the image request fails, Coil draws the local create_order_banner drawable in the same
    // 280dp-tall slot instead.
    AsyncImage(
        model = widget.ui.imageUrl,
        contentDescription = "Order creation illustration",
        modifier = modifier,
        contentScale = ContentScale.Fit,
        error = painterResource(R.drawable.create_order_banner)
    )
}

/**
 * Progress Animation component
 * Uses the raw Lottie resource R.raw.progress, looping forever
 *
 * @param widget Progress widget data from backend
 * @param modifier Modifier for layout
 */
@Composable
fun MRTCreateOrderProgress(
    widget: MRTCreateOrderProgressWidget,
    modifier: Modifier = Modifier
) {
    // Load from raw resource
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.progress)
    )

    // The animation loops until this composable leaves composition. Until the raw resource is
    // parsed, composition is null and nothing is drawn.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // Passing progress as a lambda defers the read to drawing, so each animation frame does not
    // recompose the caller.
    com.airbnb.lottie.compose.LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

/**
 * Bottom Sheet component
 * Contains status text and cancel/close button
 *
 * @param status Status widget data from backend
 * @param cancelButton Cancel button widget data from backend
 * @param onCancelClick Callback when cancel button clicked
 * @param modifier Modifier for layout
 */
@Composable
fun MRTCreateOrderBottomSheet(
    status: MRTCreateOrderStatusWidget,
    cancelButton: com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderCancelButtonWidget,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top corners are rounded, so the card meets the bottom edge square, like a fixed
    // sheet.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Status Title
            MUITextBold(
                text = status.ui.title,
                fontSize = 18.sp,
                color = Color.Black,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Status Subtitle
            MUITextMedium(
                text = status.ui.subtitle,
                fontSize = 14.sp,
                color = graySubtitle,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Cancel/Close Button
            MUIButton(
                text = cancelButton.ui.label,
                onClick = onCancelClick,
                fontSize = 14.sp,
                variant = if (cancelButton.data.isEnabled) {
                    // The variant is inverted relative to enabled: an enabled cancel button is
                    // outlined, a disabled one uses the primary style.
                    MUIButtonVariant.OUTLINED
                } else {
                    MUIButtonVariant.PRIMARY
                },
                enabled = cancelButton.data.isEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
            )
        }
    }
}
