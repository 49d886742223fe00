/*
 * Renders the rental fleet selection page. The screen composable gathers the view model's header,
 * body and session-expired state and passes them to a stateless content tree. It sends the view
 * model's one-off side effects to navigation callbacks or to a local pickup-time sheet. The
 * content draws a background image behind a column padded for the status bar, which holds a back
 * button and a light panel with rounded top corners for the header and body. The body shows one
 * state at a time in a fixed priority, and user actions flow back up as view model calls.
 */
package com.belnolin.my.rent.ui.fleetlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.fleetlist.models.MRTInfoBanner
import com.belnolin.my.rent.ui.fleetlist.widgets.MRTFleetListErrorWidget
import com.belnolin.my.rent.ui.fleetlist.widgets.MRTFleetItemWidget
import com.belnolin.my.rent.ui.fleetlist.widgets.MRTFleetListHeaderWidget
import com.belnolin.my.rent.ui.fleetlist.widgets.MRTFleetShimmerWidget
import com.belnolin.my.rent.ui.fleetlist.widgets.MRTInfoBannerWidget
import com.belnolin.my.rent.ui.pickup_time.MRTPickupTimePickerSheet
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageBodyUI
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageHeader
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidget
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.bluebirdBlue
import io.evdezo.compose.ScreenUI
import io.evdezo.compose.SmtCompose

/**
 * Stateful entry point. It owns the view model, the two local sheet flags and all effects, then
 * passes plain values and lambdas down to MRTFleetListContent.
 */
@Composable
fun MRTFleetListScreen(
    request: MRTFleetListPageRequest,
    model: MRTFleetListViewModel = koinViewModel(),
    onNavigateBack: () -> Unit,
    onNavigateToFormHourly: (MRTFormHourlyPageRequest) -> Unit,
    onNavigateToFormDaily: (MRTFormDailyPageRequest) -> Unit,
    onNavigateToSearchArea: (MRTSearchAreaPageRequest) -> Unit,
    onNavigateToRentHome: () -> Unit = { },
    onNavigateToHomePage: () -> Unit = { },
    onLearnMore: (MRTNavigation) -> Unit = { },
    onTimeSelected: ((time: MRTTime) -> Unit)? = null,
    onAreaSelected: ((place: MRTPlace) -> Unit)? = null,
) {
    // Lifecycle-aware collection stops reading these flows while the screen is below the started
    // state and resumes with their latest values.
    val header by model.headerState.collectAsStateWithLifecycle()
    val ui by model.bodyState.collectAsStateWithLifecycle()
    val sessionExpiredSheetUI by model.sessionExpiredHandler.sheetUI.collectAsStateWithLifecycle()
    // The pickup sheet appears only when this flag and the request below are both set. The
    // side-effect collector writes both, so they live in remembered MutableState holders it can
    // change.
    val showPickupTimePickerSheet = remember { mutableStateOf(false) }
    val pickupTimePickerSheetRequest = remember { mutableStateOf<MRTPickupTimePickerSheetRequest?>(null) }

    // Keyed on the request, so the page is initialised again only when a different request
    // arrives, not on every recomposition.
    LaunchedEffect(request) {
        model.onPageInit(request)
    }

    // Keyed on Unit, so the screen name is reported once each time this composable enters
    // composition.
    LaunchedEffect(Unit) {
        SmtCompose.setScreenName("choose_available_services", ScreenUI.COMPOSE_UI)
    }

    // Routes one-off side effects from the view model to navigation or the pickup time sheet
    LaunchedEffect(Unit) {
        // The collection runs until the composable leaves composition. Because the effect key is
        // Unit, the collector keeps the callbacks captured at first composition even if the caller
        // later passes new lambdas.
        model.mRTFleetListSideEffect.collect(
            MRTFleetListSideEffectCollector(
                onNavigateToFormHourly = onNavigateToFormHourly,
                onNavigateToFormDaily = onNavigateToFormDaily,
                onNavigateToSearchArea = onNavigateToSearchArea,
                onLearnMore = onLearnMore,
                onNavigateToRentHome = onNavigateToRentHome,
                onNavigateToHomePage = onNavigateToHomePage,
                timePickerRequest = pickupTimePickerSheetRequest,
                showTimePickerSheet = showPickupTimePickerSheet,
            )
        )
    }

    // The view model is told first, then the optional caller callback, so both see the same picked
    // time.
    val onPickupTimeSelected: (MRTTime) -> Unit = {
        model.onTimeSelected(it)
        onTimeSelected?.invoke(it)
    }

    // Mirrors onPickupTimeSelected for areas: the view model is updated, then the optional caller
    // callback is invoked.
    val onPlaceSelected: (MRTPlace) -> Unit = {
        model.onAreaSelected(it)
        onAreaSelected?.invoke(it)
    }

    // Every content action becomes a view model call, so navigation happens only through side
    // effects the view model emits back.
    MRTFleetListContent(
        header = header,
        ui = ui,
        onNavigateBack = onNavigateBack,
        onFleetSelected = { model.onFleetSelected(it) },
        onChangePickupTime = { model.onChangePickupTimeButtonClick() },
        onChangeRentalLocation = { model.onChangeRentalLocationClick() },
        onReload = { model.onReloadButtonClick() },
        onLearnMore = { model.onLearnMoreClick() },
    )

    // The null check in this condition is what lets the next line unwrap the request. Dismissing
    // only clears the flag, so the old request stays stored until the collector sets a new one.
    if (showPickupTimePickerSheet.value && pickupTimePickerSheetRequest.value != null) {
        // On save, the time is reported through onPickupTimeSelected before the sheet is hidden.
        MRTPickupTimePickerSheet(
            request = pickupTimePickerSheetRequest.value!!,
            onDismiss = { showPickupTimePickerSheet.value = false },
            onTimeSaved = { pickupTime ->
                onPickupTimeSelected(pickupTime)
                showPickupTimePickerSheet.value = false
            },
        )
    }

    // No dismiss callback is passed, so the sheet stays up for as long as the handler exposes a
    // non-null UI.
    sessionExpiredSheetUI?.let {
        MRTPreorderSessionExpiredBottomSheet(
            sheetUI = it,
            onCreateNewOrder = model::onSessionExpiredButtonClick,
            onBackToHomePage = model::onBackToHomePageClick,
        )
    }
}

