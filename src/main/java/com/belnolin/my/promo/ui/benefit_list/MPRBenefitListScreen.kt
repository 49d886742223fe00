/*
 * Shows the benefit picker for a pre-order. When a request arrives, it loads that request's
 * benefits through the view model and shows a pinned active benefit card, a list with shimmer and
 * empty states, or an error view with retry. User actions go to MPRBenefitListViewModel. Its side
 * effect flow is collected once and passed to handleMPRBenefitListSideEffect with mutable state
 * holders, and that handler writes them to open the compare, confirmation or code input sheet. At
 * most one sheet is composed at a time, and each dismissal clears its flag before the result goes
 * back to the view model.
 */
package com.belnolin.my.promo.ui.benefit_list

import android.widget.Toast
import androidx.activity.compose.BackHandler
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.promo.ui.benefit_code_input.MPRBenefitCodeInputSheet
import com.belnolin.my.promo.ui.benefit_compare.MPRBenefitCompareSheet
import com.belnolin.my.promo.ui.benefit_confirmation.MPRBenefitConfirmationSheet
import com.belnolin.my.promo.ui.benefit_list.components.MPRActiveBenefitCard
import com.belnolin.my.promo.ui.benefit_list.components.MPRBenefitListItemCard
import com.belnolin.my.promo.ui.benefit_list.components.MPRBenefitListShimmer
import com.belnolin.my.promo.ui.benefit_list.components.MPRPromoBanner
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListEmptyWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDetail
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerWidget
import com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet.MPRPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack
import com.belnolin.my.ui.theme.surfaceLight
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * MPR Benefit List Screen
 *
 * @param request   sdk request
 * @param onBackClick  callback kembali ke pra-order (promotion parameters, payment)
 * @param onBenefitClick callback tap active benefit card
 * @param onSessionExpired callback sesi expired → show bottom sheet
 */
