/*
 * Shows a paged list of past orders with a horizontal category filter, a warning banner for
 * outstanding items and an empty state, and opens detail dialogs for tapped orders. initObserver
 * links the view model's LiveData to the views. initPage sets up the list and swipe refresh, then
 * asks for filters. When categories arrive, the first one is selected, which clears the list and
 * applies that filter. refreshList and loadMoreList both call getHistoryOrder and differ only by
 * the flag. Results from refreshOrderLiveData replace the list, and results from loadOrderLiveData
 * are appended to it. The adapter's isLoadingNext flag is shared by the scroll listener, swipe
 * refresh and handleHistoryList, so only one next-page request runs at a time.
 */
package com.zalnelin.bluebird.ui.pages.order.orderhistory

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
import com.belnolin.my.sdk.foundation.domain.common.MFDCategory
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOutstanding.MFDHistoryOutstandingWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.OrderHistoryFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailParam
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.order.OrderFragment
import com.zalnelin.bluebird.ui.pages.order.orderhistory.adapter.HistoryFilterAdapter
import com.zalnelin.bluebird.ui.pages.order.orderhistory.adapter.OrderHistoryAdapter
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.launchRentReorder
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHistoryFragment : BaseFragment() {

    val viewModel: OrderHistoryViewModel by viewModel()
    lateinit var binding: OrderHistoryFragmentBinding

    /**
     * The adapter lives as long as the fragment, not the view, so onDestroyView detaches it from
     * the RecyclerView. Both the item tap and the rating tap open the same detail dialog.
     */
    private val historyListAdapter = OrderHistoryAdapter(::historyItemSelected, ::onTapRating)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.order_history_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun initObserver() {
        super.initObserver()

        with(viewModel) {

            snackBar.observeNonNull(viewLifecycleOwner) {
                showSnackBar(it)
            }

            genericErrorLiveData.observeNonNull(viewLifecycleOwner) {
                handleGenericError(it)
            }

            networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
                // Retry runs initPage again, which rebuilds the list, the refresh listener and the
                // filter. Dismissing the modal navigates back.
                showConnectionNotAvailableModal(
                    { initPage() },
                    { back() }
                )
            }
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
                handleShimmerLoading(it)
            }
            historyOutstandingLiveData.observeNonNull(viewLifecycleOwner) {
                handleHistoryOutstanding(it)
            }

            refreshOrderLiveData.observe(viewLifecycleOwner) {
                handleRefreshHistoryList(it)
            }
            // Null emissions are skipped, so only real pages get appended.
            loadOrderLiveData.observe(viewLifecycleOwner) {
                it?.let(::handleHistoryList)
            }
            categoriesLiveData.observe(viewLifecycleOwner) {
                renderFilterUI(it)
            }

            showEmptyState.observeNonNull(viewLifecycleOwner) {
                handleEmptyState()
            }

            // The tracking helper is handed over before the landing event is tracked, so that
            // event has a helper to report through.
            viewModel.setTrackingEventHelper(this@OrderHistoryFragment.trackingEventHelper)
            viewModel.trackLandingPageEvent()
            binding.setViewModelBinding(viewModel)
        }
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    override fun initPage() {
        useContext { context ->
            super.initPage()
            viewModel.buildEmptyView()
            initHistoryListUI(context)
            with(binding.swipeRefresh) {
                setOnRefreshListener {
                    // refreshList returns null when no category is selected yet, for example
                    // before the filter has rendered. No request starts in that case, so the
                    // spinner is stopped here. Otherwise it keeps spinning until
                    // handleRefreshHistoryList clears it.
                    if (refreshList() == null) isRefreshing = false
                    historyListAdapter.isLoadingNext = false
                }
            }
            viewModel.initFilterUI()
        }
    }

    override fun onDestroyView() {
        binding.rvHistoryList.adapter = null
        super.onDestroyView()
    }

    fun initHistoryListUI(usableContext: Context) = with(binding.rvHistoryList) {
        val lm = LinearLayoutManager(usableContext)
        layoutManager = lm
        adapter = historyListAdapter
        setHasFixedSize(true)
        // Paging fires only on scroll state changes, when the last visible index reaches the last
        // item. With 10 items, last visible 9 >= 9 starts a load. isLoadingNext is set first, so
        // further scroll events do nothing until handleHistoryList or a swipe refresh clears it.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = historyListAdapter.data.size
                val lastVisibleItem = lm.findLastVisibleItemPosition()
                if (!binding.swipeRefresh.isRefreshing && !historyListAdapter.isLoadingNext
                    && lastVisibleItem >= totalItemCount - 1
                ) {
                    historyListAdapter.isLoadingNext = true
                    loadMoreList()
                }
            }
        })
    }

    /**
     * The banner is bound with the widget's text, an empty list, true and the warning icon. The
     * binding is returned only to fit the expression body.
     */
    fun handleHistoryOutstanding(widgetData: MFDHistoryOutstandingWidget): OrderHistoryFragmentBinding = binding.apply {
        widgetData.applyWidgetUI(bannerTopInfoWidget::applyUI) {
            bannerTopInfoWidget.bind(
                it.text,
                mutableListOf(),
                true,
                R.drawable.ic_banner_warning_info
            )
        }
    }

    /**
     * Each emission of categories builds a new filter adapter. Selecting the first category right
     * away fires its tracking event and loads its orders. With an empty list nothing is selected,
     * and refreshList and loadMoreList become no-ops.
     */
    fun renderFilterUI(categories: List<MFDCategory>): RecyclerView = binding.recyclerView.run {
        layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)
        val historyFilterAdapter = HistoryFilterAdapter(categories, ::onSelectedItem)
        adapter = historyFilterAdapter
        categories.firstOrNull()?.let {
            onSelectedItem(it)
        }
        this
    }

    /**
     * Stays null until renderFilterUI has installed a HistoryFilterAdapter.
     */
    val filterAdapter: HistoryFilterAdapter? get() {
        binding.recyclerView.adapter.let {
            return if (it is HistoryFilterAdapter) it else null
        }
    }

    /**
     * Every refresh and page load reads the category from here, so the filter adapter's selection
     * is the single source of the current filter.
     */
    val selectedCategory: MFDCategory? get() = filterAdapter?.selectedCategories

    /**
     * The tracking name embeds the category id, for example id "ride" gives "orders_ride_select".
     * The list is emptied before the filter is applied, so the new category's pages never get
     * appended after the old category's items.
     */
    fun onSelectedItem(category: MFDCategory) {
        val categoryName = category.id
        viewModel.trackFilterSelectedEvent("orders_${categoryName}_select")
        historyListAdapter.data = mutableListOf()
        filterAdapter?.selectCategories(category)
        viewModel.applyFilter(category)
    }

    fun handleShimmerLoading(isLoading: Boolean) {
        binding.loadingContainer.isVisible = isLoading
        binding.shimmerContainer.toggleShimmer(isLoading)
    }

    /**
     * The items are copied into a new list because handleHistoryList later calls addAll on
     * adapter.data. Without the copy, that would change the list held by the LiveData.
     */
    fun handleRefreshHistoryList(data: List<MFDHistoryOrderCardWidget>?) {
        historyListAdapter.data = ArrayList(data)
        renderUI()
        binding.swipeRefresh.isRefreshing = false
    }

    fun handleHistoryList(data: List<MFDHistoryOrderCardWidget>) {
        // Appends to the list that the last refresh or filter change created.
        historyListAdapter.data.addAll(data)
        renderUI()
        // Clearing the flag lets the scroll listener request the next page.
        historyListAdapter.isLoadingNext = false
    }

    private fun renderUI() = with(binding) {
        historyEmptyView.isVisible = historyListAdapter.data.isEmpty()
        // The empty-state action clears the stored PreOrder and goes home through MainFragment,
        // which sits two levels above OrderFragment. If that chain of parents does not match, only
        // the PreOrder is cleared.
        historyEmptyView.setOnActionTapListener {
            PreOrder.delete()
            (parentFragment as? OrderFragment)?.parentFragment?.parentFragment?.let {it as? MainFragment}?.navigateMenuFromArgs(NavigationEnum.HOME)
        }
        rvHistoryList.isVisible = historyListAdapter.data.isNotEmpty()
    }

    fun historyItemSelected(order: MFDHistoryOrderCardWidget) {
        // navigation receives two handlers. The first opens the general history detail and the
        // second opens the shuttle history detail. Both are launched through the parent
        // OrderFragment when it is one.
        order.navigation({ response ->
            val orderFragment = parentFragment as? OrderFragment
            val param = HistoryDetailParam(
                response.orderId,
                ProductEnum.fromValue(response.productType),
                true
            ).apply {
                onReorderRide = {
                    orderFragment?.launchPage(MainFragmentDirections.actionToRideFlowFragment(
                        RideFlowParam(true)
                    ))
                }
                // The rent reorder rebuilds the confirmation from the saved PreOrder's service
                // type bundle. Missing parts are passed as null, and a null hashing value becomes
                // an empty device id.
                onReorderRent = { btCategory, _ ->
                    val preOrder = PreOrder.get()
                    val serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id
                    val deviceId = PromoListV2FleetUtil.get().hashing.orEmpty()
                    val carType = preOrder.serviceTypeBundle?.carType
                    val rentDuration = preOrder.serviceTypeBundle?.packageOption?.hour

                    orderFragment?.launchPage(
                        MainFragmentDirections.actionToOrderConfirmationFragment(
                            OrderConfirmationParam(
                                btCategory,
                                "",
                                serviceTypeId,
                                null,
                                null,
                                null,
                                CategoryEnum.RENT,
                                deviceId,
                                carType,
                                rentDuration
                            )
                        )
                    )
                }
                onReorderRentMRT = {request ->
                    orderFragment?.launchRentReorder(request)
                }
                onReorderDelivery = {
                    orderFragment?.launchPage(MainFragmentDirections.actionToDeliveryConfirmationFragment())
                }
                // After a delete the list is refreshed, so the removed order disappears.
                onHistoryDeleted = {
                    showSuccessSnackbar(getString(R.string.modal_delete_order_history_message))
                    refreshList()
                }
                onRecharge = { param ->
                    orderFragment?.launchPage(
                        MainFragmentDirections.actionToRechargeOutstandingPaymentFragment(param)
                    )
                }
            }
            // HistoryDetailFragment reports rating and tip changes through static flags. On
            // dismissal the list is refreshed only when one of them is set, and both are then
            // reset, so the next dismissal does not refresh again.
            showDialogWidget(HistoryDetailFragment.newInstance(param), onDismissed = {
                if (HistoryDetailFragment.isRateUpdate || HistoryDetailFragment.isTipsUpdate) {
                    refreshList()
                    HistoryDetailFragment.isRateUpdate = false
                    HistoryDetailFragment.isTipsUpdate = false
                }
            })
        }, { response ->
            val param = ShuttleHistoryDetailParam(
                response.orderId,
                true
            ).apply {
                onHistoryDeleted = {
                    showSuccessSnackbar(getString(R.string.modal_delete_order_history_message))
                    refreshList()
                }
                toShutleHomePage = { homeParam ->
                    val orderFragment = parentFragment as? OrderFragment
                    orderFragment?.launchPage(MainFragmentDirections.actionToCityShuttleHomeFragment(homeParam))
                }
            }
            // Dismissing the shuttle dialog triggers nothing; only its delete callback refreshes
            // the list.
            showDialogWidget(ShuttleHistoryDetailFragment.newInstance(param), onDismissed = {})
        })
    }

    /**
     * Hides the list and the banner even if items are still loaded, and fills the empty view from
     * the current value of showEmptyState.
     */
    fun handleEmptyState() {
        binding.rvHistoryList.isVisible = false
        binding.historyEmptyView.isVisible = true
        binding.bannerTopInfoWidget.isVisible = false
        viewModel.showEmptyState.value?.let {
            binding.historyEmptyView.setViewWidget(it)
        }
    }

    fun onTapRating(order: MFDHistoryOrderCardWidget) {
        historyItemSelected(order)
    }

    /**
     * Passing false asks for a fresh first page and true asks for the next page. Both return null,
     * with no request, while no category is selected.
     */
    fun refreshList(): Job? = selectedCategory?.let {category ->
        viewModel.getHistoryOrder(category, false)
    }

    fun loadMoreList(): Job? = selectedCategory?.let {category ->
        viewModel.getHistoryOrder(category, true)
    }


    companion object {
        /**
         * The tab type is stored under "ARG_TAB_TYPE", and nothing in this class reads it back.
         */
        fun newInstance(type: String) = OrderHistoryFragment().apply {
            val bundle = bundleOf("ARG_TAB_TYPE" to type)
            arguments = bundle
        }
    }
}
