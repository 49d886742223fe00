package com.zalnelin.bluebird.ui.pages.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.HomeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home screen fragment. It feeds one HomeWidgetAdapter from many view-model streams, so most
 * observers change one slice of the adapter's model and then rebind.
 */
class HomeFragment : BaseFragment() {

    /**
     * These values are shared by every HomeFragment instance, and only code inside this class can
     * write them.
     */
    companion object {
        var covidTitle = ""
            private set
        var crossSellTitle = ""
            private set
        var crossSellTitleCampaignId = ""
            private set
    }

    lateinit var binding: HomeFragmentBinding

    val viewModel by viewModel<HomeViewModel>()
    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    private var mainActivity: MainActivity? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var customMarketingWebviewItem: NativeDisplayUnit? = null
    private var passportEndYearItem: NativeDisplayUnit? = null
    private var gamificationItem: NativeDisplayUnit? = null
    private var callCenters = ""
    private var hasRateOrder = false
    private var isNativeDisplayViewedEventSent = false
    private var isModalWelcomeToCorporateButtonClicked = false
    /**
     * Built once per fragment instance on first access, from the view model's state at that
     * moment. It starts with an empty list, and the observers below fill it.
     */
    val homeAdapter by lazy {
        HomeWidgetAdapter(
            emptyList(),
            viewModel.isEmptyListService(),
            viewModel.selectedPayment,
            viewModel.listPayments
        )
    }