@Composable
fun MPRBenefitListScreen(
    request          : MPRBenefitListPageRequest?,
    onBackClick      : (List<MRTOrderConfirmationPromotionParameter>, MRTPayment) -> Unit = { parameters, payment -> },
    onBenefitClick   : (MPRBenefitListItemWidget, (MPRBenefitListItemWidget?) -> Unit, () -> Unit) -> Unit = { _, _, _ -> },
    onSessionExpired: ((MPRPreorderSessionExpiredSheetRequest) -> Unit)? = null,
    onClearPromoCopied: (() -> Unit)? = null,
) {
    // Used only by the side effect handler below.
    val context    = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val viewModel: MPRBenefitListViewModel = viewModel()

    // This is reassigned on every recomposition, so the view model always holds the callback from
    // the latest composition, including null when the caller passes none.
    viewModel.onClearPromoCopied = onClearPromoCopied
    // Collection pauses while the lifecycle is below STARTED. This state drives the toolbar title,
    // the promo banner, the error view and the list content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Its only use is running sheetState.hide() for the code input sheet. Any hide still running
    // is cancelled when this screen leaves composition.
    val scope            = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet is either fully expanded or hidden, so hide() goes
    // straight to hidden.
    val sheetState       = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // ── Bottom sheet state ────────────────────────────────────
    // Holders handed to handleMPRBenefitListSideEffect, read below through their delegates.
    val showCompareSheetState      = remember { mutableStateOf(false) }
    // Each holder is the object the handler writes. Reads through the paired delegate make this
    // composable recompose when the handler changes it.
    var showCompareSheet       by showCompareSheetState
    val showConfirmationSheetState = remember { mutableStateOf(false) }
    var showConfirmationSheet  by showConfirmationSheetState
    val showBenefitCodeInputState  = remember { mutableStateOf(false) }
    var showBenefitCodeInput   by showBenefitCodeInputState
    // Nothing in this file resets the two result holders on dismiss. A sheet therefore shows
    // whatever result the handler last wrote.
    val compareSheetDataState      = remember { mutableStateOf<MPRValidationBenefitsResult?>(null) }
    val compareSheetData       by compareSheetDataState
    val confirmationSheetDataState = remember { mutableStateOf<MPRValidationBenefitsResult?>(null) }
    val confirmationSheetData  by confirmationSheetDataState
    // Keyed on request, so a new request rebuilds the prefilled code from its selected promotion
    // key, falling back to "" when there is none. A later OpenBenefitCodeInput effect replaces it
    // with that effect's request.
    val codeInputRequestState      = remember(request) { mutableStateOf(MPRBenefitCodeInputRequest(request?.selectedPromotion?.key ?: "")) }
    val codeInputRequest       by codeInputRequestState
    // The holder above is replaced whenever request changes. The collector is keyed on Unit and
    // would otherwise keep writing the holder from its first composition, so it reaches the
    // current holder through this wrapper.
    val currentCodeInputRequestState by rememberUpdatedState(codeInputRequestState)
    val currentOnBackClick by rememberUpdatedState(onBackClick)
    val currentOnSessionExpired by rememberUpdatedState(onSessionExpired)

    // This runs onPageInit once for each distinct request value and restarts when the request
    // changes. A null request starts nothing, so the screen keeps whatever state the view model
    // already has.
    LaunchedEffect(request) { request?.let { viewModel.onPageInit(it) } }

    // With enabled set to true, system back is always intercepted while this screen is composed.
    BackHandler(enabled = true) {
        // Only the confirmation flag is checked here. In every other case back takes the same path
        // as the toolbar arrow, passing the request's payment and the promotion parameter built
        // from the selected promotion's type and key.
        when {
            // This only hides the sheet. Unlike that sheet's onDismiss, it does not call
            // onConfirmationResult.
            showConfirmationSheet -> showConfirmationSheet = false
            else -> viewModel.onBackToConfirmation(
                request?.payment,
                viewModel.getPromotionParameter(request?.selectedPromotion?.type ?: "", request?.selectedPromotion?.key ?: "")
            )
        }
    }

    // ── Side effects ──────────────────────────────────────────
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collector starts once and keeps the context captured at first
        // composition; onBackClick and onSessionExpired are read from the latest composition.
        // collectLatest cancels a handler still running when the next effect arrives.
        viewModel.sideEffect.collectLatest { effect ->
            handleMPRBenefitListSideEffect(
                effect                = effect,
                onBackClick           = currentOnBackClick,
                onSessionExpired      = currentOnSessionExpired,
                context               = context,
                compareSheetData      = compareSheetDataState,
                showCompareSheet      = showCompareSheetState,
                confirmationSheetData = confirmationSheetDataState,
                showConfirmationSheet = showConfirmationSheetState,
                codeInputRequest      = currentCodeInputRequestState,
                showBenefitCodeInput  = showBenefitCodeInputState,
            )
        }
    }

    // ── Sheets ────────────────────────────────────────────────
    when {
        // The first true flag wins, so if several are set, compare shows before confirmation and
        // confirmation before code input. Any later flags stay set and their sheets appear once
        // the earlier flag is cleared. Each onDismiss clears its own flag before reporting the
        // result to the view model.
        showCompareSheet        -> MPRBenefitCompareSheet(
            result        = compareSheetData,
            onDismiss     = { result -> showCompareSheet = false; viewModel.onCompareResult(result) },
        )
        // This follows the same pattern as the compare sheet. The dismissal result goes to
        // onConfirmationResult after the flag is cleared.
        showConfirmationSheet   -> MPRBenefitConfirmationSheet(
            validationResult = confirmationSheetData,
            onDismiss  = { result -> showConfirmationSheet = false; viewModel.onConfirmationResult(result) },
        )
        // The code input sheet alone shares sheetState, so only its dismissal animates through
        // hide(). onApplied clears the flag at once and then submits the code; an applied code
        // starts no hide, whose end would close the sheet a wrong code opens again.
        showBenefitCodeInput    -> MPRBenefitCodeInputSheet(
            request      = codeInputRequest,
            onDismiss  = { result ->
                if (!result.isApplied) scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also fires when the hide job is cancelled. The isVisible
                    // check keeps the flag set while the sheet is still on screen, for example
                    // after an interrupted hide. When result.isApplied is true, onDismiss does
                    // nothing and onApplied has already closed the sheet.
                    if (!sheetState.isVisible) showBenefitCodeInput = false
                }
            },
            onApplied    = { promoCode ->
                showBenefitCodeInput = false
                viewModel.onPromoCodeSubmit(promoCode)
            },
            state = sheetState,
        )
    }

    // ── Main scaffold ─────────────────────────────────────────
    Scaffold(
        topBar = {
            MPRBenefitListTopBar(
                toolbarTitle  = uiState.toolbarTitle,
                onBackClick = {
                    viewModel.onBackToConfirmation(
                        request?.payment,
                        viewModel.getPromotionParameter(request?.selectedPromotion?.type ?: "", request?.selectedPromotion?.key ?: "")
                    )
                },
                promoBanner   = uiState.promoBanner,
                onPromoInputTap = { viewModel.onPromoInputTap() },
                onChangeBenefit = { viewModel.onChangeBenefit() }
            )
        },
        containerColor = surfaceLight,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // An error message takes precedence over all list content, including the shimmer and
            // the active benefit card.
            when {
                uiState.errorMessage != null -> {
                    // The view shows only the message. Retrying is left entirely to
                    // viewModel.retry().
                    MPRErrorView(
                        message = uiState.errorMessage!!,
                        onRetry = { viewModel.retry() }
                    )
                }
                else -> {
                    // A tap on an active benefit or on a card's details action goes to the
                    // caller's onBenefitClick with a callback. The caller answers with a widget to
                    // apply, or null to cancel. The third argument passed is an empty lambda.
                    MPRBenefitListContent(
                        state          = uiState,
                        onBenefitApply = { viewModel.onApplyBenefit(it) },
                        onCancelBenefit= { viewModel.onCancelActiveBenefit() },
                        onActiveBenefitTap = {
                            onBenefitClick(it, { widget ->
                                if (widget != null) {
                                    // isFromDetail marks an apply that came back from the detail
                                    // flow. A direct apply from a list card uses the parameter's
                                    // default.
                                    viewModel.onApplyBenefit(widget, isFromDetail = true)
                                } else {
                                    // A null widget from the detail flow cancels the current
                                    // active benefit instead of applying anything.
                                    viewModel.onCancelActiveBenefit()
                                }
                            }, {})
                        }
                    )
                }
            }
        }
    }

}