/**
 * Stateless layout. It takes nullable header and body so it can be drawn before the view model has
 * produced either one.
 */
@Composable
fun MRTFleetListContent(
    header: MRTFleetListPageHeader?,
    ui: MRTFleetListPageBodyUI?,
    onNavigateBack: () -> Unit,
    onFleetSelected: (MRTFleetItemWidget) -> Unit,
    onChangePickupTime: () -> Unit,
    onChangeRentalLocation: () -> Unit,
    onReload: () -> Unit,
    onLearnMore: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first inside the Box, so it sits beneath the column and shows only above and
        // behind the panel's rounded corners.
        Image(
            painter = painterResource(id = R.drawable.bg_rent_fleet_list),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentScale = ContentScale.Crop
        )

        // Status bar insets keep the back button from being drawn under the system bar while the
        // image still extends behind it.
        Column(
            modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                IconButton(
                    onClick = onNavigateBack,
                    modifier = Modifier.size(40.dp),
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }

            // Clipping comes before the background, so the light colour takes the rounded top
            // corners. Swapping the two modifiers would paint a square panel.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
                    )
                    .background(backgroundLight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The description is read from the body rather than the header, so it is null
                // until a body exists.
                FleetListHeaderSection(
                    header = header,
                    description = ui?.fleetList?.ui?.description,
                    onLearnMore = onLearnMore,
                )
                FleetListBodySection(
                    ui = ui,
                    onFleetSelected = onFleetSelected,
                    onChangePickupTime = onChangePickupTime,
                    onChangeRentalLocation = onChangeRentalLocation,
                    onReload = onReload,
                )
            }
        }
    }
}

/**
 * Centres the shared error widget in whatever space the body column gives it. The caller chooses
 * which action the button triggers.
 */
@Composable
fun FleetListBodyError(
    title: String,
    image: String,
    message: String,
    button: String,
    action: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        MRTFleetListErrorWidget(
            title,
            image,
            message,
            button,
            action,
        )
    }
}

/**
 * Picks exactly one body state per recomposition.
 */
