/*
 * Shows a paged list of order cards for one tab, either active or scheduled orders, picked by a
 * tab key passed in the arguments bundle. initPage reads that key, sets up the RecyclerView with a
 * scroll listener for paging, and requests the first page. View model LiveData then either
 * replaces or extends the adapter's data, and renderUI clears loading flags and switches between
 * the list and the empty view. Card taps mostly fetch the full order through the view model before
 * opening a detail page, a call modal or chat, while share trip and chat results come back through
 * their own LiveData observers.
 */
package com.zalnelin.bluebird.ui.pages.order.orderactiveschedule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.OrderActiveScheduleFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.order.OrderFragment
import com.zalnelin.bluebird.ui.pages.order.orderactiveschedule.adapter.OrderActiveScheduleAdapter
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.openChatPage
import com.zalnelin.bluebird.utils.extension.openModalCall
import com.zalnelin.bluebird.utils.extension.openShareTrip
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useContext
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderActiveScheduleFragment : BaseFragment() {
    lateinit var binding: OrderActiveScheduleFragmentBinding
    val viewModel: OrderActiveScheduleViewModel by viewModel()

    /**
     * Every card callback except share trip and shuttle navigation first loads the full Order with
     * getOrderDetail and acts only in its completion lambda. Shuttle cards navigate with just the
     * order id. The parent is cast without a check, so these taps assume the fragment is hosted by
     * OrderFragment.
     */
    private var orderListAdapter = OrderActiveScheduleAdapter(
        onItemClicked = {
            it.navigation(
                navigateToOrderDetail = { viewModelResult ->
                    viewModel.getOrderDetail(viewModelResult.orderId, viewModelResult.productType) {
                        onOrderItemSelected(it)
                    }
                },
                navigateToShuttleOrderDetail = { shuttleParam ->
                    val forwardData = CityShuttleOrderDetailParam(shuttleParam.orderId)
                    (parentFragment as OrderFragment).launchPage(
                        MainFragmentDirections.actionToShuttleOrderDetailFragment(forwardData)
                    )
                }
            )
        },
        onTapCall = {
            viewModel.getOrderDetail(it.orderId, it.productType) { order ->
                viewModel.trackActiveOrderCallEvent(order)
                openModalCall(order)
            }
        },
        onTapChat = {
            viewModel.getOrderDetail(it.orderId, it.productType) { anotherOrder ->
                onTapChat(anotherOrder)
            }
        },
        onTapShareTrip = {
            onTapShareTrip(it)
        })

    /**
     * Tab key read from ARG_TAB_TYPE in initPage. While it is empty or holds any value other than
     * the two tab keys, refreshByTab, loadMoreByTab and both tracking methods do nothing.
     */
    private var type: String = ""

    companion object {
        /**
         * Stores the tab key under ARG_TAB_TYPE, the same key initPage reads back. A fragment
         * created without this factory keeps type empty and never requests orders.
         */
        fun newInstance(type: String): OrderActiveScheduleFragment {
            val args = bundleOf("ARG_TAB_TYPE" to type)
            val fragment = OrderActiveScheduleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_active_schedule_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {
            with(viewModel) {
                snackBar.observeNonNull(viewLifecycleOwner) {
                    showSnackBar(it)
                }
                genericErrorLiveData.observeNonNull(this@OrderActiveScheduleFragment) {
                    handleGenericError(it)
                }
                networkErrorLiveData.observeNonNull(this@OrderActiveScheduleFragment) {
                    // Retry reruns the whole page setup, including the first-page request. The
                    // secondary action leaves the page instead.
                    showConnectionNotAvailableModal(
                        onPrimaryClicked = { initPage() },
                        onSecondaryClicked = { back() })
                }
                loadingWidgetLiveData.observeNonNull(this@OrderActiveScheduleFragment) {
                    handleShimmerLoading(it)
                }
                // Refresh results replace the list, while load-more results append to it.
                refreshOrderLiveData.observe(viewLifecycleOwner, {
                    handleRefreshList(it)
                })
                loadOrderLiveData.observe(viewLifecycleOwner, {
                    handleLoadMoreList(it)
                })
                shareTripUrlLiveData.observeNonNull(this@OrderActiveScheduleFragment) {
                    openShareTrip(it)
                }
                shareTripErrorMessageLiveData.observeNonNull(this@OrderActiveScheduleFragment) {
                    showErrorSnackbar(it)
                }
                chatRoomOrder.observeNonNull(this@OrderActiveScheduleFragment) {
                    openChatPage(it)
                }
                // The emitted value is not used here. renderUI reads showEmptyState's current
                // value itself when the empty view is shown.
                showEmptyState.observeNonNull(this@OrderActiveScheduleFragment) {
                    renderUI()
                }
                binding.setViewModelBinding(this)
            }
        }
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        // A null event matches neither branch, so nothing reloads.
        when (event?.data) {
            is EventBusData.PushNotification, is EventBusData.RefreshOrder -> refreshByTab()
        }
    }

    override fun initPage() {
        useContext {
            super.initPage()
            with(binding) {
                initOrderListUI(it)
                // Clearing isLoadingNext here lets scroll paging run again once the refreshed data
                // arrives.
                swipeRefresh.setOnRefreshListener {
                    refreshByTab()
                    orderListAdapter.isLoadingNext = false
                }
                // type must be set before refreshByTab below, or the first request would not know
                // which tab to load. If the argument is missing, no tracking and no request
                // happen.
                requireArguments().getString("ARG_TAB_TYPE")?.let {
                    type = it
                    trackLandingPage()
                }
                refreshByTab()
                viewModel.setTrackingEventHelper(trackingEventHelper)
            }
        }
    }

    fun initOrderListUI(usableContext: Context) {
        with(binding) {
            val orderListLayoutManager = LinearLayoutManager(usableContext)
            with(rvOrderList) {
                layoutManager = orderListLayoutManager
                adapter = orderListAdapter
                setHasFixedSize(true)
                // Paging is checked only when the scroll state changes, not on every scrolled
                // pixel. With 10 items and last visible index 9, 9 >= 9 triggers a load. With an
                // empty list, -1 >= -1 also passes, so any scroll gesture asks for more. Loads are
                // skipped while a pull refresh runs or the adapter's isLoadingNext flag is set.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val totalItemCount = orderListAdapter.data.size
                        val lastVisibleItem =
                            orderListLayoutManager.findLastVisibleItemPosition()
                        // Load the next page once the last item is reached
                        if (!swipeRefresh.isRefreshing &&
                            !orderListAdapter.isLoadingNext &&
                            lastVisibleItem >= totalItemCount - 1) {
                            loadMoreByTab()
                        }
                    }
                })
            }
        }
    }

    private fun handleShimmerLoading(isLoading: Boolean) {
        with(binding) {
            loadingContainer.isVisible = isLoading

            shimmerContainer.toggleShimmer(isLoading)
        }
    }

    fun handleRefreshList(widget: List<MFDActiveOrderCardWidget>) {
        // Copying into a new ArrayList gives the adapter a mutable list that handleLoadMoreList
        // can later append to, and it fully replaces what was shown.
        orderListAdapter.data = ArrayList(widget)
        renderUI()
    }

    fun handleLoadMoreList(widget: List<MFDActiveOrderCardWidget>) {
        // An empty page shows the empty view here, but renderUI recomputes its visibility from the
        // data. With 5 items already loaded, an empty page therefore leaves the empty view hidden.
        if (widget.isEmpty()) {
            binding.genericEmptyView.isVisible = true
        } else {
            orderListAdapter.data.addAll(widget)
        }

        renderUI()
    }

    /**
     * The false argument requests the first page. loadMoreByTab passes true for the next page.
     */
    fun refreshByTab() {
        when (type) {
            "TAB_ACTIVE_ORDER" -> {
                viewModel.getActiveOrder(false)
            }

            "TAB_SCHEDULE_ORDER" -> {
                viewModel.getScheduleOrder(false)
            }
        }
    }

    fun loadMoreByTab() {
        when (type) {
            "TAB_ACTIVE_ORDER" -> {
                viewModel.getActiveOrder(true)
            }

            "TAB_SCHEDULE_ORDER" -> {
                viewModel.getScheduleOrder(true)
            }
        }
    }

    /**
     * Fires the page-open event for the current tab. initPage calls it only when the tab argument
     * is present.
     */
    fun trackLandingPage() {
        when (type) {
            "TAB_ACTIVE_ORDER" -> viewModel.trackActiveOrderPageOpenEvent()
            "TAB_SCHEDULE_ORDER" -> viewModel.trackScheduleOrderPageOpenEvent()
        }
    }

    fun trackItemSelected() {
        when (type) {
            "TAB_ACTIVE_ORDER" -> viewModel.trackActiveOrderSelectEvent()
            "TAB_SCHEDULE_ORDER" -> viewModel.trackScheduleOrderSelectEvent()
        }
    }

    /**
     * Called after every result and on showEmptyState changes. It clears all loading indicators
     * and shows exactly one of the list or the empty view, depending on whether the adapter has
     * data.
     */
    private fun renderUI() {
        with(binding) {
            loadingContainer.isVisible = false
            orderListAdapter.isLoadingNext = false
            swipeRefresh.isRefreshing = false
            swipeRefresh.isVisible = orderListAdapter.data.isNotEmpty()
            genericEmptyView.isVisible = orderListAdapter.data.isEmpty()
            if (genericEmptyView.isVisible) {
                // If showEmptyState has no value yet, the empty view keeps whatever content it had
                // before.
                viewModel.showEmptyState.value?.let {
                    genericEmptyView.setViewWidget(it)
                }
            }
            // The listener is set again on every render. It deletes the stored PreOrder and
            // switches MainFragment to the home menu. MainFragment is found three parents up
            // through checked casts, so the tap only deletes when the hierarchy differs.
            genericEmptyView.setOnActionTapListener {
                PreOrder.delete()
                (parentFragment as? OrderFragment)?.parentFragment?.parentFragment?.let {
                    (it as? MainFragment)?.navigateMenuFromArgs(NavigationEnum.HOME)
                }
            }
        }
    }

    /**
     * Records the selection event for the current tab, then routes by order state. Active orders
     * open the order-created page. Schedule, goldenBird and finishedNotRated orders open order
     * detail after the cached rating and feedback are cleared. That clearing runs inside also,
     * after the directions are built but before the page launches.
     */
    private fun onOrderItemSelected(order: Order) {
        trackItemSelected()
        order.routeWhen(
            active = {
                (parentFragment as OrderFragment).launchPage(
                    MainFragmentDirections.actionToOrderCreatedFragment(it.toOrderDetailParam())
                )
            },
            schedule = {
                (parentFragment as OrderFragment).launchPage(
                    MainFragmentDirections.actionToOrderDetailFragment(it.toOrderDetailParam())
                    .also { orderDetailParam ->
                        OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                    }
                )
            },
            goldenBird = {
                (parentFragment as OrderFragment).launchPage(
                    MainFragmentDirections.actionToOrderDetailFragment(it.toOrderDetailParam())
                    .also { orderDetailParam ->
                        OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                    }
                )
            },
            finishedNotRated = { order ->
                (parentFragment as OrderFragment).launchPage(
                    MainFragmentDirections.actionToOrderDetailFragment(order.toOrderDetailParam())
                    .also { orderDetailParam ->
                        OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                    }
                )
            }
        )
    }

    /**
     * The chat page opens later, when chatRoomOrder emits in initObserver.
     */
    fun onTapChat(order: Order) {
        viewModel.getChatRoom(order)
    }

    /**
     * Returns the request's Job. The URL arrives through shareTripUrlLiveData and failures through
     * shareTripErrorMessageLiveData.
     */
    fun onTapShareTrip(order: MFDActiveOrderCardData): Job =
        viewModel.getShareTripUrl(order)

}
