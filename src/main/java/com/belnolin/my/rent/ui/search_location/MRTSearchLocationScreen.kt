/*
 * Compose screen where the user searches for and picks a pickup or drop-off location.
 * MRTSearchLocationScreen gets the view model, passes the page request to initPage, and collects
 * its side effects into a collector. That collector handles navigation, selection, snackbars and
 * the outside-operational-area sheet. State flows down to the stateless MRTSearchLocationContent,
 * and each user action goes back up as an MRTSearchLocationEvent through onEvent. Below the search
 * bar, the content shows one panel chosen by priority: error, loading shimmer, not found, no
 * history, then the location list.
 */
package com.belnolin.my.rent.ui.search_location

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.MRTActionButton
import com.belnolin.my.rent.components.MRTBackButton
import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.rent.ui.outside_operational_area.MRTOutsideOperationalAreaBottomSheet
import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationEvent
import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationUiState
import com.belnolin.my.rent.ui.search_location.widgets.MRTLocationItemWidget
import androidx.compose.material3.HorizontalDivider
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.rent.ui.search_location.widgets.MRTLocationNoHistoryWidget
import com.belnolin.my.rent.ui.search_location.widgets.MRTLocationNotFoundWidget
import com.belnolin.my.rent.ui.search_location.widgets.MRTLocationSearchBarWidget
import com.belnolin.my.rent.ui.search_location.widgets.MRTLocationShimmerWidget
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.error
import com.belnolin.my.ui.theme.grayF8F8F8
import com.belnolin.my.ui.theme.graySubtitle
import io.evdezo.compose.ScreenUI
import io.evdezo.compose.SmtCompose
import io.evdezo.compose.smtTag
import org.koin.compose.viewmodel.koinViewModel

/**
 * Stateful entry point that wires the view model to the stateless content and hosts the
 * outside-operational-area bottom sheet; the three callbacks are invoked only from the side-effect
 * collector.
 */
@Composable
fun MRTSearchLocationScreen(
    request: MRTSearchLocationPageRequest?,
    onNavigateBack: (placeType: MPLPlaceType) -> Unit,
    onLocationSelected: (selectedPlace: MRTPlace) -> Unit,
    onNavigateToSetOnMap: (request: MRTPlacePickerPageRequest) -> Unit,
    model: MRTSearchLocationViewModel = koinViewModel(),
) {
    // Each new uiState emission recomposes the screen and the content below.
    val state by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Shared with the side-effect collector, which can set it; while it is non-null the bottom
    // sheet at the end of this function is shown.
    val outsideAreaRequest = remember { mutableStateOf<MRTDialogSheetRequest?>(null) }
    // A null request falls back to PICKUP, so the title, analytics names and tags all use the
    // pickup variants.
    val placeType = request?.placeType ?: MPLPlaceType.PICKUP

    val screenName = if (placeType == MPLPlaceType.PICKUP) {
        "choose_rent_pickup_address"
    } else {
        "choose_rent_dropoff_address"
    }
    // Keyed on placeType, so the screen name is reported once per place type rather than on every
    // recomposition.
    LaunchedEffect(placeType) {
        SmtCompose.setScreenName(screenName, ScreenUI.COMPOSE_UI)
    }

    // Reruns whenever a different request instance arrives; with a null request initPage is never
    // called, and the view model keeps whatever state it already had.
    LaunchedEffect(request) {
        if (request != null) model.initPage(request)
    }

    // Keyed on Unit, so collection starts once and lasts while the screen stays in composition.
    // The callbacks and placeType passed to the collector are the ones captured at that first
    // launch.
    LaunchedEffect(Unit) {
        model.sideEffect.collect(
            MRTSearchLocationSideEffectCollector(
                onLocationSelected = onLocationSelected,
                snackbarHostState = snackbarHostState,
                onNavigateBack = onNavigateBack,
                placeType = placeType,
                onNavigateToSetOnMap = onNavigateToSetOnMap,
                outsideOperationalAreaRequest = outsideAreaRequest,
            ),
        )
    }

    // model::onEvent is the only path from UI interactions to the view model.
    MRTSearchLocationContent(
        uiState = state,
        placeType = placeType,
        onEvent = model::onEvent,
        snackbarHostState = snackbarHostState,
    )

    // Both sheet callbacks reset the request to null, which removes the sheet on the next
    // recomposition.
    outsideAreaRequest.value?.let { dialogRequest ->
        MRTOutsideOperationalAreaBottomSheet(
            dialogRequest,
            true,
            { outsideAreaRequest.value = null },
            { outsideAreaRequest.value = null },
        )
    }
}

