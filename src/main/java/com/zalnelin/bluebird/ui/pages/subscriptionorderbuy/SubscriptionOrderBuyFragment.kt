/*
 * Shows the subscriptions a user can buy, chosen by promo display units. initPage asks the view
 * model for those units. handlePromoNativeDisplay turns the units into a comma-joined id list for
 * fetchingData, and handleSubscription then fills the list widget or shows the empty view. Loading
 * state switches the shimmer placeholder on and off. Network errors show a snackbar and a modal,
 * and tapping a subscription opens its detail page.
 */
package com.zalnelin.bluebird.ui.pages.subscriptionorderbuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.databinding.SubscriptionOrderBuyFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionOrderBuyFragment : BasePage() {

    private val args: SubscriptionOrderBuyFragmentArgs by navArgs()
    lateinit var binding: SubscriptionOrderBuyFragmentBinding
    val viewModel: SubscriptionOrderBuyViewModel by viewModel()
    /**
     * Allows exactly one repeat of the display-unit request when no unit carries a subscription
     * id. It is never reset, so a second empty result for this fragment instance does nothing.
     */
    private var isRequestDataAgain: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_order_buy_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()


        viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)

        // The modal's primary action does nothing; its second callback leaves the page.
        viewModel.networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
            showErrorSnackbar(getString(R.string.corporate_no_network_message))
            showConnectionNotAvailableModal(onPrimaryClicked = {}) {
                back()
            }
        }

        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingShimmer)
        viewModel.subscriptionIdsNativeDisplayLiveData.observeNonNull(viewLifecycleOwner, ::handlePromoNativeDisplay)
        // This uses plain observe, not observeNonNull, because handleSubscription treats a null
        // list as "nothing to show".
        viewModel.subscriptionDataLiveData.observe(viewLifecycleOwner, ::handleSubscription)

        // Gives the layout's binding expressions access to the view model.
        binding.viewModelBinding = viewModel

    }

    /**
     * While fetching, both the list widget and the empty view are hidden. When fetching ends, the
     * list widget is shown and the empty view stays hidden until handleSubscription sets it.
     */
    private fun handleLoadingShimmer(isFetching: Boolean) {
        binding.loadingContainer.visibility = if (isFetching) View.VISIBLE else View.GONE
        if (isFetching) {
            binding.shimmerContainer.showShimmer(true)
            binding.shimmerContainer.setAllEnabled(false)
            binding.subscriptionAvailableWidget.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
            binding.shimmerContainer.setAllEnabled(true)
            binding.subscriptionAvailableWidget.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

    private fun handlePromoNativeDisplay(response: List<NativeDisplayUnit>) {
        val mappedPromo = response.filter {
            !it.subscriptionId.isNullOrBlank()
        }
        // If every unit lacks an id on the first response, the request is sent again and this
        // response is dropped. On later empty responses nothing is fetched and the widgets stay as
        // they are.
        if (mappedPromo.isEmpty() && !isRequestDataAgain) {
            viewModel.getSubscriptionListNativeDisplay()
            isRequestDataAgain = true
            return
        }
        if (mappedPromo.isNotEmpty()){
            // Example: subscription ids "12", " ", "12" and "7" become "12,7" after the blank is
            // filtered out and the duplicate removed.
            viewModel.fetchingData(mappedPromo.map { it.subscriptionId }.distinct().joinToString(","))
        }
    }

    override fun initPage() {
        super.initPage()

        // listener
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // widget
        with(binding) {
            subscriptionAvailableWidget.visibility = View.GONE
            emptyView.visibility = View.GONE
            // The widget starts with an empty list. On a tap it navigates to the detail page,
            // passing both the item's id and the whole response object.
            subscriptionAvailableWidget.bind(
                listOf(), true
            ) { data, _ ->
                findNavController().navigate(
                    SubscriptionOrderBuyFragmentDirections.actionToSubscriptionDetailFragment(
                        SubscriptionDetailParam(
                            subscriptionId = data.id,
                            responseAvailable = data
                        )
                    )
                )
            }

        }
        // Starts the chain; the reply arrives through subscriptionIdsNativeDisplayLiveData.
        viewModel.getSubscriptionListNativeDisplay()
    }

    /**
     * A null or empty list shows the empty view. A non-empty list replaces the widget's items and
     * makes the widget visible.
     */
    fun handleSubscription(data: List<AvailableSubscriptionResponse>?) {
        data?.let {
            with(binding) {
                subscriptionAvailableWidget.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                emptyView.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
                if (data.isNotEmpty()){
                    binding.subscriptionAvailableWidget.updateList(data, true)
                }
            }
        } ?: kotlin.run {
            with(binding) {
                subscriptionAvailableWidget.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            }

        }

    }
    companion object
}
