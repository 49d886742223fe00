/*
 * Shows a location search screen whose state and list come from an injected
 * MRTSearchAreaViewModel: the screen collects its uiState flow, registers the "rent_location"
 * screen name once, initializes the ViewModel only when a request is given, and turns side effects
 * into the caller's navigation callbacks. MRTSearchAreaContent keeps its own copy of the query so
 * typing shows at once, sends each change to the ViewModel as an event, and copies searchKeyword
 * back whenever the state changes it. Below the search field, one body is chosen in a fixed order:
 * error, loading shimmer, not-found, area list, or nothing. The area list gives each row a stable
 * key and an analytics tag built from the place id, falling back to the row index.
 */
package com.belnolin.my.rent.ui.search_area

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.rent.ui.search_area.components.MRTAreaListItemWidget
import com.belnolin.my.rent.ui.search_area.components.MRTEmptyAreaStateWidget
import com.belnolin.my.rent.ui.search_area.components.MRTSearchAreaShimmerWidget
import com.belnolin.my.rent.ui.search_area.components.MRTSearchFieldWidget
import com.belnolin.my.rent.ui.search_area.state.MRTSearchAreaEvent
import com.belnolin.my.rent.ui.search_area.state.MRTSearchAreaSideEffect
import com.belnolin.my.rent.ui.search_area.state.MRTSearchAreaUiState
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.grayF8F8F8
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.graySubtitle

import io.evdezo.compose.ScreenUI
import io.evdezo.compose.SmtCompose

import org.koin.androidx.compose.koinViewModel

/**
 * MRTSearchAreaScreen - Screen composable
 *
 * @param request Optional pre-built MRTSearchAreaPageRequest
 * @param onNavigateBack Callback when back button is pressed
 * @param onLocationSelected Callback when user selects a location
 * @param viewModel Screen ViewModel
 *
 * - Composable triggers ViewModel function only (initializeWithRequest)
 * - Screen collects state and side effects
 *
 * Usage examples:
 *
 * MRTSearchAreaScreen(
 *     request = null,  // No pre-built request
 *     onNavigateBack = { ... },
 *     onLocationSelected = { place -> ... }
 * )
 *
 * MRTSearchAreaScreen(request = myPrebuiltRequest, ...)
 *
 * @see MRTSearchAreaViewModel.initializeWithRequest for ViewModel initialization
 */
@Composable
fun MRTSearchAreaScreen(
    request: com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest? = null,
    onNavigateBack: () -> Unit,
    onLocationSelected: (com.belnolin.my.sdk.rent.common.domain.model.MRTPlace) -> Unit,
    viewModel: MRTSearchAreaViewModel = koinViewModel()
) {
    // Collect UI state
    val state by viewModel.uiState.collectAsState()
    // Remembered so the same host survives recomposition; it is handed to the Scaffold's
    // SnackbarHost through MRTSearchAreaContent.
    val snackbarHostState = remember { SnackbarHostState() }

    // Evdezo: Screen start tracking
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the screen enters composition; this name must
        // equal the smtScreenName passed to the list further down, or item events attach to a
        // different screen.
        SmtCompose.setScreenName("rent_location", ScreenUI.COMPOSE_UI)
    }

    // Initialize ViewModel with request (if provided)
    androidx.compose.runtime.LaunchedEffect(request) {
        // Keyed on request, so it runs again only when a different (unequal) request is passed; a
        // null request skips initialization and leaves the ViewModel's current state in place.
        request?.let {
            println("🔍 MRTSearchAreaScreen: Initializing with request - selectedArea = ${it.selectedArea?.data?.takeName()}")
            viewModel.initializeWithRequest(it)
        }
    }

    // Handle side effects
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // Collects for as long as the screen stays in composition, and the Unit key means the
        // collector is not restarted on recomposition; LocationSelected forwards its place,
        // NavigateBack calls the back callback.
        viewModel.sideEffect.collect { sideEffect ->
            when (sideEffect) {
                is MRTSearchAreaSideEffect.LocationSelected -> onLocationSelected(sideEffect.place)
                is MRTSearchAreaSideEffect.NavigateBack -> onNavigateBack()
            }
        }
    }

    // Render content
    MRTSearchAreaContent(
        uiState = state,
        onEvent = viewModel::onEvent,
        snackbarHostState = snackbarHostState
    )
}

/**
 * MRTSearchAreaContent - Main content composable
 *
 * Keeps the search query in local state.
 */