// ── Stateless Content ─────────────────────────────────────────────────────────

/**
 * Stateless root content for Search Location.
 */
@Composable
internal fun MRTSearchLocationContent(
    uiState: MRTSearchLocationUiState,
    placeType: MPLPlaceType,
    onEvent: (MRTSearchLocationEvent) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    modifier: Modifier = Modifier,
) {
    // Local copy of the search text, so the field updates on each keystroke without waiting for
    // the state round trip.
    val searchQuery = remember { mutableStateOf("") }
    // Keyed on the state keyword, so the local text is overwritten only when the view model's
    // keyword actually changes, for example when it restores or clears a query. Ordinary typing is
    // not reset.
    LaunchedEffect(uiState.searchKeyword) {
        searchQuery.value = uiState.searchKeyword
    }

    // Falls back to the place-type title when the toolbar, its ui or its title is null.
    val toolbarTitle = uiState.toolbar?.ui?.title ?: placeType.toScreenTitle()
    val rightButtonText = uiState.toolbar?.ui?.rightButton ?: "Set on map"

    val isPickup = placeType == MPLPlaceType.PICKUP
    // Same strings as the screen name reported above, used here as the screen part of each smtTag.
    val screenId = if (isPickup) "choose_rent_pickup_address" else "choose_rent_dropoff_address"
    val setLocBtnId = if (isPickup) "set_pick_up_location_btn" else "set_drop_off_location_btn"
    val selectLocId = if (isPickup) "select_pickup_address" else "select_drop_off_address"

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        topBar = {
            MRTTopAppBar(
                title = toolbarTitle,
                navigationIcon = {
                    MRTBackButton(onClick = { onEvent(MRTSearchLocationEvent.BackClick) })
                },
                actions = {
                    MRTActionButton(
                        text = rightButtonText,
                        iconResId = R.drawable.ic_set_on_map,
                        onClick = { onEvent(MRTSearchLocationEvent.SetOnMapClick) },
                        modifier = Modifier.smtTag(screenId, setLocBtnId)
                    )
                },
            )
        },
        bottomBar = {
            if (uiState.showContinueButton) {
                // Rendered only while the state asks for it; its label comes from
                // continueButtonLabel, and a click sends ContinueClick.
                OutlinedButton(
                    onClick = { onEvent(MRTSearchLocationEvent.ContinueClick) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = bluebirdBlue),
                    border = BorderStroke(1.dp, bluebirdBlue),
                ) {
                    Text(text = uiState.continueButtonLabel, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                }
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundLight)
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(2.dp)
                    .background(backgroundLight),
            ) {
                // Both callbacks update the local text first and then send the event, so the field
                // and the view model see the same value.
                MRTLocationSearchBarWidget(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    searchQuery = searchQuery.value,
                    placeholder = uiState.searchPlaceholder,
                    onSearchKeywordChanged = {
                        searchQuery.value = it
                        onEvent(MRTSearchLocationEvent.SearchQueryChanged(it))
                    },
                    onClearText = {
                        searchQuery.value = ""
                        onEvent(MRTSearchLocationEvent.ClearSearch)
                    },
                    placeType = placeType,
                )
            }

            when {
                // Branches are checked in order and only the first true one renders, so an error
                // hides loading, and loading hides not-found and no-history. If no flag is set and
                // the list is empty, nothing appears below the search bar.
                uiState.error != null -> {
                    // The null check above was made on the same uiState snapshot, so the forced
                    // unwrap reads the message that was just tested.
                    MRTSearchLocationErrorContent(
                        message = uiState.error!!,
                        onRetry = { onEvent(MRTSearchLocationEvent.RefreshData) },
                    )
                }

                // Shimmer is shown only when there is no error, using the state's shimmerTitle.
                uiState.isLoading -> {
                    MRTLocationShimmerWidget(title = uiState.shimmerTitle)
                }

                // Not-found takes priority over no-history and over any items still in the list.
                uiState.showNotFound -> {
                    MRTLocationNotFoundWidget(
                        locationType = uiState.notFoundTitle,
                        errorMessage = uiState.notFoundMessage,
                    )
                }

                uiState.showNoHistory -> {
                    MRTLocationNoHistoryWidget(
                        locationType = uiState.noHistoryTitle,
                        availabilityMessage = uiState.noHistoryMessage,
                    )
                }

                // The list is shown only when no earlier branch matched and there is at least one
                // item; clicks are sent as SelectLocation with the tapped widget.
                uiState.locationItems.isNotEmpty() -> {
                    MRTSearchLocationListContent(
                        sectionTitle = uiState.sectionTitle,
                        locationItems = uiState.locationItems,
                        onItemClick = { item ->
                            onEvent(MRTSearchLocationEvent.SelectLocation(item))
                        },
                        tag = screenId,
                        itemTag = selectLocId
                    )
                }
            }
        }
    }
}