// ── Main content ──────────────────────────────────────────────

@Composable
fun MPRBenefitListContent(
    state          : MPRBenefitListUiState,
    onBenefitApply : (MPRBenefitListItemWidget) -> Unit,
    onCancelBenefit: () -> Unit,
    onActiveBenefitTap: (MPRBenefitListItemWidget) -> Unit,
) {
    // The active card sits outside the LazyColumn, so it stays fixed at the top while the benefit
    // list scrolls beneath it.
    Column(modifier = Modifier.fillMaxSize()) {

        // ── Active benefit card (pinned at top) ───────────────
        state.activeBenefit?.let { activeBenefit ->
            if (activeBenefit.data.isVisible) {
                // The gradient uses the same color at alpha 0.12 at the top and 0.35 at the
                // bottom. The card is shown only when activeBenefit exists and its data.isVisible
                // is true.
                Box(
                    modifier = Modifier
                        .background(Brush.verticalGradient(listOf(Color(0xFF337EC6).copy(alpha = 0.12f), Color(0xFF337EC6).copy(alpha = 0.35f))))
                        .padding(Spacing.medium)
                ) {
                    // The trailing lambda turns the active benefit into a list item widget that is
                    // eligible and applied. Its cancel button text is the active one, and the apply
                    // and disabled texts are empty. The result goes to the same handler
                    // used by the list cards.
                    MPRActiveBenefitCard(activeBenefit, onCancelBenefit) {
                        // Bangun item widget dari data active benefit
                        val changeWidget = MPRBenefitListItemWidget(
                            ui = MPRBenefitListItemDisplay(
                                icon               = activeBenefit.ui.icon,
                                iconDescription    = activeBenefit.ui.iconDescription,
                                header             = activeBenefit.ui.header,
                                title              = activeBenefit.ui.title,
                                description        = activeBenefit.ui.description,
                                subtitleIcon       = activeBenefit.ui.subtitleIcon,
                                subtitle           = activeBenefit.ui.subtitle,
                                badge              = activeBenefit.ui.badge,
                                caption            = activeBenefit.ui.caption,
                                cancelButton       = activeBenefit.ui.cancelButtonText,
                                applyButton        = "",
                                disabledButton     = ""
                            ),
                            data = MPRBenefitListItemProperties(
                                type     = activeBenefit.data.type,
                                isEligibleToUse = true,
                                isApplied = true,
                                detail   = MPRBenefitListItemDetail(
                                    id       = activeBenefit.data.detail.id,
                                    type     = activeBenefit.data.detail.type,
                                    unitId   = activeBenefit.data.detail.unitId,
                                    category = activeBenefit.data.detail.category,
                                    code     = activeBenefit.data.detail.code,
                                )
                            )
                        )
                        // Tapping the active card therefore enters the same detail flow as a list
                        // card's details action. Through the caller's answer, that flow can
                        // re-apply or cancel the benefit.
                        onActiveBenefitTap(changeWidget)
                    }
                }
            }
        }

        // ── Benefit list ──────────────────────────────────────
        LazyColumn(
            modifier            = Modifier.fillMaxSize(),
            contentPadding      = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shimmer (loading state)
            state.shimmer?.let { shimmerWidget ->
                if (shimmerWidget.ui.isVisible) {
                    // The shimmer becomes one list item only when a shimmer widget exists and its
                    // ui.isVisible is true. It comes before the cards and does not depend on
                    // isLoading, so it can appear alongside them.
                    item {
                        // The widget itself is passed as the config, so the shimmer's look comes
                        // from the view model's state.
                        MPRBenefitListShimmer(config = shimmerWidget)
                    }
                }
            }

            // Benefit cards
            items(
                items       = state.benefits,
            ) { benefit ->
                MPRBenefitListItemCard(
                    widget         = benefit,
                    onApply        = { onBenefitApply(benefit) },
                    onCancel       = {},
                    onDetails      = { onActiveBenefitTap(benefit) },
                )
            }

            // Empty state
            if (state.empty != null && !state.isLoading && state.benefits.isEmpty()) {
                // All three conditions must hold. For example, an empty widget with isLoading
                // false and zero benefits shows this view, while the same state with isLoading
                // true shows nothing.
                item { MPREmptyStateView(widget = state.empty) }
            }
        }
    }
}

