/*
 * Shows one tab of a promo page: either native display promo units or inbox promos, depending on
 * the tab category passed in the arguments. Lists come from `PromoTabViewModel` LiveData. Filter
 * chips are built once in `flComponents`, and the adapter items are narrowed by `selectedFilter`.
 * Applying a code first passes a subscription-change check, then may request a promo location,
 * walk the user through pickup and destination dialogs, navigate through the parent
 * `PromoFragment`, and end in `setPromo`. `setPromo` updates the view model, then either copies
 * the code to the clipboard or posts a fragment result and pops the back stack. Only the tab
 * category and the confirmation flag travel in the arguments bundle; the other inputs are plain
 * properties that `newInstance` assigns.
 */
package com.zalnelin.bluebird.ui.pages.promo.tab

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.models.InboxModel
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.ItemFeebackAndRatingViewBinding
import com.zalnelin.bluebird.databinding.PromoTabFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoFragment
import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoParam
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.promo.PromoFragment
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingFragment
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.NativeDisplayTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TagEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.getCategoryList
import com.zalnelin.bluebird.utils.extension.getNativeDisplayCategoryList
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showModal
import com.zalnelin.bluebird.utils.extension.showPromoLocationDialog
import com.zalnelin.bluebird.utils.extension.showPromoLocationSelectionBottomSheet
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * One tab of the promo page. Mutable state such as `promoCode`, `directionId` and `selectedFilter`
 * is shared across the click handlers, the location dialog callbacks and `setPromo`, so the order
 * of assignments matters.
 */
class PromoTabFragment : BaseFragment() {

    /**
     * Assigned in `onCreateView`. Every view access here, including `binding.setViewModelBinding`
     * in `initObserver`, needs that to have run first, or the lateinit access throws.
     */
    lateinit var binding: PromoTabFragmentBinding

    /**
     * Tab identity read lazily from the arguments. When it is null, `mainView` neither loads data
     * nor sets an adapter, and chip clicks fall to the inbox branch.
     */
    private val category: String? by lazy { requireArguments().getString("ARG_TAB_CATEGORY") }

    /**
     * Starts with an empty list. Item taps go to `onPromotionItemInboxClicked` and code taps to
     * `onPromoCodeInboxClicked`, and `updateListInbox` later replaces its items.
     */
    private val promotionInboxAdapter: PromoTabInboxAdapter by lazy {
        PromoTabInboxAdapter(listOf(), ::onPromotionItemInboxClicked, ::onPromoCodeInboxClicked)
    }

    /**
     * Nullable because it is built in `mainView`, which needs a context and `sourceCategory`.
     * Every later access therefore uses a safe call.
     */
    private var promotionNativeDisplayAdapter: PromoTabNativeDisplayAdapter? = null

    /**
     * Decides how an applied promo leaves this screen: a fragment result and a back-stack pop when
     * true, or the clipboard plus a snackbar when false. It also shows or hides the promo input
     * field.
     */
    private val isFromConfirmationPage: Boolean by lazy {
        requireArguments().getBoolean("ARG_FROM_CONFIRMATION_PAGE", false)
    }

    val viewModel: PromoTabViewModel by viewModel()

    /**
     * Holds the title of the selected chip. `mainView` sets it to the localized "all" string, and
     * the update methods show the full list for that value. Any other value keeps only the items
     * whose category equals it.
     */
    private var selectedFilter = ""

    /**
     * Starts as the value given to `newInstance` and is overwritten on every promo or item tap.
     * `setOnDirectionWidgetCallback`, `handleDirection` and `setFragmentResultConfirmationPage`
     * read this field rather than a parameter, so it must be set before those calls.
     */
    var promoCode = ""

    /**
     * Set to 1 to 4 by `setOnDirectionWidgetCallback`. While it is still null, `handleDirection`
     * does not navigate, and the confirmation-page paths pass -1 as the destination id.
     */
    var directionId: Int? = null

    var serviceType: String? = null

    var serviceTypeName: String? = null

    /**
     * Used only to look up the product display name sent in tracking parameters.
     */
    var serviceTypeIdSelected = 0

    var bookingType: String? = null

    /**
     * Only affects how an already applied code is shown in the field, and the prefill of the
     * add-promo sheet.
     */
    var isValid: Boolean = false

    var sourceCategory: CategoryEnum? = null
    /**
     * When non-null, the field shows the empty "insert" state and the add-promo sheet opens blank.
     * Its `subsOrderId` also decides whether `checkingChangingSubs2Promo` asks for confirmation.
     */
    var subsApplied: ServiceTypeBundle.PromoOrSubsApplied? = null