@Composable
fun FleetListBodySection(
    ui: MRTFleetListPageBodyUI?,
    onFleetSelected: (MRTFleetItemWidget) -> Unit,
    onChangePickupTime: () -> Unit,
    onChangeRentalLocation: () -> Unit,
    onReload: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Branch order sets priority. For example, if failedLoad and fleetList are both visible,
        // only the failed-load error shows, and a visible shimmer hides every error.
        when {
            // With no body yet, the panel stays empty below the header.
            ui == null -> {}

            ui.fleetList.ui.availableFleetsShimmer.isVisible -> {
                FleetListShimmer()
            }

            // This error's button leads to choosing another rental location.
            ui.serviceNotAvailable.data.isVisible -> {
                FleetListBodyError(
                    title = ui.serviceNotAvailable.ui.title,
                    image = ui.serviceNotAvailable.ui.image,
                    message = ui.serviceNotAvailable.ui.message,
                    button = ui.serviceNotAvailable.ui.button,
                    action = onChangeRentalLocation,
                )
            }

            // This error's button reopens pickup time selection.
            ui.pickupTimeTooSoon.data.isVisible -> {
                FleetListBodyError(
                    title = ui.pickupTimeTooSoon.ui.title,
                    image = ui.pickupTimeTooSoon.ui.image,
                    message = ui.pickupTimeTooSoon.ui.message,
                    button = ui.pickupTimeTooSoon.ui.button,
                    action = onChangePickupTime,
                )
            }

            // This error's button reloads the page.
            ui.failedLoad.data.isVisible -> {
                FleetListBodyError(
                    title = ui.failedLoad.ui.title,
                    image = "",
                    message = ui.failedLoad.ui.message,
                    button = ui.failedLoad.ui.button,
                    action = onReload,
                )
            }

            // These two strings are forwarded to each fleet item as its tag name and tag value.
            ui.fleetList.data.isVisible -> {
                FleetListBodySuccess(
                    ui,
                    onFleetSelected,
                    screenName = "choose_available_services",
                    selectEvent = "select_fleet",
                )
            }

            else -> {
                // Reached when no flag is visible. It draws a single placeholder, unlike the seven
                // drawn by FleetListShimmer.
                MRTFleetShimmerWidget()
            }
        }
    }
}

/**
 * Lays out the optional info banner, a 16dp gap and a scrolling list of available fleets.
 */
@Composable
fun FleetListBodySuccess(
    ui: MRTFleetListPageBodyUI,
    onFleetSelected: (MRTFleetItemWidget) -> Unit,
    modifier: Modifier = Modifier,
    screenName: String = "",
    selectEvent: String = "",
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner is skipped when its text is empty, but its wrapping column still adds
            // 16dp of top padding.
            if (ui.fleetList.ui.infoBanner.isNotEmpty()) {
                MRTInfoBannerWidget(
                    banner = MRTInfoBanner(text = ui.fleetList.ui.infoBanner),
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // weight(1f) gives the list the height left in the column after the banner and the spacer,
        // so it scrolls inside the panel.
        LazyColumn(
            modifier = Modifier.fillMaxSize().weight(1f),
        ) {
            // Keys let item state follow a fleet when the list changes. LazyColumn requires keys
            // to be unique, so two fleets with the same fleetId would fail at runtime.
            items(
                items = ui.fleetList.ui.availableFleets,
                key = { it.data.fleet.fleetId },
            ) { fleet ->
                MRTFleetItemWidget(
                    fleet = fleet,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onFleetSelected(fleet) },
                    tagName = selectEvent,
                    tagValue = screenName,
                )
            }

            // The trailing gap keeps the last card clear of the bottom edge.
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

/**
 * Shows the title, an optional description and an optional learn-more label aligned to the end.
 */
@Composable
fun FleetListHeaderSection(
    header: MRTFleetListPageHeader?,
    description: String? = null,
    onLearnMore: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // A null header hides the whole section, including any description.
    if (header == null) return

    Row(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column fill the row while the learn-more label keeps its
        // natural width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MRTFleetListHeaderWidget(
                title = header.title,
            )

            // Both null and empty descriptions are skipped, so no blank line is added.
            if (!description.isNullOrEmpty()) {
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // An empty label hides the link completely. The click area is the text itself, with 8dp
        // padding from the title column.
        if (header.learnMoreLabel.isNotEmpty()) {
            MUITextBold(
                text = header.learnMoreLabel,
                modifier = Modifier.padding(start = 8.dp).clickable { onLearnMore() },
                color = bluebirdBlue,
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * Stacks count placeholders in the caller's column after an 8dp gap. A count of zero or less draws
 * only the gap.
 */
@Composable
fun FleetListShimmer(count: Int = 7) {
    Spacer(Modifier.height(8.dp))
    repeat(count) {
        MRTFleetShimmerWidget()
    }
}