// ── Top bar ───────────────────────────────────────────────────

@Composable
fun MPRBenefitListTopBar(
    toolbarTitle  : String,
    onBackClick   : () -> Unit,
    promoBanner   : MPRPromoBannerWidget?,
    onPromoInputTap: () -> Unit = {},
    onChangeBenefit: () -> Unit = {},
) {
    // Children are drawn in order, so the background image lies beneath the Column. The Box takes
    // its size from the Column alone.
    Box(modifier = Modifier.fillMaxWidth()) {
        // matchParentSize stretches the image to the Box's measured size without adding to it, and
        // Crop fills that area while keeping the aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.img_top_bar_benefit_list),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // The 16dp top padding moves the app bar down inside the image area instead of against its
        // top edge.
        Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            // A transparent container lets the background image show through the app bar.
            TopAppBar(
                title = {
                    MUITextBold(
                        text = toolbarTitle,
                        color = Color.White,
                        fontSize = 18.sp
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // It is tinted white to match the title drawn over the image.
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )


           // Promo banner
            promoBanner?.let { banner ->
                MPRPromoBanner(
                    banner      = banner,
                    onPromoInputTap = onPromoInputTap,
                    onChangeBenefit = onChangeBenefit,
                    modifier    = Modifier.padding(horizontal = 16.dp),
                )
            }

            // This adds the 12dp gap below the banner, or below the app bar when there is no
            // banner.
            Spacer(modifier = Modifier.height(12.dp))
        }

    }
}

/**
 * This is the empty state used as a single list item. It shows an illustration, a title and a
 * description, all taken from widget.ui.
 */
@Composable
fun MPREmptyStateView(
    widget: MPRBenefitListEmptyWidget
) {
    // The Box centers its content, but inside a lazy list its height comes from the content, so
    // centering is mainly horizontal.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The padding of 32dp on the sides and 40dp vertically keeps the text off the list edges.
        Column(
            modifier = Modifier.padding(
                horizontal = 32.dp,
                vertical = 40.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Illustration
            AsyncImage(
                model = widget.ui.icon,
                contentDescription = "Empty",
                modifier = Modifier.size(240.dp),
                placeholder = painterResource(R.drawable.ic_promo_empty_benefit),
                error = painterResource(R.drawable.ic_promo_empty_benefit),
                contentScale = ContentScale.Crop

            )

            // Title
            MUITextBold(
                text = widget.ui.title,
                color = raisinBlack,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp
            )

            // This puts 6dp between the title and the description.
            Spacer(modifier = Modifier.height(6.dp))

            // Description
            MUITextNormal(
                text = widget.ui.description,
                color = grayBodyText,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        }
    }
}

/**
 * Shows the error state. The title and button text are fixed strings, and only the message comes
 * from uiState.errorMessage.
 */
@Composable
fun MPRErrorView(
    message: String,
    onRetry: () -> Unit
) {
    // fillMaxSize with centered arrangement places the block in the middle of the scaffold's
    // content area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This title is a fixed string and does not depend on the message.
        MUITextBold(
            text = "Terjadi Kesalahan",
            color = raisinBlack,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )

        // This puts 8dp between the title and the message.
        Spacer(modifier = Modifier.height(8.dp))

        // The message from the view model is shown as given, centered under the title.
        MUITextNormal(
            text = message,
            color = grayBodyText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        // This leaves a larger 24dp gap before the action button.
        Spacer(modifier = Modifier.height(24.dp))

        // The button uses the theme's blue container color. Its click calls onRetry directly.
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = bluebirdBlue
            )
        ) {
            // This label is a fixed string that is not read from resources.
            Text("Coba Lagi")
        }
    }
}