    /**
     * Gates the opening of the web view detail for both adapters; code taps are not affected.
     */
    var adapterClickable = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment host adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.promo_tab_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding)
    }

    /**
     * `it` is the context supplied by `useContext`; it is used for colors and for building the
     * native display adapter.
     */
    private fun mainView(binding: PromoTabFragmentBinding) = useContext {
        binding.pageEmptyView.setView(
            R.drawable.illustrations_pack_bb_customer,
            getString(R.string.promo_list_empty_title),
            getString(R.string.promo_list_empty_subtitle),
            false,
            "",
            {
                /*Nothing*/
            }
        )
        // Built on each view creation, so the adapter gets the current `sourceCategory` value.
        promotionNativeDisplayAdapter = PromoTabNativeDisplayAdapter(
            it,
            listOf(),
            ::onPromotionItemNativeDisplayCLicked,
            ::onPromoCodeNativeDisplayClicked,
            sourceCategory?.value
        )
        // The swipe layout is never used for pull-to-refresh; only its visibility is toggled, as
        // the list container.
        binding.swipeRefresh.isEnabled = false
        selectedFilter = getString(R.string.general_all)
        binding.rvPromotions.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Fires a viewed event for the first visible unit on each scroll state change. With the
        // inbox adapter the safe cast gives null and nothing is sent. `getOrNull` also covers the
        // -1 position reported while the list is empty.
        binding.rvPromotions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val position = (binding.rvPromotions.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val visiblePromo = (binding.rvPromotions.adapter as? PromoTabNativeDisplayAdapter)?.items?.getOrNull(position)
                if (visiblePromo != null) {
                    trackingEventHelper.viewedNativeDisplayEvent(
                        TrackerTypeEnum.CLEVERTAP.value,
                        TrackingEventHelper.Params(campaignId = visiblePromo.campaignId)
                    )
                }
            }
        })

        // Copied to a local so the delegated property can be smart-cast after the null check.
        val tabCategory = category
        if (tabCategory != null) {
            when {
                // Promotion tab: the observer is registered before the request is made, so the
                // first emission is handled.
                tabCategory.isNotBlank() && tabCategory == getString(R.string.promo_tab_promotion) -> {
                    viewModel.promotionListNativeDisplayLiveData.observeNonNull(viewLifecycleOwner) { listData ->
                        handleLoadingShimmer(false)
                        setUpPromoNativeDisplay(listData)
                        trackingEventHelper.viewedNativeDisplayEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
                    }
                    // Shows the shimmer through the view model; `setUpPromoNativeDisplay` hides it
                    // again once data is accepted.
                    viewModel.showLoadingWidget()
                    getDataNativeDisplay()
                }
                else -> {
                    // Every tab other than promotion is treated as the inbox and loads inbox
                    // items.
                    viewModel.showLoadingWidget()
                    viewModel.promotionListInboxLiveData.observeNonNull(viewLifecycleOwner) { listData ->
                        handleLoadingShimmer(false)
                        setUpTabInboxLayout(listData)
                        getCategoryListPromoInbox(listData)
                    }
                    getDataInbox()
                }
            }
        }

        // Second pass over the same category choice. It attaches the matching adapter, and only
        // the promotion tab sends the main-promo screen event.
        if (tabCategory != null) {
            when {
                tabCategory.isNotBlank() && tabCategory == getString(R.string.promo_tab_promotion) -> {
                    binding.rvPromotions.adapter = promotionNativeDisplayAdapter
                    launchMainPromoEvent()
                }
                else -> {
                    binding.rvPromotions.adapter = promotionInboxAdapter
                }
            }
        }

        // The applied-code state shows only when a code exists and no subscription is applied. For
        // example, code "abc" with `isValid` true gives the success icon, a green card and text
        // built with "ABC"; with `isValid` false it gives the warning icon and an orange card.
        if (promoCode.isNotBlank() && subsApplied == null) {
            binding.igEnd.isVisible = false
            binding.textButtonChange.isVisible = true
            binding.tvPromoCode.text = promoCode
            if (isValid) {
                binding.igStart.setImageResource(R.drawable.ic_20dp_circle_success)
                binding.tvPromoCode.text = getString(R.string.promo_code_applied_successfully, promoCode.uppercase())
                binding.viewFieldPromo.setCardBackgroundColor(ContextCompat.getColor(it, R.color.colorGreenWhite))
            } else {
                binding.igStart.setImageResource(R.drawable.ic_20dp_warning)
                binding.tvPromoCode.text = getString(R.string.promo_code_applied_unsuccessfully, promoCode.uppercase())
                binding.viewFieldPromo.setCardBackgroundColor(ContextCompat.getColor(it, R.color.colorOrangeWhite))
            }
        } else {
            // Default state: this covers no code, or a subscription in place of a promo.
            binding.igEnd.isVisible = true
            binding.textButtonChange.isVisible = false
            binding.igStart.setImageResource(R.drawable.ic_promo_colored_black)
            binding.tvPromoCode.text = getString(R.string.promo_insert_here)
            binding.viewFieldPromo.setCardBackgroundColor(ContextCompat.getColor(it, R.color.iceBlueThree))
        }

        // Tapping the field sends tracking and then opens the manual code sheet.
        binding.viewFieldPromo.setOnClickListener {

            trackingEventHelper.fieldPromoClicked(
                TrackerTypeEnum.GOOGLEANALYTICS.value,
                TrackingEventHelper.Params(
                    serviceTypeName = if (PreOrder.get().carNumber.isNullOrEmpty()) {
                        if ((PreOrder.get().category?.name ?: "") == CategoryEnum.EZPAY.name) {
                            ""
                        } else {
                            CarTypeEnum.getProductByServiceId(serviceTypeIdSelected).displayName
                        }
                    } else {
                        CarTypeEnum.getProductByServiceId(serviceTypeIdSelected).displayName
                    },
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_INPUT_PROMO_CODE.value,
                        action = TrackerEventType.GA_INPUT_PROMO_CODE.value,
                        label = TrackerEventType.GA_INPUT_PROMO_CODE.value
                    )
                )
            )

            // Maps the source category to an add-promo screen event. An unknown or null category
            // yields "", and the event is then skipped.
            val eventName = when (sourceCategory?.value) {
                CategoryEnum.RIDE.value -> TrackerEventType.GA_ADD_PROMO_RIDE.value
                CategoryEnum.RENT.value -> TrackerEventType.GA_ADD_PROMO_RENT.value
                CategoryEnum.DELIVERY.value -> TrackerEventType.GA_ADD_PROMO_DELIVERY.value
                CategoryEnum.EZPAY.value -> TrackerEventType.GA_ADD_PROMO_EZPAY.value
                else -> ""
            }

            if (eventName.isNotBlank()) {
                trackingEventHelper.launchAddPromoPageScreen(
                    TrackerTypeEnum.GOOGLEANALYTICS.value,
                    TrackingEventHelper.Params(
                        googleAnalyticsEvent = GoogleAnalyticsEvent(
                            category = eventName,
                            action = eventName,
                            label = eventName
                        ),
                        screenName = eventName,
                        customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam()
                    )
                )
            }

            handlePromoCodeManually()
        }
    }

    /**
     * Makes sure an empty native display result triggers at most one extra request. It is only
     * ever set to true, never reset, so later empty results are shown as they are.
     */
    private var isRequestDataAgain: Boolean = false

    /**
     * Shows or hides the loading overlay and shimmer. Children are disabled while loading and
     * enabled again afterwards.
     */
    private fun handleLoadingShimmer(isShow: Boolean) {
        binding.loadingContainer.isVisible = isShow
        when (isShow) {
            true -> {
                binding.shimmerContainer.showShimmer(true)
                binding.shimmerContainer.setAllEnabled(false)
            }
            else -> {
                binding.shimmerContainer.stopShimmer()
                binding.shimmerContainer.hideShimmer()
                binding.shimmerContainer.setAllEnabled(true)
            }
        }
    }

    /**
     * Example: if the first result has units but none with category "promo", the list is requested
     * again and nothing is drawn yet. Any later result is accepted, even an empty one, which then
     * shows the empty view.
     */
    private fun setUpPromoNativeDisplay(itemList: List<NativeDisplayUnit>) {
        val filteredList = mutableListOf<NativeDisplayUnit>()
        val promoList = itemList.filter { it.category == "promo" }
        filteredList.addAll(promoList)
        if (filteredList.isEmpty() && !isRequestDataAgain) {
            // No promo units received yet, request the data once more
            getDataNativeDisplay()
            isRequestDataAgain = true
        } else {
            // The whole itemList is stored and shown, not only the "promo" units, because
            // filteredList only decides the retry. The view model's list is replaced, and the
            // filter chips later re-read that stored list.
            viewModel.promotionListNativeDisplayData.clear()
            viewModel.promotionListNativeDisplayData.addAll(itemList)
            // Hides loading, asks the view model about the promo-insert coach mark, and shows the
            // input field only on the confirmation page.
            viewModel.hideLoadingWidget()
            viewModel.getNavigationPromoInsert(isFromConfirmationPage)
            binding.viewFieldPromo.isVisible = isFromConfirmationPage
            updateListNativeDisplay(itemList)
        }
    }

    /**
     * Inbox results are accepted at once, with no retry. The view model's stored list is replaced
     * so that chip clicks can filter it again later.
     */
    private fun setUpTabInboxLayout(list: List<InboxModel>) {
        viewModel.promotionListInboxData.clear()
        viewModel.promotionListInboxData.addAll(list)
        viewModel.hideLoadingWidget()
        viewModel.getNavigationPromoInsert(isFromConfirmationPage)
        binding.viewFieldPromo.isVisible = isFromConfirmationPage
        updateListInbox(list)
    }

    /**
     * Chips and the page-open event are created only on the first call, while the chip container
     * is empty. Later calls, such as chip clicks, only refilter. `removeAllViews` on the empty
     * container changes nothing.
     */
    private fun updateListInbox(listData: List<InboxModel>) {
        if (binding.flComponents.children.toList().isEmpty()) {
            binding.flComponents.removeAllViews()
            getCategoryListPromoInbox(listData).forEach {
                when (it) {
                    getString(R.string.general_all) -> createSubCategory(it, true)
                    else -> createSubCategory(it, false)
                }
            }

            if (listData.isNotEmpty()) {
                // Collects every inbox id, in list order, for the page-open event.
                val ids = mutableListOf<String>().apply {
                    listData.forEach { add(it.id) }
                }

                // The event timestamp is the current local time, formatted as month, day and
                // 12-hour clock.
                val currentTime = DateUtils.buildDateFormat("MMM dd, hh:mm a").format(Date())
                trackingEventHelper.promoPageOpenEvent(
                    TrackerTypeEnum.CLEVERTAP.value,
                    TrackingEventHelper.Params(
                        promoCount = listData.size,
                        listCampaignId = ids,
                        timestamp = currentTime
                    )
                )
            }
        }

        // Example: with filter "all", every item is shown; with filter "Ride", only items whose
        // `category` is "Ride" are shown. A filter that matches nothing leaves an empty list while
        // the swipe container stays visible, because only an empty source list shows the empty
        // view.
        if (listData.isNotEmpty()) {
            when (selectedFilter) {
                getString(R.string.general_all) -> {
                    promotionInboxAdapter.items = listData
                }
                else -> {
                    promotionInboxAdapter.items = listData.filter { it.category == selectedFilter }
                }
            }

            binding.swipeRefresh.isVisible = true
            binding.pageEmptyView.isVisible = false
        } else {
            binding.swipeRefresh.isVisible = false
            binding.pageEmptyView.isVisible = true
        }
    }

    /**
     * Mirrors `updateListInbox` for native display units, filtering on `promoCategory` instead of
     * `category`.
     */
    private fun updateListNativeDisplay(listData: List<NativeDisplayUnit>) {
        if (binding.flComponents.children.toList().isEmpty()) {
            binding.flComponents.removeAllViews()
            getCategoryListPromoNativeDisplay(listData).forEach {
                when (it) {
                    getString(R.string.general_all) -> createSubCategory(it, true)
                    else -> createSubCategory(it, false)
                }
            }

            // Only the first unit's campaign id is reported, so the `isNotEmpty` guard keeps
            // `listData[0]` in range.
            if (listData.isNotEmpty()) {
                val currentTime = DateUtils.buildDateFormat("MMM dd, hh:mm a").format(Date())
                trackingEventHelper.promoPageOpenEvent(
                    TrackerTypeEnum.CLEVERTAP.value,
                    TrackingEventHelper.Params(
                        promoCount = listData.size,
                        timestamp = currentTime,
                        campaignId = listData[0].campaignId
                    )
                )
            }
        }

        if (listData.isNotEmpty()) {
            binding.swipeRefresh.isVisible = true
            binding.pageEmptyView.isVisible = false
            // Runs on every update with a non-empty list, including chip changes, so each one
            // sends a viewed event for the first unit.
            trackingEventHelper.viewedNativeDisplayEvent(
                TrackerTypeEnum.CLEVERTAP.value,
                TrackingEventHelper.Params(campaignId = listData[0].campaignId)
            )

            when (selectedFilter) {
                getString(R.string.general_all) -> promotionNativeDisplayAdapter?.items = listData
                else -> promotionNativeDisplayAdapter?.items = listData.filter { it.promoCategory == selectedFilter }
            }
        } else {
            binding.swipeRefresh.isVisible = false
            binding.pageEmptyView.isVisible = true
        }
    }

    /**
     * Error, promo location and loading are tied to the view lifecycle. The coach-mark action is
     * observed with the fragment itself as owner.
     */
    override fun initObserver() {
        super.initObserver()
        viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::initObserverGenericError)
        viewModel.promoLocationLiveData.observeNonNull(viewLifecycleOwner, ::initObserverPromoLocation)
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::initObserverLoadingWidget)
        viewModel.promoInsertedCoachMarkLiveData.observeAction(this, ::initObserverPromoInsertedCoachMark)

        binding.setViewModelBinding(viewModel)
    }

    /**
     * Errors only stop the loading overlay; the lists are left unchanged.
     */
    private fun initObserverGenericError(data: GenericErrorResponse?) {
        handleLoadingShimmer(false)
    }

    /**
     * A null location result skips the dialogs: the fragment navigates by `directionId` and
     * applies the promo with no location.
     */
    private fun initObserverPromoLocation(data: PromoLocationDataResponse?) {
        if (data != null) handlePromoLocation(data) else handleDirection(isSetPromo = true)
    }

    private fun initObserverLoadingWidget(isLoading: Boolean) {
        handleLoadingShimmer(isLoading)
    }

    /**
     * Only runs while the fragment is attached to an activity.
     */
    private fun initObserverPromoInsertedCoachMark() {
        activity?.let {
            handleCoachMarkAddPromo()
        }
    }

    /** From Native Display **/
    private fun getCategoryListPromoNativeDisplay(listData: List<NativeDisplayUnit>): List<String> {
        // The localized "all" entry is always first, followed by the categories derived from the
        // units.
        val list = mutableListOf<String>().apply {
            add(getString(R.string.general_all))
            addAll(listData.getNativeDisplayCategoryList())
        }
        return list
    }

    /**
     * Sends a list-request event for every request, including the single retry.
     */
    private fun getDataNativeDisplay() {
        trackingEventHelper.promoListEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
        viewModel.getPromotionListNativeDisplay()
    }

    /**
     * `promoCode` is stored first because the direction flow reads the field. A unit with a
     * service type goes through category routing and the location lookup. Without one, the code is
     * applied directly, after the subscription check.
     */
    private fun onPromoCodeNativeDisplayClicked(item: NativeDisplayUnit) = useContext {
        trackingEventHelper.clickedNativeDisplayEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(
                campaignId = item.campaignId
            )
        )

        promoCode = item.promoCode ?: ""
        promoCodeClickEvent()
        if (item.serviceType.isNullOrBlank().not()) {
            setOnDirectionWidgetCallback(item.serviceType)
        } else {
            checkingChangingSubs2Promo {
                setPromo(item.promoCode ?: "")
            }
        }
    }

    /**
     * URL choice example: urlID "a" and urlEN "" give "a"; both filled give "a" when
     * `LanguageEnum.state` is true, else "b"; both blank fall back to `url`.
     */
    private fun onPromotionItemNativeDisplayCLicked(promoNativeDisplay: NativeDisplayUnit) {
        val url = when {
            promoNativeDisplay.urlID.isBlank() && promoNativeDisplay.urlEN.isBlank() -> promoNativeDisplay.url
            promoNativeDisplay.urlID.isNotBlank() && promoNativeDisplay.urlEN.isBlank() -> promoNativeDisplay.urlID
            promoNativeDisplay.urlID.isBlank() && promoNativeDisplay.urlEN.isNotBlank() -> promoNativeDisplay.urlEN
            else -> if (LanguageEnum.state) promoNativeDisplay.urlID else promoNativeDisplay.urlEN
        }
        // The code is stored even when no detail page opens, so a later apply uses it.
        promoCode = promoNativeDisplay.promoCode ?: ""
        if (url.isNotBlank() && adapterClickable) {
            trackingEventHelper.clickedNativeDisplayEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP.value,
                param = TrackingEventHelper.Params(
                    campaignId = promoNativeDisplay.campaignId
                )
            )

            // The web view callback passes a category value into setOnDirectionWidgetCallback.
            showDialogWidget(
                fragment = WebViewMarketingFragment.newInstance(
                    param = WebViewMarketingParam(
                        title = getString(R.string.promo_detail_promo_title),
                        fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                        dismissButtonRes = R.drawable.ic_action_back,
                        url = url,
                        promoCode = promoNativeDisplay.promoCode,
                        isFromConfirmationPage = isFromConfirmationPage,
                        serviceType = promoNativeDisplay.serviceType,
                        serviceTypeCode = serviceType,
                        serviceTypeName = serviceTypeName,
                        bookingTypeName = bookingType,
                        sourceCategory = sourceCategory ?: CategoryEnum.UNKNOWN,
                        subsApplied = subsApplied
                    )
                ) { callback ->
                    setOnDirectionWidgetCallback(callback)
                }
            )

            // Sent only when the detail page was opened, with the promo type marker.
            sendingDetailPageOpenEvent(promoNativeDisplay.campaignId, NativeDisplayTypeEnum.PROMO.value)
        }
    }

    /** From Inbox **/
    private fun onPromoCodeInboxClicked(promoCode: String) = useContext {
        // The parameter shadows the field, so `this.` is needed to store it.
        this.promoCode = promoCode
        promoCodeClickEvent()
        checkingChangingSubs2Promo {
            setPromo(promoCode)
        }
    }

    /**
     * The item is marked read before the URL check, so it counts as read even when no detail page
     * opens.
     */
    private fun onPromotionItemInboxClicked(inboxModel: InboxModel) {
        promoCode = inboxModel.promoCode ?: ""
        viewModel.markAsRead(inboxModel.id)
        if (inboxModel.url.isNotBlank() && adapterClickable) {
            showDialogWidget(
                fragment = WebViewMarketingFragment.newInstance(
                    param = WebViewMarketingParam(
                        title = getString(R.string.promo_detail_promo_title),
                        fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                        dismissButtonRes = R.drawable.ic_action_back,
                        url = inboxModel.url,
                        promoCode = inboxModel.promoCode,
                        isFromConfirmationPage = isFromConfirmationPage,
                        serviceTypeCode = serviceType,
                        serviceTypeName = serviceTypeName,
                        bookingTypeName = bookingType,
                        sourceCategory = sourceCategory ?: CategoryEnum.UNKNOWN,
                        subsApplied = subsApplied
                    )
                ) {
                    // Inbox items need no action on the web view callback
                }
            )

            // The inbox id stands in for the campaign id in this event.
            sendingDetailPageOpenEvent(inboxModel.id, NativeDisplayTypeEnum.MY_PROMO.value)
        }
    }

    private fun getDataInbox() {
        viewModel.getPromotionListInbox()
    }

    private fun getCategoryListPromoInbox(listData: List<InboxModel>): List<String> {
        // The "all" entry comes first, then the inbox categories in the order the extension
        // returns them.
        val list = mutableListOf<String>().apply {
            add(getString(R.string.general_all))
            addAll(listData.getCategoryList())
        }
        return list
    }

    /**
     * Each chip, when tapped, stores its title as the filter and restyles every chip so that only
     * it is selected. It then empties the adapter and refilters the full list kept in the view
     * model, not the list last shown.
     */
    private fun createSubCategory(title: String, isSelected: Boolean) {
        val bindingItem = ItemFeebackAndRatingViewBinding.inflate(LayoutInflater.from(context))
        bindingItem.tvItem.text = title
        setSelectedSubCategory(bindingItem, isSelected)

        bindingItem.vContainer.setOnClickListener {
            selectedFilter = title
            resetSelectedSubCategory()
            setSelectedSubCategory(bindingItem, true)

            // A null category fails this match and takes the inbox branch.
            when (category) {
                getString(R.string.promo_tab_promotion) -> {
                    promotionNativeDisplayAdapter?.items = listOf()
                    updateListNativeDisplay(viewModel.promotionListNativeDisplayData)
                }
                else -> {
                    promotionInboxAdapter.items = listOf()
                    updateListInbox(viewModel.promotionListInboxData)
                }
            }
        }

        binding.flComponents.addView(bindingItem.root)
    }

    /**
     * Selected chips use the primary color and the selected background; all others use the
     * unselected pair.
     */
    private fun setSelectedSubCategory(bindingItem: ItemFeebackAndRatingViewBinding, isSelected: Boolean) {
        useContext {
            bindingItem.tvItem.setTextColor(ContextCompat.getColor(it, if (isSelected) R.color.primary else R.color.blackCardNew))
            bindingItem.vContainer.setBackgroundResource(if (isSelected) R.drawable.bg_item_list_feedback_selected else R.drawable.bg_item_list_feedback_unselected)
        }
    }

    /**
     * Views with no data binding attached give null and are skipped.
     */
    private fun resetSelectedSubCategory() {
        binding.flComponents.children.forEach {
            val bindingItem: ItemFeebackAndRatingViewBinding? = DataBindingUtil.getBinding(it)
            bindingItem?.let { setSelectedSubCategory(it, false) }
        }
    }

    /**
     * The CleverTap event needs both ids. The Google Analytics event is sent every time, with the
     * current destination's name as the previous page, or "" when there is none.
     */
    private fun sendingDetailPageOpenEvent(campaignId: String?, category: String?) {
        if (campaignId != null && category != null) {
            trackingEventHelper.promoDetailPageOpenEvent(
                TrackerTypeEnum.CLEVERTAP.value,
                TrackingEventHelper.Params(
                    campaignId = campaignId,
                    category = category,
                )
            )
        }

        trackingEventHelper.promoDetailPageOpenEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_LAUNCH_PROMO_DETAILS.value,
                    action = TrackerEventType.GA_LAUNCH_PROMO_DETAILS.value,
                    label = TrackerEventType.GA_LAUNCH_PROMO_DETAILS.value
                ),
                screenName = TrackerEventType.GA_LAUNCH_PROMO_DETAILS.value,
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(
                    page = TrackerEventType.GA_LAUNCH_PROMO_DETAILS.value,
                    applicationId = "mybb",
                    previousPage = findNavController().currentDestination?.displayName ?: ""
                )
            )
        )
    }

    /**
     * Sent once per view creation, and only on the promotion tab.
     */
    private fun launchMainPromoEvent() {
        trackingEventHelper.launchMainPromoEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_LAUNCH_MAIN_PROMO.value,
                    action = TrackerEventType.GA_LAUNCH_MAIN_PROMO.value,
                    label = TrackerEventType.GA_LAUNCH_MAIN_PROMO.value
                ),
                screenName = TrackerEventType.GA_LAUNCH_MAIN_PROMO.value,
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(
                    page = TrackerEventType.GA_LAUNCH_MAIN_PROMO.value,
                    applicationId = "mybb",
                    previousPage = findNavController().currentDestination?.displayName ?: ""
                )
            )
        )
    }

    /**
     * Sent on each promo code tap from either adapter, before the code is applied.
     */
    private fun promoCodeClickEvent() {
        trackingEventHelper.promoCodeClickEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_CLICK_PROMO_CODE.value,
                    action = TrackerEventType.GA_CLICK_PROMO_CODE.value,
                    label = TrackerEventType.GA_CLICK_PROMO_CODE.value
                ),
                screenName = TrackerEventType.GA_CLICK_PROMO_CODE.value,
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(
                    page = TrackerEventType.GA_CLICK_PROMO_CODE.value,
                    applicationId = "mybb",
                    previousPage = findNavController().currentDestination?.displayName ?: ""
                )
            )
        )
    }

    //PROMO ITEM COACHMARK
    private fun handleCoachMarkAddPromo() {
        // Shown only while the promo field is visible, which happens only on the confirmation
        // page. Any exception while showing it is caught and dropped. Pressing the done button
        // tells the view model that the user has seen the coach mark.
        try {
            if(binding.viewFieldPromo.isVisible)
                showCoachMark(
                    view = binding.viewFieldPromo,
                    fragmentContent = ModalCoachMarkCorporateFragment.newInstance(
                        param = ModalCoachMarkCorporateParam(
                            description = getString(R.string.coach_mark_add_promo_description),
                            primaryButton = getString(R.string.coach_mark_my_subscription_title_button_done)
                        ).apply {
                            onButtonClicked = {
                                viewModel.markNavigationUserForPromoInsert()
                            }
                        }
                    ),
                    offsetY = 8f,
                    tag = TagEnum.COACHMARK_ADD_PROMO.key
                )
        } catch (e: Exception) {
        }
    }

    /**
     * Applies `promoCode` through the view model and the pre-order, then leaves the screen in one
     * of two ways depending on the confirmation flag. `destinationId` is -1 unless a caller passes
     * `directionId`.
     */
    private fun setPromo(
        promoCode: String,
        promoLocationData: PromoLocationDataResponse? = null,
        pickUpSelected: MPLData? = null,
        dropOffSelected: MPLData? = null,
        destinationId: Int = -1,
        discardPromo: Boolean = false,
        promoLocationMandatoryType: Int = 0
    ) = useContext {
        //Need Clear Subscription
        SubscriptionUtils.clearSubscription()

        // The mandatory type is derived only when the caller passes 0: pickup and drop-off give 3,
        // pickup alone gives 1, drop-off alone gives 2, neither gives 0. Any non-zero value passed
        // in is used unchanged.
        viewModel.updatePromo(
            promoCode = promoCode,
            promoLocation = promoLocationData,
            promoLocationMandatoryType = if (promoLocationMandatoryType == 0) {
                when {
                    pickUpSelected != null && dropOffSelected != null -> 3
                    dropOffSelected == null && pickUpSelected != null -> 1
                    pickUpSelected == null && dropOffSelected != null -> 2
                    else -> 0
                }
            } else promoLocationMandatoryType,
            promoCopiedOrNot = !isFromConfirmationPage
        )
        // The discard flag and the selected places go to the pre-order along with the code.
        viewModel.updatePreOrder(promoCode, pickUpSelected, dropOffSelected, discardPromo)

        // Off the confirmation page, the code is copied to the clipboard under a fixed label and a
        // success snackbar confirms it.
        if (isFromConfirmationPage.not()) {
            val clipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("PROMO_CODE_CLIPBOARD_LABEL", promoCode)
            clipboardManager.setPrimaryClip(clip)

            showSuccessSnackbar(getString(R.string.promo_promo_code_used_title))
        } else {
            // The subscription-change message goes along only when a subscription was in place.
            setFragmentResultConfirmationPage(
                destinationId,
                pickUpSelected,
                dropOffSelected,
                discardPromo,
                if (subsApplied != null) getString(R.string.promo_code_subscription_change_to_promo) else null
            )
        }
    }

    /**
     * Posts the result on the activity's fragment manager, so a listener registered there under
     * this key receives it. The code comes from the `promoCode` field, and the fragment pops
     * itself afterwards.
     */
    private fun setFragmentResultConfirmationPage(
        destinationId: Int,
        pickUpSelected: MPLData?,
        dropOffSelected: MPLData?,
        discardPromo: Boolean,
        message: String?
    ) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "RESULT_IS_FROM_CONFIRMATION_PAGE", bundleOf(
                "ARG_FROM_CONFIRMATION_PAGE" to isFromConfirmationPage,
                "ARG_PROMO_CODE" to promoCode,
                "ARG_FROM_CONFIRMATION_DESTINATION" to destinationId,
                "ARG_FROM_CONFIRMATION_PICKUP" to pickUpSelected,
                "ARG_FROM_CONFIRMATION_DROP_OFF" to dropOffSelected,
                "ARG_DISCARD_PROMO" to discardPromo,
                "ARG_MESSAGE" to if (discardPromo.not() || promoCode.isNullOrEmpty().not()) message else getString(R.string.promo_discard_success_message),
                "ARG_SUBSCRIPTION_ORDER_ID" to -1L
            )
        )

        findNavController().popBackStack()
    }

    /**
     * Categories map to direction ids 1 to 4. Ride, delivery and EZPAY fetch the promo location,
     * and the answer returns through `initObserverPromoLocation`. Rent navigates at once. Any
     * other value, including null, does nothing and leaves `directionId` unchanged.
     */
    private fun setOnDirectionWidgetCallback(callback: String?) = when (callback) {
        CategoryEnum.RIDE.value -> {
            directionId = 1
            viewModel.getPromoLocation(promoCode, serviceType, serviceTypeName, bookingType)
        }
        CategoryEnum.RENT.value -> {
            directionId = 3
            // No location lookup for rent: the code navigates straight away and applies the promo
            // through the `handleDirection` defaults.
            handleDirection(isPreOrderChanged = !isFromConfirmationPage)
        }
        CategoryEnum.DELIVERY.value -> {
            directionId = 4
            viewModel.getPromoLocation(promoCode, serviceType, serviceTypeName, bookingType)
        }
        CategoryEnum.EZPAY.value -> {
            directionId = 2
            viewModel.getPromoLocation(promoCode, serviceType, serviceTypeName, bookingType)
        }
        else -> {
            /* Nothing */
        }
    }

    /**
     * No areas at all, or the confirmation page, skips every dialog and navigates. For direction
     * 2, only a destination dialog opens. For the others, rules 1 starts with a pickup dialog, and
     * any other rules value opens the pickup-or-destination selection sheet.
     */
    private fun handlePromoLocation(data: PromoLocationDataResponse) {
        val pickupAddressList = data.pickupAreaList
        val destinationAddressList = data.destinationAreaList
        val isAreaListEmpty = pickupAddressList.isNullOrEmpty() && destinationAddressList.isNullOrEmpty()

        when {
            isAreaListEmpty -> {
                handleDirection(isPreOrderChanged = false)
            }
            isFromConfirmationPage -> {
                handleDirection(isPreOrderChanged = false)
            }
            directionId != 2 -> {
                // Delivery (direction 4) gets the delivery-specific pickup title; every other
                // direction gets the generic one.
                when (data.rules) {
                    1 -> callingDialogPromoLocation(
                        data,
                        PromoLocationParam(
                            pickUpLocation = pickupAddressList,
                            title = when (directionId) {
                                4 -> getString(R.string.promo_location_pickup_delivery)
                                else -> getString(R.string.promo_location_pickup)
                            },
                            rules = data.rules
                        )
                    )
                    else -> callingDialogPromoLocationSelection(data)
                }
            }
            else -> {
                callingDialogPromoLocation(
                    data,
                    PromoLocationParam(
                        destinationLocation = destinationAddressList,
                        title = getString(R.string.promo_location_destination),
                        rules = data.rules
                    )
                )
            }
        }
    }

    /**
     * Lets the user pick either the pickup or the destination list. Both branches open a single
     * dialog with rules 2 and a back button, so choosing one place there leads to an OR handler.
     */
    private fun callingDialogPromoLocationSelection(data: PromoLocationDataResponse) {
        showPromoLocationSelectionBottomSheet(
            onPickUpSelected = {
                callingDialogPromoLocation(
                    data,
                    PromoLocationParam(
                        pickUpLocation = data.pickupAreaList,
                        title = when (directionId) {
                            4 -> getString(R.string.promo_location_pickup_delivery)
                            else -> getString(R.string.promo_location_pickup)
                        },
                        rules = 2,
                        backButtonIsVisible = true
                    )
                )
            },
            onDestinationSelected = {
                callingDialogPromoLocation(
                    data,
                    PromoLocationParam(
                        destinationLocation = data.destinationAreaList,
                        title = when (directionId) {
                            4 -> getString(R.string.promo_location_destination_delivery)
                            else -> getString(R.string.promo_location_destination)
                        },
                        rules = 2,
                        backButtonIsVisible = true
                    )
                )
            },
            sourceServiceType = viewModel.getCategoryFromDirection(directionId)
        )
    }

    /**
     * On selection, a pickup carried over from an earlier step is used when the dialog returns
     * none; this is how a chained destination step keeps the first choice. On close, direction 2
     * does nothing. Otherwise the destination list is passed only when a pickup was carried, which
     * tells the close handler that this was the chained step.
     */
    private fun callingDialogPromoLocation(
        data: PromoLocationDataResponse?,
        param: PromoLocationParam,
        pickUpSelectedLocation: MPLData? = null,
        mode: DialogModeEnum = DialogModeEnum.SINGLE
    ) {
        showPromoLocationDialog(
            param = param,
            onSelectedLocation = { pickUpLocationSelected, dropOffLocationLocationSelected ->
                handleSelectedLocationDialogPromoLocation(
                    data,
                    param.rules,
                    pickUpLocationSelected ?: pickUpSelectedLocation,
                    dropOffLocationLocationSelected
                )
            },
            onClose = { _, _ ->
                if (directionId != 2) {
                    handleCloseDialogPromoLocation(
                        data,
                        param.rules,
                        data?.pickupAreaList,
                        if (pickUpSelectedLocation != null) data?.destinationAreaList else null
                    )
                }
            },
            isUseTop = false,
            mode = mode
        )
    }

    /**
     * Rules 1 example: picking a pickup alone opens a destination dialog in multiple mode that
     * carries it; picking both then applies them together. A lone destination counts only for
     * direction 2. Under rules 2, a pickup wins over a drop-off. Other rules values do nothing.
     */
    private fun handleSelectedLocationDialogPromoLocation(
        data: PromoLocationDataResponse?,
        rules: Int,
        pickUpSelectedLocation: MPLData?,
        dropOffSelectedLocation: MPLData?
    ) {
        when (rules) {
            1 -> {
                when {
                    dropOffSelectedLocation == null && pickUpSelectedLocation != null -> {
                        callingDialogPromoLocation(
                            data,
                            PromoLocationParam(
                                destinationLocation = data?.destinationAreaList,
                                title = when (directionId) {
                                    4 -> getString(R.string.promo_location_destination_delivery)
                                    else -> getString(R.string.promo_location_destination)
                                },
                                rules = data?.rules ?: 1,
                                backButtonIsVisible = true
                            ),
                            pickUpSelectedLocation,
                            DialogModeEnum.MULTIPLE
                        )
                    }
                    dropOffSelectedLocation != null && pickUpSelectedLocation != null -> {
                        handlingPromoLocationAND(data, pickUpSelectedLocation, dropOffSelectedLocation)
                    }
                    dropOffSelectedLocation != null && pickUpSelectedLocation == null -> {
                        if (directionId == 2) {
                            handlingDestinationLocationSelectedOR(data, dropOffSelectedLocation)
                        }
                    }
                }
            }
            2 -> {
                when {
                    pickUpSelectedLocation != null -> handlingPickUpLocationSelectedOR(data, pickUpSelectedLocation)
                    dropOffSelectedLocation != null -> handlingDestinationLocationSelectedOR(data, dropOffSelectedLocation)
                }
            }
        }
    }

    /**
     * Under rules 1, closing the chained destination step (destination list present, direction not
     * 2) reopens the pickup dialog in replace mode. That dialog's own close passes a null
     * destination, so closing it again reopens nothing. Any other rules value returns to the
     * selection sheet, or stops when `data` is null.
     */
    private fun handleCloseDialogPromoLocation(data: PromoLocationDataResponse?, rules: Int, pickUplocationData: List<PromoLocationDetailResponse>?, dropOfflocationData: List<PromoLocationDetailResponse>?) {
        if (rules == 1) {
            val isDropOffDataExist = (dropOfflocationData != null && dropOfflocationData.isNotEmpty())
            if (isDropOffDataExist && directionId != 2) {
                val param = PromoLocationParam(
                    pickUpLocation = data?.pickupAreaList,
                    title = getString(R.string.promo_location_pickup),
                    rules = rules
                )
                showPromoLocationDialog(
                    param = param,
                    onSelectedLocation = { pickUpLocationSelected, _ ->
                        handleSelectedLocationDialogPromoLocation(
                            data, param.rules, pickUpLocationSelected, null
                        )
                    },
                    onClose = { _, _ ->
                        handleCloseDialogPromoLocation(
                            data, rules, pickUplocationData, null
                        )
                    },
                    isUseTop = false,
                    mode = DialogModeEnum.REPLACE
                )
            }
        } else {
            callingDialogPromoLocationSelection(data ?: return)
        }
    }

    /**
     * On the confirmation page, the pickup is returned with the promo as a fragment result.
     * Otherwise the app navigates with the pickup and a mandatory type of 1.
     */
    private fun handlingPickUpLocationSelectedOR(data: PromoLocationDataResponse?, placeModel: MPLData) {
        if (isFromConfirmationPage) {
            checkingChangingSubs2Promo {
                setPromo(promoCode, data, placeModel, destinationId = directionId ?: -1)
            }
        } else {
            handleDirection(
                placeModel,
                data = data,
                isSetPromo = true,
                promoMandatoryType = 1
            )
        }
    }

    /**
     * Same as the pickup case for a destination only, with a mandatory type of 2.
     */
    private fun handlingDestinationLocationSelectedOR(data: PromoLocationDataResponse?, placeModel: MPLData) {
        if (isFromConfirmationPage) {
            checkingChangingSubs2Promo {
                setPromo(promoCode, data, destinationId = directionId ?: -1, dropOffSelected = placeModel)
            }
        } else {
            handleDirection(
                null,
                placeModel,
                data,
                isSetPromo = true,
                promoMandatoryType = 2
            )
        }
    }

    /**
     * Both places are required here, so the mandatory type passed is 3.
     */
    private fun handlingPromoLocationAND(data: PromoLocationDataResponse?, pickUp: MPLData, destination: MPLData) {
        if (isFromConfirmationPage) {
            checkingChangingSubs2Promo {
                setPromo(promoCode, data, pickUp, destination, directionId ?: -1)
            }
        } else {
            handleDirection(pickUp, destination, data, true, 3)
        }
    }

    /**
     * Navigation goes through the parent `PromoFragment`; with any other parent, nothing
     * navigates. The background flag is always true off the confirmation page, and equals
     * `isPreOrderChanged` on it. The promo is applied after the navigation request.
     */
    private fun handleDirection(
        pickUp: MPLData? = null,
        dropOff: MPLData? = null,
        data: PromoLocationDataResponse? = null,
        isSetPromo: Boolean = true,
        promoMandatoryType: Int = 0,
        isPreOrderChanged: Boolean = true
    ) {
        // 1 = ride, 2 = ezpay, 3 = rent, 4 = delivery
        when (directionId) {
            1 -> (parentFragment as? PromoFragment)?.handleActionTo(
                PromoTabFragmentDirections.actionToRideFlowFragment(
                    RideFlowParam(
                        promoLocation = data,
                        pickupPlaceModel = pickUp,
                        destinationPlaceModel = dropOff
                    )
                ),
                dropOff,
                pickUp,
                if (isFromConfirmationPage) isPreOrderChanged else true
            )
            // EZPAY passes only the drop-off place.
            2 -> (parentFragment as? PromoFragment)?.handleActionTo(
                PromoTabFragmentDirections.actionToEasyRideFragment(),
                dropOff,
                isVisibleBackground = if (isFromConfirmationPage) isPreOrderChanged else true
            )
            // Rent carries no places.
            3 -> (parentFragment as? PromoFragment)?.handleActionTo(
                PromoTabFragmentDirections.actionToRentHomeFragment(),
                isVisibleBackground = if (isFromConfirmationPage) isPreOrderChanged else true
            )
            4 -> (parentFragment as? PromoFragment)?.handleActionTo(
                PromoTabFragmentDirections.actionToDeliveryHomeFragment(
                    DeliveryHomeParam(
                        promoLocation = data,
                        pickupPlaceModel = pickUp,
                        destinationPlaceModel = dropOff
                    )
                ),
                dropOff,
                pickUp,
                if (isFromConfirmationPage) isPreOrderChanged else true
            )
            else -> {/* Nothing */}
        }

        // The places are not passed to `setPromo` here, so only `promoMandatoryType` sets the
        // mandatory type. For example, a null location result gives 0.
        if (isSetPromo) {
            useContext {
                checkingChangingSubs2Promo {
                    setPromo(promoCode, data, promoLocationMandatoryType = promoMandatoryType)
                }
            }
        }
    }

    /**
     * Opens the manual entry sheet. It is prefilled with the current code and validity, or blank
     * and invalid while a subscription is applied. Applying an empty code while a subscription is
     * applied just triggers the parent's back handling.
     */
    private fun handlePromoCodeManually() = useContext {
        showBottomSheetWidget(
            fragment = AddPromoFragment.newInstance(
                param = AddPromoParam(
                    promotionCode = if (subsApplied != null) "" else promoCode,
                    isValid = if (subsApplied != null) false else isValid,
                    sourceCategory = sourceCategory ?: CategoryEnum.UNKNOWN,
                ).apply {
                    onApplyClicked = { code, _, _, _, _ ->
                        if (subsApplied != null && code.isEmpty()) {
                            (parentFragment as? PromoFragment)?.onBackPressed()
                        } else {
                            // Stored before `handleApplyPromo`, because the direction flow reads
                            // the field.
                            promoCode = code
                            handleApplyPromo(code)
                        }
                    }
                }
            ),
            tag = TagEnum.MODAL_ADD_PROMO.key
        )
    }

    /**
     * An empty or blank code removes the promo and returns a result, on either page. A non-empty
     * code is routed by the source category; for example, RENT sets direction 3, navigates home
     * for rent and applies the code.
     */
    private fun handleApplyPromo(code: String) {
        if (code.isNullOrBlank() || code.isEmpty()) {
            SubscriptionUtils.clearSubscription()
            promoCode = ""
            // The discard flag is read before the promo is updated to the empty code, and is then
            // passed on to the pre-order and the result.
            val isDiscard = viewModel.isPromoAppliedDiscard()
            viewModel.updatePromo(promoCode)
            viewModel.updatePreOrder(promoCode, null, null, isDiscard)
            setFragmentResultConfirmationPage(
                directionId ?: -1,
                null,
                null,
                isDiscard,
                if (subsApplied != null) getString(R.string.promo_code_subscription_change_to_promo) else null
            )
        } else {
            setOnDirectionWidgetCallback(sourceCategory?.value)
        }
    }

    /**
     * `orZero` turns a null subscription or order id into 0, so the action runs at once. A real
     * subscription order asks for confirmation only on the confirmation page. There, "yes" tracks
     * the choice and runs the action, and "no" only tracks it. Off that page, the action runs
     * without asking.
     */
    private fun checkingChangingSubs2Promo(onChanged: () -> Unit) {
        if (subsApplied?.subsOrderId.orZero() == 0L) {
            onChanged()
        } else if (isFromConfirmationPage) {
            showModal(
                param = ModalParam(
                    title = getString(R.string.promo_change_subs_title),
                    description = getString(R.string.promo_change_subs_description),
                    primaryButtonText = getString(R.string.promo_change_subs_confirm),
                    secondaryButtonText = getString(R.string.promo_change_subs_cancel),
                    imageRes = R.drawable.ig_promo_delete
                ).apply {
                    onPrimaryClicked = {
                        trackingEventHelper.changingSubs2PromoYes(
                            TrackerTypeEnum.GOOGLEANALYTICS.value,
                            TrackingEventHelper.Params(
                                serviceTypeName = if (PreOrder.get().carNumber.isNullOrEmpty()) {
                                    if ((PreOrder.get().category?.name ?: "") == CategoryEnum.EZPAY.name) {
                                        ""
                                    } else {
                                        CarTypeEnum.getProductByServiceId(serviceTypeIdSelected).displayName
                                    }
                                } else {
                                    CarTypeEnum.getProductByServiceId(serviceTypeIdSelected).displayName
                                },
                                googleAnalyticsEvent = GoogleAnalyticsEvent(
                                    category = TrackerEventType.GA_CHANGE_SUBS_2_PROMO_YES.value,
                                    action = TrackerEventType.GA_CHANGE_SUBS_2_PROMO_YES.value,
                                    label = TrackerEventType.GA_CHANGE_SUBS_2_PROMO_YES.value
                                )
                            )
                        )
                        onChanged()
                    }

                    onSecondaryClicked = {
                        trackingEventHelper.changingSubs2PromoNo(
                            TrackerTypeEnum.GOOGLEANALYTICS.value,
                            TrackingEventHelper.Params(
                                serviceTypeName = if (PreOrder.get().carNumber.isNullOrEmpty()) {
                                    if ((PreOrder.get().category?.name ?: "") == CategoryEnum.EZPAY.name) {
                                        ""
                                    } else {
                                        CarTypeEnum.getProductByServiceId(serviceTypeIdSelected).displayName
                                    }
                                } else {
                                    CarTypeEnum.getProductByServiceId(serviceTypeIdSelected).displayName
                                },
                                googleAnalyticsEvent = GoogleAnalyticsEvent(
                                    category = TrackerEventType.GA_CHANGE_SUBS_2_PROMO_NO.value,
                                    action = TrackerEventType.GA_CHANGE_SUBS_2_PROMO_NO.value,
                                    label = TrackerEventType.GA_CHANGE_SUBS_2_PROMO_NO.value
                                )
                            )
                        )
                    }
                },
                tag = TagEnum.MODAL_CHANGING_SUBS_TO_PROMO.key
            )
        } else {
            onChanged()
        }
    }

    companion object {

        /**
         * Builds a tab. Only the category and the confirmation flag go into the arguments; the
         * rest are assigned directly on the new instance.
         */
        internal fun newInstance(
            type: String,
            isFromConfirmationPage: Boolean,
            sourceCategory: CategoryEnum?,
            serviceType: String?,
            serviceTypeName: String?,
            bookingType: String?,
            promoCode: String,
            isValid: Boolean,
            subsApplied: ServiceTypeBundle.PromoOrSubsApplied?,
            serviceTypeIdSelected: Int
        ) = PromoTabFragment().apply {
            arguments = bundleOf(
                "ARG_TAB_CATEGORY" to type,
                "ARG_FROM_CONFIRMATION_PAGE" to isFromConfirmationPage
            )
            this.sourceCategory = sourceCategory
            this.serviceType = serviceType
            this.serviceTypeName = serviceTypeName
            this.bookingType = bookingType
            this.promoCode = promoCode
            this.isValid = isValid
            this.subsApplied = subsApplied
            this.serviceTypeIdSelected = serviceTypeIdSelected
        }
    }
}