@Composable
fun MRTSearchAreaContent(
    uiState: MRTSearchAreaUiState,
    onEvent: (MRTSearchAreaEvent) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    modifier: Modifier = Modifier,
) {
    // Local search query state
    var searchQuery by remember { mutableStateOf("") }

    // Sync local query from ViewModel state
    androidx.compose.runtime.LaunchedEffect(uiState.searchKeyword) {
        // Keyed on searchKeyword, so it runs only when the ViewModel's keyword changes. Typing
        // "ja" sets local "ja" first; when the state then reports "ja" the write changes nothing,
        // but if the ViewModel sets the keyword to something else, that value overwrites the
        // field.
        searchQuery = uiState.searchKeyword
    }

    // Used when toolbar, its ui, or the title is null.
    val title = uiState.toolbar?.ui?.title ?: "Rent Location"

    // The Scaffold's paddingValues are applied to the inner Column so content does not sit under
    // the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            MRTTopAppBar(
                title = title,
                onBackClick = { onEvent(MRTSearchAreaEvent.NavigateBack) }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundLight)
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Search bar with shadow
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(elevation = 2.dp)
                    .background(backgroundLight),
                contentAlignment = Alignment.TopStart
            ) {
                // The field shows the local searchQuery rather than uiState.searchKeyword, so
                // edits appear before the ViewModel reacts.
                MRTSearchFieldWidget(
                    searchQuery = searchQuery,
                    onSearchQueryChange = { query ->
                        // Update local state first (immediate UI update)
                        searchQuery = query
                        // Then inform ViewModel
                        onEvent(MRTSearchAreaEvent.UpdateSearchQuery(query))
                    },
                    onClearSearch = {
                        // Clear local state immediately
                        searchQuery = ""
                        // Inform ViewModel
                        onEvent(MRTSearchAreaEvent.ClearSearch)
                    },
                    placeholder = uiState.searchPlaceholder,
                    isTransparent = true,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )
            }

            // Render based on state
            uiState.error?.let { error ->
                MRTSearchAreaErrorContent(
                    message = error,
                    onRefresh = { onEvent(MRTSearchAreaEvent.RefreshData) }
                )
            } ?: run {
                // Reached only when error is null; the branch order sets priority, so with
                // isLoading true and a non-empty list, the shimmer is shown and the list is not.
                when {
                    uiState.isLoading -> {
                        MRTSearchAreaShimmerWidget(title = uiState.shimmerTitle)
                    }

                    // Checked before the list, so showNotFound wins even when areaItems still
                    // holds entries.
                    uiState.showNotFound -> {
                        MRTEmptyAreaStateWidget(
                            title = uiState.notFoundTitle,
                            message = uiState.notFoundMessage
                        )
                    }

                    // An empty list with no loading, error or not-found flag falls through to the
                    // else branch and shows nothing below the search field.
                    uiState.areaItems.isNotEmpty() -> {
                        // The screen name must match the one registered with Evdezo when the
                        // screen starts, so that item events attach to this screen.
                        MRTSearchAreaSuccessContent(
                            title = uiState.sectionTitle,
                            areaItems = uiState.areaItems,
                            onEvent = onEvent,
                            smtScreenName = "rent_location",
                            smtItemTag = "popular_location"
                        )
                    }

                    else -> {
                        // Empty state - show nothing
                    }
                }
            }
        }
    }
}

/**
 * MRTSearchAreaErrorContent - Error state UI
 */
@Composable
fun MRTSearchAreaErrorContent(
    message: String,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the space left below the search field and centers the message in it.
    androidx.compose.foundation.layout.Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                color = androidx.compose.ui.graphics.Color.Red,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * MRTSearchAreaSuccessContent - Success state with area list
 */
@Composable
fun MRTSearchAreaSuccessContent(
    title: String,
    areaItems: List<com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidget>,
    onEvent: (MRTSearchAreaEvent) -> Unit,
    modifier: Modifier = Modifier,
    smtScreenName: String = "",
    smtItemTag: String = ""
) {
    // The caller's modifier goes on this Column, while the LazyColumn below takes no modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section title
        if (title.isNotEmpty()) {
            // The header is drawn only for a non-empty title, at a fixed 40dp height with the text
            // inset 16dp.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(grayF8F8F8)
                    .height(40.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp),
                    color = graySubtitle,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            }
        }

        // Area list
        androidx.compose.foundation.lazy.LazyColumn(
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Keys fall back to the row index when a place id is blank, for example a blank id at
            // index 3 gives "index_3"; LazyColumn keys must be unique, so two non-blank equal ids
            // in one list would clash.
            itemsIndexed(
                items = areaItems,
                key = { index, item -> item.data.place.data.id.ifBlank { "index_$index" } }
            ) { index, item ->
                val hasSubitems = item.ui.items.isNotEmpty()

                // A row tap and a sub-item tap both send SelectLocation, with the tapped row or
                // sub-item; the tag joins the prefix and the same key, for example
                // "popular_location_index_2" for a blank id at index 2.
                MRTAreaListItemWidget(
                    item = item,
                    onClick = {
                        onEvent(MRTSearchAreaEvent.SelectLocation(item))
                    },
                    onSubItemClick = { subItem ->
                        // Handle subitem selection - same as parent
                        onEvent(MRTSearchAreaEvent.SelectLocation(subItem))
                    },
                    hasSubitem = hasSubitems,
                    // Evdezo SMT params - pass itemTag with unique ID
                    smtScreenName = smtScreenName,
                    smtItemTag = "${smtItemTag}_${item.data.place.data.id.ifBlank { "index_$index" }}"
                )

                // Add divider between items
                if (index < areaItems.size - 1) {
                    // Drawn after every row except the last: with three items, index 0 and 1 get a
                    // divider and index 2 does not; it is inset 52dp from the start.
                    androidx.compose.material3.Divider(
                        modifier = Modifier.padding(start = 52.dp),
                        thickness = 1.dp,
                        color = grayLight
                    )
                }
            }
        }
    }
}
