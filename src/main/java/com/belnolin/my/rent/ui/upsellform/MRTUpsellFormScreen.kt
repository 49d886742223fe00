package com.belnolin.my.rent.ui.upsellform

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.rent.common.navigation.rememberNavigationHandler
import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.rent.ui.duration_picker_daily.MRTDurationPickerDailySheet
import com.belnolin.my.rent.ui.upsellform.state.MRTUpsellFormSideEffect
import com.belnolin.my.rent.ui.upsellform.widgets.MRTUpsellFormDurationSelectorWidget
import com.belnolin.my.rent.ui.upsellform.widgets.MRTUpsellFormFleetCardWidget
import com.belnolin.my.rent.ui.upsellform.widgets.MRTUpsellFormHeaderWidget
import com.belnolin.my.rent.ui.upsellform.widgets.MRTUpsellFormUpdateButtonWidget
import com.belnolin.my.rent.ui.upsellform.widgets.scrollbar
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageBody
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.grayTrackBar

/**
 * Renders the upsell form from three ViewModel state flows: body content, an overlaid update
 * button and a centred spinner. One-shot side effects from the model either change local UI state
 * (spinner and duration sheet) or are passed to the caller's navigation callback.
 */
@Composable
internal fun MRTUpsellFormScreen(
    controller: NavController? = null,
    request: MRTUpsellFormPageRequest,
    model: MRTUpsellFormViewModel = koinViewModel(),
    onBackClick: () -> Unit = {},
    onNavigateToRentDailyPage: (MRTFormDailyPageRequest) -> Unit = {},
    onDurationSelected: ((MRTDuration) -> Unit)? = null
) {
    // Header, body and footer are collected separately and are nullable. Each section is drawn
    // only after the model has emitted a non-null value for it, so parts of the screen can appear
    // before the others.
    val headerState by model.headerState.collectAsStateWithLifecycle()
    val bodyState by model.bodyState.collectAsStateWithLifecycle()
    val footerState by model.footerState.collectAsStateWithLifecycle()

    // These flags are held in remember rather than in the ViewModel, so they start over when this
    // composable leaves composition. They are set only by the side-effect collector and the sheet
    // callbacks below.
    var showLoadingDialog by remember { mutableStateOf(false) }
    var showDurationPicker by remember { mutableStateOf(false) }
    // Set from the OpenDurationPickerDailySheet effect. It is not cleared when the sheet closes;
    // the next open overwrites it.
    var durationPickerRequest: MRTDurationPickerDailySheetRequest? by remember { mutableStateOf(null) }
    // Built from the optional controller. It is used only through the navigation lambda below, for
    // results coming out of the picker sheet.
    val setNavigation = rememberNavigationHandler(controller)

    // Keyed on request, so onPageInit runs on first composition and again whenever a different
    // request is passed. It does not run again on a recomposition with an equal request.
    LaunchedEffect(request) {
        model.onPageInit(request)
    }

    LaunchedEffect(onDurationSelected) {
        if (onDurationSelected != null) {
        }
    }

    // Keyed on Unit, so the flow is collected once for as long as the screen stays composed. A
    // changing key would cancel and re-subscribe the collector.
    LaunchedEffect(Unit) {
        model.sideEffect.collect { effect ->
            when (effect) {
                is MRTUpsellFormSideEffect.ShowLoadingDialog -> {
                    // The spinner follows the flag carried by the effect, so the model must send
                    // show = false to hide it again.
                    showLoadingDialog = effect.show
                }
                is MRTUpsellFormSideEffect.OpenDurationPickerDailySheet -> {
                    // The request is stored before the flag is raised, so the guard at the sheet
                    // call site sees both values set.
                    durationPickerRequest = effect.request
                    showDurationPicker = true
                }
                is MRTUpsellFormSideEffect.NavigateToRentDailyPage -> {
                    // Navigation to the daily rent page is handed to the caller; it does not go
                    // through the NavController handler.
                    onNavigateToRentDailyPage(effect.request)
                }
            }
        }
    }

    // Any navigation result coming from the picker clears the sheet flag first and then goes to
    // the handler. This removes the sheet from composition when leaving the screen.
    val navigation: (MRTNavigation) -> Unit = { result ->
        if (showDurationPicker) {
            showDurationPicker = false
        }

        setNavigation.invoke(result)
    }

    // The Scaffold padding is applied only to the body. The footer box and the spinner are aligned
    // directly inside the full-size Box.
    Scaffold(
        topBar = {
            MRTUpsellTopBar(
                title = headerState?.title.orEmpty(),
                onBackClick = onBackClick
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(backgroundLight)
        ) {
            // The extra 80.dp of bottom padding leaves room under the list for the update button,
            // which is overlaid at the bottom of the same Box.
            bodyState?.let { body ->
                MRTUpsellFormContent(
                    body = body,
                    onDurationFieldClick = { model.onDurationFieldClick() },
                    onFleetSelected = { fleetId -> model.onFleetSelected(fleetId) },
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .padding(bottom = 80.dp)
                )
            }

            footerState?.let { footer ->
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                ) {
                    MRTUpsellFormUpdateButtonWidget(
                        widget = footer.updateButton,
                        onClick = { model.onUpdateClick() }
                    )
                }
            }

            if (showLoadingDialog) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // The sheet is composed outside the Scaffold, and only when the flag is set and a request
    // exists. onDismiss and onSave both clear the flag; onSave passes the chosen duration to the
    // model first.
    if (showDurationPicker && durationPickerRequest != null) {
        MRTDurationPickerDailySheet(
            request = durationPickerRequest!!,
            onDismiss = { showDurationPicker = false },
            onSave = { duration ->
                model.onDurationSelected(duration)
                showDurationPicker = false
            },
            onNavigate = navigation
        )
    }
}

/**
 * Header and duration selector stay fixed at the top. The LazyColumn is weighted to take the
 * remaining height, so only the fleet cards scroll.
 */
@Composable
fun MRTUpsellFormContent(
    body: MRTUpsellFormPageBody,
    onDurationFieldClick: () -> Unit,
    onFleetSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val upsellForm = body.upsellForm
    // One state object drives the LazyColumn, the scrollbar modifier and the scroll-reset effect.
    val listState = rememberLazyListState()

    // Reset scroll ke atas ketika fleetId berubah
    LaunchedEffect(upsellForm.ui.currentSelection.data.fleetId) {
        // Picking another fleet changes the current selection's fleetId, which restarts this
        // effect. Index 0 is always the current_fleet item, because it is added first.
        listState.animateScrollToItem(0)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Header section
        MRTUpsellFormHeaderWidget(
            widget = upsellForm.ui.header,
            modifier = Modifier
                .padding(start = 8.dp, top = 16.dp, bottom = 12.dp)
        )

        // Duration selector
        MRTUpsellFormDurationSelectorWidget(
            state = upsellForm.ui.durationSelector,
            onClick = onDurationFieldClick,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
        )

        // Scrollable list of fleet cards
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .scrollbar(
                    state = listState,
                    trackColor = grayTrackBar
                )
        ) {
            // Current selection section
            item(key = "current_fleet") {
                // The current fleet card is shown but ignores clicks.
                MRTUpsellFormFleetCardWidget(
                    widget = upsellForm.ui.currentSelection,
                    onClick = { /* No action for current selection */ },
                    modifier = Modifier.padding(start = 8.dp)
                )
            }

            // Other selections header (only show if there are other selections)
            if (upsellForm.ui.otherSelections.isNotEmpty()) {
                // The keys are "current_fleet", "other_header" and each fleetId. Every fleetId in
                // otherSelections must be unique and must differ from those two literals, or
                // LazyColumn rejects the duplicate key.
                item(key = "other_header") {
                    UbuntuBoldText(
                        text = upsellForm.ui.otherSelectionTitle,
                        modifier = Modifier.padding(start = 16.dp),
                        color = Color.Black,
                        fontSize = 16.sp
                    )
                }
            }

            // Other fleet options
            items(
                items = upsellForm.ui.otherSelections,
                key = { it.data.fleetId }
            ) { fleetCard ->
                MRTUpsellFormFleetCardWidget(
                    widget = fleetCard,
                    onClick = {
                        if (fleetCard.data.available) {
                            // Cards with available = false still receive the click, but nothing is
                            // forwarded. The model therefore only receives ids of available
                            // fleets.
                            onFleetSelected(fleetCard.data.fleetId)
                        }
                    },
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}


/**
 * A thin wrapper that passes the title and back callback to MRTTopAppBar, with the fixed values
 * true and 4.dp as its third and fourth positional arguments.
 */
@Composable
fun MRTUpsellTopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    MRTTopAppBar(
        title,
        onBackClick,
        true,
        4.dp
    )
}
