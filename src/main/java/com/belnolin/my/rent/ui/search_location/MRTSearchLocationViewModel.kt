/*
 * Drives a location search screen by keeping one UI state flow for the view and a channel of
 * one-time side effects for navigation and sheets. initPage must run first: it stores the page
 * request that loadHistory passes to MRTSearchLocationFeature, whose callbacks fill the state.
 * Typed queries go through a debounced flow into performSearch. History loading and searching
 * share one searchJob, so starting either cancels the coroutine of the one before. Every list
 * result goes through updateListResults, and selections and clicks turn the feature's callbacks
 * into side effects.
 */
package com.belnolin.my.rent.ui.search_location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationEvent
import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationSideEffect
import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationUiState
import com.belnolin.my.sdk.rent.search_location.feature.MRTSearchLocationFeature
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListWidget

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTSearchLocationViewModel : ViewModel() {

    // UI State
    private val _uiState = MutableStateFlow(MRTSearchLocationUiState())
    val uiState: StateFlow<MRTSearchLocationUiState> = _uiState.asStateFlow()

    // Side Effects
    private val _sideEffect = Channel<MRTSearchLocationSideEffect>()
    /**
     * The channel has no buffer, so each send suspends until a collector takes the effect. With
     * receiveAsFlow, each effect goes to one collector only and is not replayed.
     */
    internal val sideEffect = _sideEffect.receiveAsFlow()

    // Job of the running history load or search
    private var searchJob: Job? = null

    // Flow for search query with debounce
    private val searchQueryFlow = MutableStateFlow("")

    // Cached page request (stored during initialization)
    private var cachedPageRequest: MRTSearchLocationPageRequest? = null

    /**
     * The debounce pipeline starts when the ViewModel is built and runs in viewModelScope, so it
     * lasts until the ViewModel is cleared.
     */
    init {
        // Setup debounced search
        setupSearchDebounce()
    }

    private fun setupSearchDebounce() {
        // drop(1) skips the StateFlow's initial empty value, so building the ViewModel starts no
        // search. debounce waits for 300 ms of no typing. distinctUntilChanged skips a query equal
        // to the last one emitted. For example, "ab", a pause, then "abc" and back to "ab" within
        // 300 ms emits "ab" again, which is dropped.
        searchQueryFlow
            .drop(1)
            .debounce(300)
            .distinctUntilChanged()
            .onEach { query ->
                performSearch(query)
            }
            .launchIn(viewModelScope)
    }

    // ==================== Page Initialization ====================

    fun initPage(pageRequest: MRTSearchLocationPageRequest) {
        // Stored before loadHistory because loadHistory reads it, and a later RefreshData event
        // reuses it.
        cachedPageRequest = pageRequest
        loadHistory()
    }

    // ==================== Event Handlers ====================

    internal fun onEvent(event: MRTSearchLocationEvent) {
        when (event) {
            is MRTSearchLocationEvent.SearchQueryChanged -> handleSearchQueryChange(event.query)
            is MRTSearchLocationEvent.SelectLocation -> handleLocationSelection(event.item)
            is MRTSearchLocationEvent.ClearSearch -> handleClearSearch()
            is MRTSearchLocationEvent.RefreshData -> loadHistory()
            is MRTSearchLocationEvent.BackClick -> handleBackClick()
            is MRTSearchLocationEvent.SetOnMapClick -> handleSetOnMapClick()
            is MRTSearchLocationEvent.ContinueClick -> handleContinueClick()
        }
    }

    fun loadHistory() {
        // A load or search still running is cancelled, so its results cannot overwrite the history
        // shown next.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            // If initPage has not set a request, the coroutine ends here without calling the
            // feature.
            val pageRequest = cachedPageRequest ?: return@launch

            // The toolbar callback updates only the toolbar. The body callback clears loading,
            // copies the field texts and the continue button settings, and then passes the list
            // on.
            MRTSearchLocationFeature.onPageInit(
                pageRequest,
                { toolbarWidget ->
                    _uiState.update { it.copy(toolbar = toolbarWidget) }
                },
                { body ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            searchKeyword = body.ui.searchField,
                            searchPlaceholder = body.ui.placeholder,
                            continueButtonLabel = body.ui.continueButton,
                            showContinueButton = body.ui.continueButtonVisibility
                        )
                    }
                    // Update list after page is initialized
                    updateListResults(body.ui.list)
                }
            )
        }
    }

    private fun handleSearchQueryChange(query: String) {
        // The raw value feeds the debounce pipeline. The keyword in the state is set at once, so
        // the field shows each keystroke before any search runs.
        searchQueryFlow.value = query
        _uiState.update { it.copy(searchKeyword = query) }
    }

    /**
     * Clearing skips the debounce and searches for the empty query at once.
     */
    private fun handleClearSearch() {
        searchQueryFlow.value = ""
        _uiState.update { it.copy(searchKeyword = "") }
        performSearch("")
    }

    private fun performSearch(query: String) {
        // Update widget's search field
        try {
            // Writes the query into the feature's page widget. Any exception here is ignored, so
            // the search still runs.
            MRTSearchLocationFeature.page.ui.body.ui.searchField = query
        } catch (_: Exception) {
        }

        searchJob?.cancel()
        // Uses the same searchJob as loadHistory, so a new search also cancels a history load that
        // is still running.
        searchJob = viewModelScope.launch {
            // The first two callbacks set and clear the loading flag, and the third one hands over
            // the result list.
            MRTSearchLocationFeature.onSearch(
                query,
                {
                    _uiState.update { it.copy(isLoading = true) }
                },
                {
                    _uiState.update { it.copy(isLoading = false) }
                },
                { listWidget ->
                    updateListResults(listWidget)
                }
            )
        }
    }

    /**
     * Checks the sections in a fixed order: history result, history not found, search result,
     * search not found. Only the first visible one is used, so if both historyResult and
     * searchResult are visible, the history is shown. If none is visible, the state is left as it
     * was.
     */
    fun updateListResults(listWidget: MRTSearchLocationListWidget) {
        when {
            listWidget.ui.historyResult.data.isVisible -> {
                _uiState.update { state ->
                    state.copy(
                        locationItems = listWidget.ui.historyResult.ui.items,
                        sectionTitle = listWidget.ui.historyResult.ui.title,
                        showNoHistory = false,
                        showNotFound = false
                    )
                }
            }
            // The empty-history case clears the items and the title and shows only the no-history
            // texts from the widget.
            listWidget.ui.historyNotFound.data.isVisible -> {
                _uiState.update { state ->
                    state.copy(
                        locationItems = emptyList(),
                        sectionTitle = "",
                        showNoHistory = true,
                        noHistoryTitle = listWidget.ui.historyNotFound.ui.title,
                        noHistoryMessage = listWidget.ui.historyNotFound.ui.description,
                        showNotFound = false
                    )
                }
            }
            // Search results show no section title, unlike history results.
            listWidget.ui.searchResult.data.isVisible -> {
                _uiState.update { state ->
                    state.copy(
                        locationItems = listWidget.ui.searchResult.ui.items,
                        sectionTitle = "",
                        showNoHistory = false,
                        showNotFound = false
                    )
                }
            }
            // notFoundTitle and notFoundMessage are set only here. In the other cases only the
            // showNotFound flag hides them.
            listWidget.ui.searchNotFound.data.isVisible -> {
                _uiState.update { state ->
                    state.copy(
                        locationItems = emptyList(),
                        sectionTitle = "",
                        showNotFound = true,
                        notFoundTitle = listWidget.ui.searchNotFound.ui.title,
                        notFoundMessage = listWidget.ui.searchNotFound.ui.description,
                        showNoHistory = false
                    )
                }
            }
        }
    }

    /**
     * The loading callbacks wrap the selection call. Each of the three outcomes, which are outside
     * the operational area, an expired preorder session, or a chosen place, sends a different side
     * effect. Each send runs in its own coroutine because the channel suspends until the effect is
     * collected.
     */
    fun handleLocationSelection(item: MRTSearchLocationItemWidget) {
        viewModelScope.launch {
            MRTSearchLocationFeature.onLocationSelected(
                item,
                {
                    _uiState.update { it.copy(isLoading = true) }
                },
                {
                    _uiState.update { it.copy(isLoading = false) }
                },
                { errorSheet ->
                    viewModelScope.launch {
                        _sideEffect.send(
                            MRTSearchLocationSideEffect.ShowOutsideOperationalAreaSheet(
                                errorSheet
                            )
                        )
                    }
                },
                { preOrderSheet ->
                    viewModelScope.launch {
                        _sideEffect.send(
                            MRTSearchLocationSideEffect.ShowPreorderSessionExpiredSheet(
                                preOrderSheet
                            )
                        )
                    }
                },
                { placeDetail ->
                    viewModelScope.launch {
                        _sideEffect.send(
                            MRTSearchLocationSideEffect.LocationSelected(
                                placeDetail
                            )
                        )
                    }
                }
            )
        }
    }

    private fun handleBackClick() {
        viewModelScope.launch {
            // Going back needs no call to the feature, so the effect is sent directly.
            _sideEffect.send(MRTSearchLocationSideEffect.NavigateBack)
        }
    }

    private fun handleSetOnMapClick() {
        viewModelScope.launch {
            // The value the feature gives to this callback is passed unchanged into
            // NavigateToSetOnMap.
            MRTSearchLocationFeature.onPlacePickerClick {
                viewModelScope.launch {
                    _sideEffect.send(
                        MRTSearchLocationSideEffect.NavigateToSetOnMap(
                            it
                        )
                    )
                }
            }
        }
    }

    private fun handleContinueClick() {
        viewModelScope.launch {
            // NavigateContinue is sent only when the feature calls this callback.
            MRTSearchLocationFeature.onContinueClick {
                viewModelScope.launch {
                    _sideEffect.send(MRTSearchLocationSideEffect.NavigateContinue)
                }
            }
        }
    }
}