    // Routes the deeplink through AppsFlyer, restricted to this app's package.
    fun handleDeeplink(deeplink: String?, context: Context) {
        val destination = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        // Limiting the intent to this app's package keeps the deeplink from resolving to another
        // app.
        destination.setPackage(context.packageName)
        AppsFlyerLib.getInstance().performOnDeepLinking(destination, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        // Lets LiveData bound in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.apply {
            // The tracking helper is handed over before any observer is registered, so callbacks
            // that fire right away already have it.
            viewModel.trackingEventHelper = trackingEventHelper
            homeAdapter.eventHelper = trackingEventHelper

            observeNonNull(viewModel.genericErrorLiveData, viewLifecycleOwner) { message ->
                showConnectionNotAvailableModal(message)
            }
            // Stops the pull-to-refresh spinner first. The modal's second action retries through
            // refreshData().
            observeNonNull(viewModel.networkErrorLiveData, viewLifecycleOwner) {
                binding.swipeRefresh.isRefreshing = false
                val message = getString(R.string.corporate_no_network_message)
                showErrorSnackbar(message)
                showConnectionNotAvailableModal({}, { refreshData() })
            }
            observeNonNull(viewModel.loadingWidgetLiveData, viewLifecycleOwner) {
            }
           // Observers tied to this@HomeFragment last until the fragment is destroyed. Those tied
           // to viewLifecycleOwner end with the view.
           viewModel.bannerItemsLiveData.observe(this@HomeFragment, {
                homeAdapter.apply {
                    updateModelBanner(it)
                    // The adapter keeps every widget type in one list, so the whole range is
                    // rebound after each model change.
                    notifyItemRangeChanged(0, itemCount)
                }
            })
            viewModel.serviceItemsLiveData.observe(this@HomeFragment, { service ->
                homeAdapter.apply {
                    changeEmptyStateService(viewModel.isEmptyListService())
                    updateModelService(service)
                    notifyItemRangeChanged(0, itemCount)
                }
            })
            viewModel.paymentMethod.observe(this@HomeFragment) { paymentMethod ->
                paymentMethod?.let {
                    updatePaymentWidget(it)
                }
            }
            viewModel.selectedPaymentMethodNone.observe(this@HomeFragment) {
                updatePaymentWidgetNone()
            }

            observeNonNull(viewModel.activeOrderLiveData, this@HomeFragment) {
                // Active orders are shown only when there are one or two of them and the activity
                // allows it. An empty list or three or more leaves the current UI as it is.
                if (it.isNotEmpty() && it.size <= 2 && activityViewModel.isShowOrderOnGoing) {
                    if (isOpenNotifyOrder()) {
                        showOrderStatusNotify(it)
                    } else {
                        showOrderOnGoingRemote(it)
                    }
                }
            }
            viewModel.hideActiveOrderLiveData.observeAction(this@HomeFragment) {
                hideOrderStatusNotify()
                hideOrderOnGoing()
            }
            observeNonNull(viewModel.rateOrderLiveData, this@HomeFragment) { order ->
                homeAdapter.changeEmptyStateOnWaitingNextAssignment(false)
                // Only the first order is used. Its createAt is overwritten with the current date
                // before it reaches the adapter.
                hasRateOrder = !order.isEmpty()
                if (hasRateOrder) {
                    fillOrderInfo(order[0])
                    homeAdapter.changeEmptyStateRateOrder(false)
                    homeAdapter.changeEmptyStateCoachMark(false)
                    order[0].createAt = DateUtil.currentDateDefaultFormat()
                    homeAdapter.updateModelRateOrder(order[0])
                    homeAdapter.showEmptyScreenRateTrip()
                    demonstrateCrossSell(order[0])
                }
            }
            observeNonNull(viewModel.lastOrdersLiveData, this@HomeFragment) { order ->
                homeAdapter.apply {
                    // An empty list sets hasRateOrder to false and shows the rate-order empty
                    // state. The coach-mark empty state is the inverse of showCoachMark.
                    hasRateOrder = !order.isEmpty()
                    if (hasRateOrder) fillOrderInfo(order[0])
                    changeEmptyStateRateOrder(!hasRateOrder)
                    updateModelRateOrder(order)
                    changeEmptyStateCoachMark(!viewModel.showCoachMark)
                    notifyItemRangeChanged(0, itemCount)
                }
            }
            viewModel.savedLocationLiveData.observe(this@HomeFragment, {
                homeAdapter.apply {
                    updateModelRecentLocation(it)
                    notifyItemRangeChanged(0, itemCount)
                }
            })
            observeNonNull(viewModel.newsItemsLiveData, this@HomeFragment) { news ->
                news.run {
                    homeAdapter.apply {
                        changeEmptyStateBannerNews(viewModel.isEmptyListBanner())
                        updateModelBannerNews(viewModel.getListBanner())
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
            viewModel.callCentersLiveData.observe(this@HomeFragment, {
                initStringCallCenter(it)
            })
            viewModel.homeWidgetItemsLiveData.observe(this@HomeFragment, {
                // An empty widget list is ignored, so the previous home layout stays on screen.
                if (it.isNotEmpty()) {
                    homeAdapter.apply {
                        changeEmptyStateServiceHome(viewModel.isEmptyListService())
                        setListHomeModel(homeAdapter.listHomeModel, it)
                        notifyItemRangeChanged(0, itemCount)
                        coveredEmptyState()
                    }
                }
            })
            observeNonNull(viewModel.covidTitleLiveData, this@HomeFragment) {
                binding.tvTitle.text = it
            }
            viewModel.showWelcomeModal.observeAction(this@HomeFragment) { showWelcomeModal() }

            observeNonNull(viewModel.chatRoomOrder, this@HomeFragment) {
                goToChatRoom(it)
            }
            observeNonNull(viewModel.shareTripUrlLiveData, this@HomeFragment) {
                shareTrip(it)
            }
            observeNonNull(viewModel.shareTripErrorMessageLiveData, this@HomeFragment) {
                showConnectionNotAvailableModal(it)
            }
            viewModel.showEZPayCoachMarkLiveData.observeAction(this@HomeFragment) {
                showedEZPayEducation()
                showEzpayCoachMark()
            }
            viewModel.showEZPointCoachMarkLiveData.observeAction(this@HomeFragment) {
                showedEZPointEducation()
                showEzpointCoachMark()
            }
            viewModel.showCorporateCoachMarkLiveData.observeAction(this@HomeFragment) {
                showedCorporateEducation()
                showCorporateCoachMark()
            }
            viewModel.showWelcomeCorporateModalLiveData.observeAction(this@HomeFragment) {
                showWelcomeCorporateModal()
            }
            viewModel.showCorporateHasActiveCoachMarkLiveData.observeAction(this@HomeFragment) {
                showCorporateHasActiveCoachMark()
            }
            viewModel.pointAndTierLiveData.observe(
                this@HomeFragment,
                {
                    homeAdapter.updateEZPoint(it)
                    homeAdapter.notifyItemRangeChanged(0, homeAdapter.itemCount)
                }
            )
            viewModel.pointAndTierLoadingLiveData.observe(
                this@HomeFragment,
                {
                    homeAdapter.updateEZPointLoading(it)
                    homeAdapter.notifyItemRangeChanged(0, homeAdapter.itemCount)
                }
            )
            viewModel.streetHailingLiveData.observe(this@HomeFragment, { streetHailingEnable ->
                hasStreetHailing = streetHailingEnable
            })
            observeNonNull(viewModel.getFileResourceLiveData, viewLifecycleOwner) {
                // A file resource only sets the flag for the SIM pop-up. Its content is not used
                // here.
                activityViewModel.setShouldShowSimPopUpInfo(true)
            }
            viewModel.onSuccessHideRatingOrdersLiveData.observeAction(this@HomeFragment) {
                homeAdapter.changeEmptyStateRateOrder(true)
            }
            viewModel.showSchoolBusCoachMarkLiveData.observeAction(viewLifecycleOwner) {
                showSchoolBusCoachMark()
            }
            viewModel.showSchoolBusOnAvailable.observeAction(viewLifecycleOwner) {
                schoolBusOnAvailable()
            }
            viewModel.showSubscriptionCoachMarkLiveData.observeAction(viewLifecycleOwner) {
                binding.contentSubscriptionCoachmark.layoutContainer gone false
            }
            viewModel.adapterClickable.observe(this@HomeFragment, Observer {
                homeAdapter.notifyItemChanged(it)
            })
            viewModel.showStreetHailingCoachMarkLiveData.observeAction(viewLifecycleOwner) {
                showStreetHailingCoachMark()
            }
            observeNonNull(viewModel.crossSellBannerLiveData, viewLifecycleOwner) {
                // The banner image, its valves and the click handler are set again each time a new
                // banner value arrives.
                binding.contentRateOrder.crossSellBanner applyCustomUri it.imageUrlResponse?.value
                binding.contentRateOrder.crossSellBanner handleValvesWithUrl it.urlValveResponse
                binding.contentRateOrder.crossSellBanner.setOnValveComponentClickListener { deeplink ->
                    sendGtmClickCrossSellBanner()
                    // context!! throws if a click arrives after the fragment has been detached.
                    handleDeeplink(deeplink, context!!)
                }
            }
            activityViewModel.bannerOutstandingVisibilityLiveData.observe(viewLifecycleOwner) {
                // The value is negated, so the invoice banner is gone when visibility is false.
                contentOutstandingInvoice.layoutContainer gone !it
            }
            viewModel.gamificationWidgetLiveData.observe(viewLifecycleOwner, { item ->
                if (gamificationItem != item) {
                    gamificationItem = item
                    homeAdapter.apply {
                        val gamificationIndex =
                            getIndexHomeModel<NativeDisplayUnit>(item::class.java)
                        if (gamificationIndex.isNotMinusOne) {
                            updateGamificationItem(gamificationIndex, item)
                            notifyItemChanged(gamificationIndex)
                        } else {
                            addItemLocationModel(getIndexLocationModel(), item)
                            notifyItemInserted(getIndexLocationModel())
                        }
                    }
                }
            })
            viewModel.passportEndYearWidgetLiveData.observe(viewLifecycleOwner, { item ->
                if (passportEndYearItem != item) {
                    passportEndYearItem = item
                    homeAdapter.apply {
                        val passportEndYearIndex =
                            getIndexHomeModel<NativeDisplayUnit>(item::class.java)
                        if (passportEndYearIndex.isNotMinusOne) {
                            updatePassportEndYearItem(passportEndYearIndex, item)
                            notifyItemChanged(passportEndYearIndex)
                        } else {
                            addItemPopularServiceModel(
                                getIndexPopularServiceModel(),
                                item
                            )
                            notifyItemInserted(getIndexPopularServiceModel())
                        }
                    }
                }
            })
            // There is no equality check here, so every emission replaces or inserts the widget.
            observeNonNull(viewModel.customMarketingWebviewWidgetLiveData, viewLifecycleOwner) {
                customMarketingWebviewItem = it
                homeAdapter.apply {
                    val index =
                        getIndexHomeModel<NativeDisplayUnit?>(customMarketingWebviewItem!!::class.java)
                    if (index.isNotMinusOne) {
                        updateCustomMarketingWebviewItem(index, customMarketingWebviewItem)
                        notifyItemChanged(index)
                    } else {
                        addItemLocationModel(getIndexLocationModel(), customMarketingWebviewItem)
                        notifyItemInserted(getIndexLocationModel())
                    }
                }
            }
            viewModel.hideWidgetCustomMarketingWebviewLiveData.observeAction(viewLifecycleOwner) {
                // The widget is removed only if the adapter still holds it. The field is cleared
                // either way, so the next value is inserted as new.
                customMarketingWebviewItem?.apply {
                    val index =
                        homeAdapter.getIndexHomeModel<NativeDisplayUnit>(this::class.java)
                    if (index.isNotMinusOne) {
                        homeAdapter.removeItemAt(index)
                        homeAdapter.notifyItemRemoved(index)
                    }
                }
                customMarketingWebviewItem = null
            }
            observeNonNull(viewModel.marketingMetaLiveData, viewLifecycleOwner) {
                setMarketingMeta(
                    it.background_color,
                    it.icon,
                    it.position,
                    it.show_coach_mark
                )
            }

            // The view model is bound last, after every observer is registered.
            binding.setViewModelBinding(viewModel)
        }
    }
}
