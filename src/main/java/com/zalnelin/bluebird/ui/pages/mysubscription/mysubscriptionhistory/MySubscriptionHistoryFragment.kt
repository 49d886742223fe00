/*
 * Shows the user's subscription history as a list with a toolbar filter, pull-to-refresh and a buy
 * button. The view model feeds rows, loading state and errors through LiveData that initObserver
 * subscribes to, and renderUI hands the rows to the adapter while switching between the list and
 * the empty view. The adapter calls back into this fragment when a row is tapped, which opens a
 * receipt dialog, and when it needs more rows, which goes to the view model. A choice made in the
 * filter bottom sheet reaches filterApplied, which updates the toolbar icon and the filter label
 * before passing the choice to the view model.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.MySubscriptionHistoryFragmentBinding
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistories
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistoryFilter
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementFragmentDirections
import com.zalnelin.bluebird.ui.pages.filter.FilterOptionFragment
import com.zalnelin.bluebird.ui.pages.filter.FilterOptionParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter.HistoryVH
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter.MySubscriptionHistoryAdapter
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionParam
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import org.koin.androidx.viewmodel.ext.android.viewModel

class MySubscriptionHistoryFragment : BasePage() {

    companion object {
        fun newInstance(): MySubscriptionHistoryFragment {
            return MySubscriptionHistoryFragment()
        }
    }

    lateinit var binding: MySubscriptionHistoryFragmentBinding

    val viewModel: MySubscriptionHistoryViewModel by viewModel()

    /**
     * The function references bind the adapter's callbacks to this fragment instance: a tapped
     * history item goes to goToHistoryDetail, and a request for more rows goes to loadMore.
     */
    var historyListAdapter = MySubscriptionHistoryAdapter(::goToHistoryDetail, ::loadMore)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_subscription_history_fragment,
            container,
            false
        )
        // The lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.my_subscription_tab_history))
            .setActionButtonEnable(true)
            .setOptionButtonEnable(true, getString(R.string.filter_title), R.drawable.ic_filter)
            .setDivider(true)
            .setNavigationOnClickListener {
                onBackPressed()
            }
            .setOptionButtonOnClickListener {
                showFilter()
            }
    }

    override fun initObserver() {
        super.initObserver()
        with(viewModel) {
            snackBar.observeNonNull(viewLifecycleOwner, this@MySubscriptionHistoryFragment::showSnackBar)
            genericErrorLiveData.observeNonNull(this@MySubscriptionHistoryFragment, ::handleGenericError)
            // On a network error the modal offers two paths: retry fetches the histories again,
            // and the other option leaves the page.
            networkErrorLiveData.observeNonNull(this@MySubscriptionHistoryFragment) {
                showConnectionNotAvailableModal({
                    viewModel.fetchSubscriptionHistories()
                }, {
                    back()
                })
            }
            loadingWidgetLiveData.observeNonNull(this@MySubscriptionHistoryFragment, ::handleShimmerLoading)

            // Every emitted list is passed to renderUI, which replaces the adapter's data.
            subscriptionHistoriesLiveData.observe(viewLifecycleOwner, ::renderUI)
            // This exposes the view model to the layout's data-binding expressions.
            binding.viewModelBinding = this
        }
    }

    override fun initPage() {
        useContext {
            super.initPage()

            // Here `it` is the context supplied by useContext, and the layout manager is built
            // from it.
            val layoutManager = LinearLayoutManager(it)
            binding.rvHistoryList.apply {
                this.layoutManager = layoutManager
                adapter = historyListAdapter
                setHasFixedSize(true)
            }
            binding.swipeRefresh.setOnRefreshListener {
                viewModel.fetchSubscriptionHistories()
                // The refresh spinner is cleared straight away, so loading is shown by the shimmer
                // driven by loadingWidgetLiveData.
                binding.swipeRefresh.isRefreshing = false
            }
            binding.btnBuy.setOnClickListener {
                // popUpTo with inclusive set to true removes the current mainFragment entry, so
                // the new main screen opened on PROMO_V2 takes its place instead of stacking on
                // top of it.
                findNavController().safeNavigate(
                        AccountManagementFragmentDirections.actionToMainFragment(
                            MainParam(
                                navigation = NavigationEnum.PROMO_V2
                            )
                        ),
                        NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()
                )
            }

            sendTrackerViewed()
        }
    }

    fun sendTrackerViewed() {
            trackingEventHelper.subscriptionHistoryViewed()
    }

    /**
     * With an empty list the RecyclerView is hidden and the empty view is shown; with three rows
     * the reverse happens.
     */
    fun renderUI(data: List<HistoryVH>) {
        historyListAdapter.setData(data.toMutableList())
        binding.rvHistoryList.isVisible = !data.isNullOrEmpty()
        binding.emptyView.isVisible = data.isNullOrEmpty()
    }

    /**
     * While loading, the swipe-refresh content is hidden and the shimmer placeholder is shown and
     * animated; when loading ends the two swap back.
     */
    private fun handleShimmerLoading(isLoading: Boolean) {
        binding.swipeRefresh.isVisible = !isLoading
        binding.loadingContainer.isVisible = isLoading
        binding.shimmerContainer.toggleShimmer(isLoading)
    }

    fun loadMore() {
        viewModel.loadMore()
    }

    /**
     * The tap is tracked first, then the history's id is passed as subsOrderId to the receipt
     * dialog.
     */
    fun goToHistoryDetail(data: SubscriptionHistories.History) {
        trackingEventHelper.subscriptionHistoryDetailClicked()

        showDialogWidget(ReceiptSubscriptionFragment.newInstance(ReceiptSubscriptionParam(subsOrderId = data.id)))
    }

    fun showFilter() {
        // Labels are built in enum declaration order, so label index i stands for values()[i].
        // That is why the current filter's ordinal can mark the selected option, and why a
        // selected index can be turned back into a filter.
        val listString = SubscriptionHistoryFilter.values().map {
            when (it) {
                SubscriptionHistoryFilter.ALL -> getString(R.string.subscription_histoy_filter_all)
                SubscriptionHistoryFilter.PAYMENT_SUCCESS -> getString(R.string.subscription_histoy_filter_success)
                SubscriptionHistoryFilter.PAYMENT_FAILED -> getString(R.string.subscription_histoy_filter_failed)
            }
        }

        val currentOptionId = viewModel.filter.ordinal
        val params = FilterOptionParam(listString.toMutableList(), currentOptionId).apply {
            onSelectedItem = {
                filterApplied(SubscriptionHistoryFilter.values()[it])
            }
            // Reset always returns to ALL.
            buttonReset = {
                filterApplied(SubscriptionHistoryFilter.ALL)
            }
        }
        showBottomSheetWidget(FilterOptionFragment.newInstance(params))
    }

    fun filterApplied(filtedSelected: SubscriptionHistoryFilter) {
        // Each branch returns a List<Any>, and destructuring it reads its first three elements, so
        // the casts below are needed. For ALL the label is hidden and the plain filter icon comes
        // back; its label text is still set but not shown.
        val (isFilterApply, labelFilter, filterDrawable) = when (filtedSelected) {

            SubscriptionHistoryFilter.ALL -> {
                listOf(false, getString(R.string.subscription_histoy_filter_success), R.drawable.ic_filter)
            }
            SubscriptionHistoryFilter.PAYMENT_SUCCESS -> {
                listOf(true, getString(R.string.subscription_histoy_filter_success), R.drawable.ic_checklist_24dp_black)
            }
            SubscriptionHistoryFilter.PAYMENT_FAILED -> {
                listOf(true, getString(R.string.subscription_histoy_filter_failed), R.drawable.ic_checklist_24dp_black)
            }

        }

        binding.labelFilter.isVisible = isFilterApply as Boolean
        binding.tvFiltered.text = labelFilter as String
        // The toolbar is initialized again only to change the option button icon, which becomes a
        // checklist while a filter other than ALL is active.
        binding.toolbar.initialize(this).setOptionButtonEnable(true, getString(R.string.filter_title), filterDrawable as Int)

        // The view model receives the choice only after the label and the toolbar have been
        // updated.
        viewModel.filterApplied(filtedSelected)
    }
}
