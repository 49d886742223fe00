package com.belnolin.my.rent.ui.search_area

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.rent.ui.search_area.state.MRTSearchAreaEvent
import com.belnolin.my.rent.ui.search_area.state.MRTSearchAreaSideEffect
import com.belnolin.my.rent.ui.search_area.state.MRTSearchAreaUiState
import com.belnolin.my.sdk.rent.search_area.feature.MRTSearchAreaFeature
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidget
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaListWidget

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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

class MRTSearchAreaViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(MRTSearchAreaUiState())
    val uiState: StateFlow<MRTSearchAreaUiState> = _uiState.asStateFlow()

    /**
     * Default capacity is rendezvous, so each send suspends until a collector takes the effect,
     * and each effect reaches only one collector.
     */
    private val _sideEffect = Channel<MRTSearchAreaSideEffect>()
    val sideEffect = _sideEffect.receiveAsFlow()

    private val searchQueryFlow = MutableStateFlow("")
    private var searchJob: Job? = null

    init {
        // This runs after the property initializers above it, so searchQueryFlow already exists;
        // moving this block above that declaration would read it before it is set.
        setupSearchDebounce()
    }

    /**
     * Initialize ViewModel with request from page
     * - Calls page handler for request forwarding
     * - Uses handler callbacks to update UI state
     *
     * @param request Page request containing selected location (or null)
     */
    fun initializeWithRequest(request: com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest) {
        viewModelScope.launch {
            // This name is used only in the log line below.
            val selectedLocationPlaceName = request.selectedArea?.data?.takeName()
            println("🔍 MRTSearchAreaViewModel: initializeWithRequest - selerent_location_selectctedArea = $selectedLocationPlaceName")
            
            // Set loading state immediately
            _uiState.update { it.copy(isLoading = true, error = null) }

            // Call page handler - delegates to feature handler
            MRTSearchAreaFeature.onPageInit(
                request,
                { toolbar ->
                    _uiState.update { it.copy(toolbar = toolbar) }
                },
                { body ->
                    // Update UI state with response data
                    _uiState.update { currentState ->
                        currentState.copy(
                            searchKeyword = body.ui.searchField,
                            searchPlaceholder = body.ui.placeholder,
                            isLoading = false
                        )
                    }
                    // isLoading is cleared in the update just above. updateSearchResults never
                    // touches it.
                    updateSearchResults(body.ui.list)
                },
                { }
            )
        }
    }

    /**
     * Handle search query change with debouncing
     *
     * Delegates to performSearch() with the debounced query.
     */
    fun setupSearchDebounce() {
        // drop(1) skips the StateFlow's initial "". distinctUntilChanged sits after debounce, so a
        // query that settles back on the last searched value is not searched again.
        searchQueryFlow
            .drop(1) // Skip initial empty value
            .debounce(100) // 100ms debounce
            .distinctUntilChanged()
            .onEach { query ->
                performSearch(query)
            }
            .launchIn(viewModelScope)
    }
    
    /**
     * Reset search to initial state (no search query)
     */
    fun resetSearch() {
        viewModelScope.launch {
            // Search with empty query
            performSearch("")
        }
    }

    /**
     * Handle user events
     */
    fun onEvent(event: MRTSearchAreaEvent) {
        when (event) {
            is MRTSearchAreaEvent.UpdateSearchQuery -> {
                // StateFlow ignores a value equal to the current one, so retyping the same query
                // emits nothing.
                searchQueryFlow.value = event.query
            }
            is MRTSearchAreaEvent.SelectLocation -> {
                handleLocationSelection(event.item)
            }
            is MRTSearchAreaEvent.ClearSearch -> {
                // This "" also reaches the debounced flow, which can call performSearch("") after
                // resetSearch does. Each call cancels the previous job, so only the later search
                // job stays active.
                searchQueryFlow.value = ""
                // Reset UI state when clearing search
                resetSearch()
            }
            is MRTSearchAreaEvent.RefreshData -> {
                // RefreshData is not used here; initializeWithRequest loads the page
                println("🔍 MRTSearchAreaViewModel: RefreshData event ignored (use initializeWithRequest)")
            }
            is MRTSearchAreaEvent.NavigateBack -> {
                viewModelScope.launch {
                    _sideEffect.send(MRTSearchAreaSideEffect.NavigateBack)
                }
            }
        }
    }

    /**
     * Perform search operation
     *
     * Delegates to MRTSearchAreaFeature.onSearch() with the query.
     */
    fun performSearch(query: String) {
        // Cancel any existing search job
        searchJob?.cancel()

        // Cancelling before relaunching keeps at most one search job held in searchJob.
        searchJob = viewModelScope.launch {
            MRTSearchAreaFeature.onSearch(
                query,
                {
                    _uiState.update { currentState ->
                        currentState.copy(isLoading = true)
                    }
                },
                {
                    _uiState.update { currentState ->
                        currentState.copy(isLoading = false)
                    }
                },
                { },
                { listWidget ->
                    // Update UI with new list (could be initial, search result, or reset)
                    updateSearchResults(listWidget)
                }
            )
        }
    }

    /**
     * Update search results based on ListWidget type
     */
    fun updateSearchResults(listWidget: MRTSearchAreaListWidget) {
        // Order decides precedence: if several widgets are visible, the first match wins. If none
        // is visible, the state is left unchanged.
        when {
            // Check if it's PopularResult
            listWidget.ui.popularResult.data.isVisible -> {
                _uiState.update { currentState ->
                    currentState.copy(
                        areaItems = listWidget.ui.popularResult.ui.items,
                        showNotFound = false,
                        sectionTitle = listWidget.ui.popularResult.ui.title
                    )
                }
            }
            // Check if it's SearchResult
            listWidget.ui.searchResult.data.isVisible -> {
                // The section title is cleared for search results.
                _uiState.update { currentState ->
                    currentState.copy(
                        areaItems = listWidget.ui.searchResult.ui.items,
                        showNotFound = false,
                        sectionTitle = ""
                    )
                }
            }
            // Check if it's NotFound
            listWidget.ui.notFound.data.isVisible -> {
                // Only the list and the titles change here. isLoading is left to the search
                // callbacks.
                _uiState.update { currentState ->
                    currentState.copy(
                        areaItems = emptyList(),
                        showNotFound = true,
                        sectionTitle = "",
                        notFoundTitle = listWidget.ui.notFound.ui.title,
                        notFoundMessage = listWidget.ui.notFound.ui.description
                    )
                }
            }
        }
    }

    /**
     * Handle location selection
     * Reports the selected place via side effect
     */
    fun handleLocationSelection(item: MRTSearchAreaItemWidget) {
        viewModelScope.launch {
            // Handle selection through feature layer
            MRTSearchAreaFeature.onAreaSelected(item) { selectedPlace ->
                // Send side effect to notify of selection
                launch {
                    _sideEffect.send(MRTSearchAreaSideEffect.LocationSelected(selectedPlace))
                }
            }
        }
    }
}
