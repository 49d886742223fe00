/*
 * Pages subscription history rows into a LiveData of view-holder items, with a loading widget
 * around each fresh fetch and failures posted to the error LiveData inherited from BaseViewModel.
 * fetchSubscriptionHistories restarts at page 1 and replaces the list, loadMore appends the next
 * page to the rows already shown, and filterApplied either refetches under ALL or narrows the rows
 * cached from ALL without a request. The page counter, the current filter and that ALL cache are
 * shared by these three, and the init block runs the first fetch as soon as the view model is
 * built.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionHistoriesUseCase
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistoryFilter
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter.HistoryVH
import kotlinx.coroutines.launch

class MySubscriptionHistoryViewModel(private val getSubscriptionHistories: GetSubscriptionHistoriesUseCase) :
    BaseViewModel() {

    /**
     * Holds HistoryItem rows followed by at most one LoadMore row when more pages remain; it is
     * emptied while a fresh fetch runs.
     */
    val subscriptionHistoriesLiveData = MutableLiveData<List<HistoryVH>>()

    /**
     * Changed only through filterApplied, which also decides whether the list is refetched or
     * filtered locally.
     */
    var filter = SubscriptionHistoryFilter.ALL
        private set
    /**
     * One-based page last asked for; with 3 total pages, LoadMore follows pages 1 and 2 but not
     * page 3.
     */
    private var page = 1

    /** The rows loaded under ALL, which the paid and failed filters pick from. */
    private var loadedHistories = emptyList<HistoryVH.HistoryItem>()

    init {
        fetchSubscriptionHistories()
    }

    fun fetchSubscriptionHistories() {
        viewModelScope.launch {
            showLoadingWidget()

            page = 1
            // Clears the list before the request, so rows from a previous fetch are not shown
            // while it loads.
            subscriptionHistoriesLiveData.postValue(ArrayList())

            when (val result = getSubscriptionHistories(page, filter)) {
                is GetSubscriptionHistoriesUseCase.Result.Success -> {
                    val histories = ArrayList<HistoryVH>()
                    histories.addAll(result.data.items.map { HistoryVH.HistoryItem(it) })

                    // Append a "load more" row while further pages remain
                    if (histories.isNotEmpty() && page < result.data.totalPages)
                        histories.add(HistoryVH.LoadMore)

                    // Only ALL results refresh the cache, so a fetch under another filter leaves
                    // the rows the paid and failed filters pick from unchanged.
                    if (filter == SubscriptionHistoryFilter.ALL)
                        loadedHistories = histories.filterIsInstance<HistoryVH.HistoryItem>()
                    subscriptionHistoriesLiveData.postValue(histories)
                }
                is GetSubscriptionHistoriesUseCase.Result.GenericError -> {
                    genericErrorLiveData.postValue(result.error)
                }
                is GetSubscriptionHistoriesUseCase.Result.NetworkError -> {
                    networkErrorLiveData.postValue(result.error)
                }
            }

            hideLoadingWidget()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // The counter moves before the request so that the next page is asked for; the error
            // branches below undo it.
            page += 1

            when (val result = getSubscriptionHistories(page, filter)) {
                is GetSubscriptionHistoriesUseCase.Result.Success -> {
                    val histories = ArrayList<HistoryVH>()
                    // Existing rows are kept but the old LoadMore row is dropped, so at most one
                    // LoadMore ends the list after the new page is added.
                    histories.addAll(subscriptionHistoriesLiveData.value.orEmpty()
                        .filterIsInstance<HistoryVH.HistoryItem>())
                    histories.addAll(result.data.items.map { HistoryVH.HistoryItem(it) })

                    if (histories.isNotEmpty() && page < result.data.totalPages)
                        histories.add(HistoryVH.LoadMore)

                    if (filter == SubscriptionHistoryFilter.ALL)
                        loadedHistories = histories.filterIsInstance<HistoryVH.HistoryItem>()
                    subscriptionHistoriesLiveData.postValue(histories)
                }
                // A failed page is not counted, so the next call asks for it again.
                is GetSubscriptionHistoriesUseCase.Result.GenericError -> {
                    page -= 1
                    genericErrorLiveData.postValue(result.error)
                }
                is GetSubscriptionHistoriesUseCase.Result.NetworkError -> {
                    page -= 1
                    networkErrorLiveData.postValue(result.error)
                }
            }
        }
    }

    fun filterApplied(filterSelected: SubscriptionHistoryFilter) {
        // Choosing the filter already in use does nothing.
        if (filter != filterSelected) {
            filter = filterSelected

            val filteredLiveData = ArrayList<HistoryVH>()
            // PAYMENT_SUCCESS and PAYMENT_FAILED filter only the rows loaded under ALL and keep no
            // LoadMore row; ALL refetches from page 1.
            val unfilteredData = loadedHistories

            when (filterSelected) {
                SubscriptionHistoryFilter.ALL -> {
                    fetchSubscriptionHistories()
                }
                SubscriptionHistoryFilter.PAYMENT_SUCCESS -> {
                    filteredLiveData.addAll(unfilteredData.filter {
                        // Both active statuses count as a successful payment.
                        setOf(SubscriptionStatus.ACTIVE, SubscriptionStatus.ACTIVE_IN_PROGRESS)
                            .contains(it.data.status)
                    })
                    // No LoadMore row is added here, so no further page is offered until ALL is
                    // chosen again.
                    subscriptionHistoriesLiveData.postValue(filteredLiveData)
                }
                SubscriptionHistoryFilter.PAYMENT_FAILED -> {
                    filteredLiveData.addAll(unfilteredData.filter {
                        it.data.status == SubscriptionStatus.PAYMENT_FAILED
                    })
                    subscriptionHistoriesLiveData.postValue(filteredLiveData)
                }
            }
        }
    }

}