// ── State-specific widgets & Lists ────────────────────────────────────────────

/**
 * Error view showing the given message centered on the screen.
 */
@Composable
private fun MRTSearchLocationErrorContent(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fills the available space and centres the message in error colour above a retry button.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            MUITextMedium(text = message, color = error)
            // Retry sends RefreshData through the onRetry lambda given by the caller.
            OutlinedButton(onClick = onRetry) {
                Text(text = "Retry")
            }
        }
    }
}

/**
 * Renders the location section header and scrollable list of locations.
 *
 * Each row is delegated to [MRTSearchLocationListItem].
 */
@Composable
private fun MRTSearchLocationListContent(
    sectionTitle: String,
    locationItems: List<MRTSearchLocationItemWidget>,
    onItemClick: (MRTSearchLocationItemWidget) -> Unit,
    modifier: Modifier = Modifier,
    tag: String = "",
    itemTag: String = "",
) {
    // The header row and the list are stacked, so only the LazyColumn scrolls and the header stays
    // fixed above it.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        // Section header
        if (sectionTitle.isNotEmpty()) {
            // A fixed 40dp grey header, drawn only for a non-empty section title.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(grayF8F8F8)
                    .height(40.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = sectionTitle,
                    modifier = Modifier.padding(start = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = graySubtitle,
                    lineHeight = 24.sp,
                )
            }
        }

        // Scrollable item list; blank place ids fall back to an index-based key
        LazyColumn(verticalArrangement = Arrangement.spacedBy(0.dp)) {
            // LazyColumn keys must be unique, so non-blank place ids must be distinct across the
            // list. An item at index 3 with a blank id gets the key "index_3".
            itemsIndexed(
                locationItems,
                key = { index, item -> item.data.place.data.id.ifBlank { "index_$index" } }
            ) { index, item ->
                MRTSearchLocationListItem(
                    item = item,
                    onItemClick = onItemClick,
                    tag = tag,
                    itemTag = itemTag,
                )
            }
        }
    }
}

/**
 * One row of the location list: the place and its sub-places, both picked through [onItemClick],
 * then a divider. The row's Evdezo tag is [itemTag] followed by the place id.
 */
@Composable
private fun MRTSearchLocationListItem(
    item: MRTSearchLocationItemWidget,
    onItemClick: (MRTSearchLocationItemWidget) -> Unit,
    tag: String,
    itemTag: String,
) {
    // Selecting a search result and clicking the item both go to the same onItemClick. isLastItem
    // is true when the widget has no sub-items. For itemTag "select_pickup_address" and place id
    // "p1", the tag is "select_pickup_address_p1".
    MRTLocationItemWidget(
        widget = item,
        onSearchResultItemSelected = onItemClick,
        onItemClick = onItemClick,
        isLastItem = item.ui.items.isEmpty(),
        smtScreenName = tag,
        smtItemTag = "${itemTag}_${item.data.place.data.id}",
    )
    // The divider is inset 52dp from the start and runs to the end of the row, drawn after every
    // item including the last.
    HorizontalDivider(
        modifier = Modifier.padding(start = 52.dp),
        thickness = 1.dp,
        color = grayLight,
    )
}
