/*
 * Shows the user's active subscriptions as a list, with an empty state, a shimmer while loading
 * and pull-to-refresh. The view model's LiveData drives the screen: initObserver routes error,
 * network, loading and list streams to their handlers, and initPage wires the buttons and asks for
 * the first fetch, whose result reaches updateData. The navigation argument decides where the
 * toolbar's back action goes and how list items render. Tapping an item or the history icon opens
 * a dialog, while the buy button and the promo-bound back action lead to the main screen's
 * subscription promo tab.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.MySubscriptionActiveFragmentBinding
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.MySubscriptionHistoryFragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PromoTabEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import org.koin.androidx.viewmodel.ext.android.viewModel

class MySubscriptionActiveFragment : BasePage() {

    companion object {}

    lateinit var binding: MySubscriptionActiveFragmentBinding
    val viewModel: MySubscriptionActiveViewModel by viewModel()
    /**
     * The param read here supplies isFromPromoPage, isFromConfirmationPage and multilineTitle,
     * which steer back navigation and item rendering.
     */
    val args: MySubscriptionActiveFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_subscription_active_fragment,
            container,
            false
        )
        // A lifecycle owner is needed for LiveData used in the layout's binding expressions to
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setupView() {
        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.my_subscription_title))
            .setActionButtonEnable(true)
            .setOptionButtonEnable(
                true,
                icon = R.drawable.ic_history,
                isIconOnly = true,
                iconSize = 24
            )
            .setDivider(true)
            .setNavigationOnClickListener {
                // A screen opened from the promo page does not pop back; it goes to the main
                // screen on the subscription promo tab instead.
                if (args.param.isFromPromoPage) {
                    actionToPromo()
                } else {
                    onBackPressed()
                }
            }
            .setOptionButtonOnClickListener {
                sendTrackerHistoryClicked()
                actionToHistory()
            }
    }

    override fun initObserver() {
        super.initObserver()
        with(viewModel) {
            this.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            (this.networkErrorLiveData).observeNonNull(viewLifecycleOwner) {
                showErrorSnackbar(getString(R.string.corporate_no_network_message))
                // Retry repeats the same fetch, so success then flows through the normal loading
                // and data observers; the secondary choice leaves the screen.
                showConnectionNotAvailableModal(
                    onPrimaryClicked = { viewModel.fetchMySubscriptions() },
                    onSecondaryClicked = { back() }
                )
            }
            (this.loadingWidgetLiveData).observeNonNull(viewLifecycleOwner, ::handleShimmerLoading)
            mySubscriptionsLiveData.observe(this@MySubscriptionActiveFragment, ::updateData)
        }
        // Exposes the view model to the layout's binding expressions.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetchMySubscriptions()
            // The pull spinner is cleared at once because progress is shown by the shimmer, which
            // also hides the swipe container while loading.
            binding.swipeRefresh.isRefreshing = false
        }
        binding.btnBuy.setOnClickListener {
            // Popping up to mainFragment inclusively removes the existing main screen and
            // everything above it, so the target is a fresh main screen rather than a second copy
            // on the stack.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
            // Opens the promo section on the subscription tab, the same destination the back
            // action reaches from the promo page.
            val direction = AccountManagementFragmentDirections.actionToMainFragment(
                MainParam(
                    navigation = NavigationEnum.PROMO_V2,
                    tabActive = PromoTabEnum.SUBSCRIPTION.position
                )
            )
            findNavController().safeNavigate(direction, options)
        }
        viewModel.fetchMySubscriptions()
    }

    fun updateData(data: List<MySubscription>) {
        // Exactly one of the empty view and the list is visible, chosen by whether any
        // subscription came back.
        binding.emptyView.isVisible = data.isEmpty()
        binding.rvSubscriptionActiveWidgets.run {
            isVisible = data.isNotEmpty()
            bind(
                widgetData = data,
                isFromConfirmationPage = args.param.isFromConfirmationPage,
                multilineTitle = args.param.multilineTitle,
                onActionSubscriptionActiveListener = { item, _, _, _ ->
                    actionToDetail(item)
                }
            )
        }

        // The viewed event is sent only when at least one subscription is shown.
        if (data.isNotEmpty()) {
            sendTrackerViewed(data)
        }
    }

    /**
     * Each field joins all items in list order with the default ", " separator, so ids 5 and 9 are
     * sent as "5, 9", lining up position by position with names and statuses.
     */
    fun sendTrackerViewed(data: List<MySubscription>) {
        trackingEventHelper.mySubscriptionListViewed(
            subsId = data.joinToString { it.id.toString() },
            subsName = data.joinToString { it.titleId },
            subsStatus = data.joinToString { it.status.name },
        )
    }

    fun sendTrackerHistoryClicked() {
        trackingEventHelper.subscriptionHistoryClicked()
    }

    fun handleShimmerLoading(isLoading: Boolean) {
        // The refreshable list and the shimmer placeholder are never visible together.
        binding.swipeRefresh.isVisible = !isLoading
        binding.loadingContainer.isVisible = isLoading
        binding.shimmerContainer.toggleShimmer(isLoading)
    }

    fun actionToDetail(data: MySubscription) {
        // The detail opens as a dialog over this screen, keyed by the subscription's id.
        showDialogWidget(SubscriptionDetailFragment.newInstance(
            SubscriptionDetailParam(
                subscriptionOrderId = data.id,
                responseAvailable = null,
                subscriptionType = 2
            )
        ))
    }

    fun actionToHistory() {
        showDialogWidget(
            MySubscriptionHistoryFragment.newInstance()
        )
    }

    fun actionToPromo() {
        val direction = MySubscriptionActiveFragmentDirections.actionToMainFragment(
            MainParam(
                navigation = NavigationEnum.PROMO_V2,
                tabActive = PromoTabEnum.SUBSCRIPTION.position
            )
        )
        // Unlike the buy button, this uses the slide transition helper with mainFragment as its
        // target.
        findNavController().navigateSlideHorizontal(direction, R.id.mainFragment, true)
    }
}
