/*
 * Shows one tab of the promo page: service filter chips, a "for you" promo list in either
 * horizontal or vertical form, and a general voucher list, all fed by LiveData from
 * PromoV2TabViewModel. initObserver registers the handlers, and initPage builds filters, views and
 * listeners before asking the view model for data. Native display units lead to a "for you" fetch,
 * and voucher results arrive separately; each arrival re-runs the render functions, which pick
 * visibility from adapter item counts. The selected filters live in viewModel.selectedFilters and
 * are exchanged with the parent PromoV2Fragment through its selectedFiltersFromDetail list. Taps
 * on items navigate through the parent's handleActionTo.
 */
package com.zalnelin.bluebird.ui.pages.promov2.promov2tab

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.promo.response.PromoFilterResponse
import com.zalnelin.bluebird.databinding.PromoV2TabFragmentBinding
import com.zalnelin.bluebird.domain.promo.mapper.toPromoIds
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.modalpromofilter.ModalPromoFilterFragment
import com.zalnelin.bluebird.ui.pages.modalpromofilter.ModalPromoFilterParam
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Param
import com.zalnelin.bluebird.ui.pages.promoforyou.PromoForYouParam
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Fragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.ui.widgets.DialogWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoV2TabFragment : BaseFragment() {

    /**
     * Koin supplies the view model for this fragment.
     */
    val viewModel by viewModel<PromoV2TabViewModel>()
    private val args: PromoV2TabFragmentArgs by navArgs()
    /**
     * Set to true and back to false within the same scroll callback, around the synchronous
     * load-more call.
     */
    private var isLoadingNext = false
    /**
     * Limits the native display re-request in handlePromoNativeDisplay to a single attempt for
     * this fragment instance.
     */
    private var isRequestDataAgain = false
    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PromoV2TabFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.promo_v2_tab_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        with(viewModel) {
            // The track* calls made from the handlers below go through the view model, which gets
            // the base fragment's tracking helper here.
            setTrackingEventHelper(this@PromoV2TabFragment.trackingEventHelper)

            // The observeNonNull handlers skip null values, while the plain observe handlers below
            // accept null and turn it into an empty list with orEmpty.
            promoIdsNativeDisplayLiveData.observeNonNull(this@PromoV2TabFragment, ::handlePromoNativeDisplay)
            promoForYouLiveData.observe(this@PromoV2TabFragment, ::handlePromoForYouFetched)
            promoVoucherLiveData.observe(this@PromoV2TabFragment, ::handlePromoVoucherFetched)
            filterPartnersLiveData.observe(this@PromoV2TabFragment, ::handleFilterPartners)
            adapterClickable.observe(this@PromoV2TabFragment, ::handleAdapterClickable)
            loadingWidgetLiveData.observeNonNull(this@PromoV2TabFragment, ::handleShimmerLoading)
            selectedFilterCacheLiveData.observeNonNull(this@PromoV2TabFragment, ::setFilterCached)
        }
    }

    override fun initPage() {
        useContext { context ->
            super.initPage()

            with(viewModel) {
                // Cleared on every page init; handlePromoNativeDisplay sets it again from the
                // first native display unit.
                campaignId = null
                trackOpenPromoPageEvent(this@PromoV2TabFragment.getLanguage())

                // "en" is passed to LocaleHelper as the fallback language.
                language = LocaleHelper.retrieveAppLanguage(context, "en")
            }

            // The order matters: filters must exist before bindWidgets reads viewModel.filters,
            // and carried-over selections must be applied before the filter widget binds them.
            // handleFragmentResultListener runs last because it also starts the data fetch.
            initFilters(context)
            setupEmptyView()
            setupSwipeRefresh()
            applySelectedFiltersFromFragment()
            bindWidgets(context)
            setupScrollListener()
            handleFragmentResultListener()
        }
    }

    /**
     * Builds the view model's filter list from localized titles and string arrays.
     */
    fun initFilters(context: Context) {
        viewModel.initializeFilter(
            context = context,
            debitCreditTitle = getString(R.string.promo_filter_debit_credit),
            eWalletTitle = getString(R.string.promo_filter_ewallet),
            eWalletArray = resources.getStringArray(R.array.promo_filter_ewallet_array),
            dateTimeArray = resources.getStringArray(R.array.promo_filter_datetime_array)
        )
    }

    /**
     * Configures the empty-state view without an action button, so the empty title and lambda are
     * never shown or called.
     */
    fun setupEmptyView() {
        binding.pageEmptyView.setView(
            iconRes = R.drawable.illustrations_pack_bb_customer,
            title = getString(R.string.promo_list_empty_title),
            description = getString(R.string.promo_list_empty_subtitle),
            isButtonVisible = false,
            titleButton = "",
            actionButton = {}
        )
    }

    /**
     * Clearing the widgets first makes arePromoWidgetsEmpty true until the new results arrive.
     */
    fun setupSwipeRefresh() {
        with(binding) {
            swipeRefresh.setOnRefreshListener {
                clearDataWidget()
                viewModel.fetchDataFromServer(
                    weekendTitle = getString(R.string.promo_filter_datetime_weekend),
                    weekdayTitle = getString(R.string.promo_filter_datetime_weekday)
                )
            }
        }
    }

    /**
     * Takes filters carried back from the detail page only when this tab has none selected.
     * Example: the parent holds [A, B] and the tab is empty, so the tab gets [A, B] and the
     * parent's list is emptied so it isn't applied again. If the tab already has selections, the
     * parent's list stays untouched.
     */
    fun applySelectedFiltersFromFragment() {
        val parentFragment = (parentFragment as? PromoV2Fragment) ?: return
        if (parentFragment.selectedFiltersFromDetail.isNotEmpty() &&
            viewModel.selectedFilters.isEmpty()
        ) {
            viewModel.selectedFilters.clear()
            viewModel.selectedFilters.addAll(parentFragment.selectedFiltersFromDetail)
            parentFragment.selectedFiltersFromDetail.clear()
        }
    }

    fun bindWidgets(context: Context) {
        with(binding) {
            // The chip row gets only SERVICE-group filters, while the full-screen modal opened
            // from callingPromoFilterUI receives all of viewModel.filters.
            promoFilterWidget.bind(
                context,
                viewModel.filters.filter { it.group == FilterData.Group.SERVICE }.toMutableList(),
                viewModel.selectedFilters,
                { callingPromoFilterUI() },
                this@PromoV2TabFragment::promoFilterTabAction
            )
            // Each horizontal list gets its own touch listener so the parent pager doesn't steal
            // horizontal swipes.
            disableScrollViewPagerWhenFocus(promoFilterWidget.binding.rvFilterService)

            promoForYouWidget.bind(
                context,
                this@PromoV2TabFragment::actionSeeMore,
                this@PromoV2TabFragment::handleActionItemClicked,
                this@PromoV2TabFragment::handleActionUse
            )
            disableScrollViewPagerWhenFocus(promoForYouWidget.binding.rvPromoForYou)
            // This list receives the same "for you" data as promoForYouWidget. renderPromoForYouUI
            // shows only one of the two at a time.
            promoForYouVerticalWidget.bind(
                context,
                this@PromoV2TabFragment::handleActionItemClicked,
                this@PromoV2TabFragment::handleActionUse,
                onLoadMore = {},
                isTitleVisible = true,
                isFromConfirmationPage = false,
                titleText = getString(R.string.promo_tab_promo_for_you)
            )
            disableScrollViewPagerWhenFocus(promoWidget.binding.rvPromo)
            promoWidget.bind(
                context,
                this@PromoV2TabFragment::handleActionItemClicked,
                this@PromoV2TabFragment::handleActionUse,
                onLoadMore = {},
                isTitleVisible = true,
                isFromConfirmationPage = false
            )
            disableScrollViewPagerWhenFocus(promoWidget.binding.rvPromo)
        }
    }

    /**
     * Detects the end of the scroll container. Example: last child bottom 3000, height 1000,
     * scrollY 2000 gives 3000 - 3000 = 0, so the next voucher batch is requested. The check needs
     * exact equality, so a scroll that overshoots or stops short by a pixel does not trigger it.
     */
    fun setupScrollListener() {
        with(binding) {
            container.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                if (container.getChildAt(container.childCount - 1).bottom -
                    (container.height + container.scrollY) == 0
                ) {
                    if (!isLoadingNext) {
                        isLoadingNext = true
                        if (promoWidget.visibility == View.VISIBLE) {
                            // The batch size of 10 matches the first batch that
                            // handlePromoVoucherFetched keeps.
                            binding.promoWidget.handleLoadMoreTriggered(viewModel.itemsPromoVoucherWidget, 10)
                        }
                        isLoadingNext = false
                    }
                }
            })
        }
    }

    /**
     * While loading, the shimmer replaces the swipe-refresh container, and the refresh spinner
     * follows the same flag.
     */
    private fun handleShimmerLoading(isLoading: Boolean) {
        with(binding) {
            loadingContainer.isVisible = isLoading
            shimmerContainer.toggleShimmer(isLoading)
            swipeRefresh.isVisible = !isLoading
            swipeRefresh.isRefreshing = isLoading
        }
    }

    /**
     * A unit counts as valid when it has a non-blank promo code and a blank subscriptionId. If
     * none are valid on the first pass, the units are requested once more. On any later pass, or
     * when some are valid, all received items (not only the valid ones) become promoIdsForYou.
     * Example: two units that both have a subscriptionId cause one re-request; if the same units
     * come back, they are used as they are.
     */
    private fun handlePromoNativeDisplay(items: List<NativeDisplayUnit>) {
        useContext { _ ->
            // Keep units that have a promo code but no subscription
            val validNativeDisplay = items.filter {
                val promoCode = it.promoCode
                val subscriptionId = it.subscriptionId
                !promoCode.isNullOrBlank() && subscriptionId.isNullOrBlank()
            }
            if (validNativeDisplay.isEmpty() && !isRequestDataAgain) {
                viewModel.getPromoNativeDisplay()
                isRequestDataAgain = true
            } else {
                // Only the first unit's campaignId is tracked and stored, and tracking is skipped
                // when it is null.
                items.firstOrNull()?.campaignId?.run { viewModel.trackNativeDisplayViewedEvent(this) }
                viewModel.promoIdsForYou = items.toPromoIds()
                viewModel.campaignId = items.firstOrNull()?.campaignId
                viewModel.fetchPromoForYou(
                    getString(R.string.promo_filter_datetime_weekend),
                    getString(R.string.promo_filter_datetime_weekday),
                )
            }
        }
    }

    /**
     * Only the first 10 vouchers are shown. The voucher UI must render before the "for you" UI,
     * because renderPromoForYouUI reads promoWidget.isVisible.
     */
    fun handlePromoVoucherFetched(promoVoucher: List<PromoV2>?) {
        binding.promoWidget.initiateData(promoVoucher.orEmpty().take(10)) {}
        renderPromoVoucherUI()
        renderPromoForYouUI()
        renderFilterUI()
    }

    /**
     * Feeds both "for you" widgets. Visibility is not decided here but by the render calls that
     * follow.
     */
    fun handlePromoForYouFetched(promoForYou: List<PromoV2>?) {
        binding.promoForYouVerticalWidget.initiateData(promoForYou.orEmpty()) {}
        binding.promoForYouWidget.updateData(promoForYou.orEmpty())
        renderPromoForYouUI()
        renderFilterUI()
    }

    /**
     * The horizontal "for you" carousel shows only when the voucher list is visible, and the
     * vertical list only when it isn't. The page-wide empty view covers the case where both
     * adapters are empty.
     */
    fun renderPromoForYouUI() {
        with(binding) {
            pageEmptyView.isVisible = arePromoWidgetsEmpty()
            promoForYouWidget.isVisible = !arePromoWidgetsEmpty() &&
                    binding.promoForYouWidget.adapter.items.isNotEmpty() &&
                    promoWidget.isVisible
            promoForYouVerticalWidget.isVisible = !arePromoWidgetsEmpty() &&
                    binding.promoForYouVerticalWidget.adapter.items.isNotEmpty() &&
                    !promoWidget.isVisible
        }
    }

    /**
     * Hides the filter bar only when nothing is selected and both lists are empty. A filter that
     * yields no results keeps the bar visible so the selection can be changed.
     */
    fun renderFilterUI() {
        with(binding) {
            promoFilterWidget.isVisible =
                !(viewModel.selectedFilters.isEmpty() && arePromoWidgetsEmpty())
        }
    }

    /**
     * The voucher list is visible only when its adapter has items and the combined empty check is
     * false.
     */
    fun renderPromoVoucherUI() {
        with(binding) {
            promoWidget.isVisible =
                !arePromoWidgetsEmpty() && binding.promoWidget.adapter.items.isNotEmpty()
            pageEmptyView.isVisible = arePromoWidgetsEmpty()
        }
    }

    /**
     * A null cache is treated as an empty list.
     */
    fun setFilterCached(filters: List<FilterData>?) {
        binding.promoFilterWidget.updateData(filters.orEmpty().toMutableList())
    }

    fun clearDataWidget() {
        with(binding) {
            promoWidget.clearData()
            promoForYouWidget.clearData()
            promoForYouVerticalWidget.clearData()
        }
    }

    /**
     * Checks the horizontal "for you" adapter and the voucher adapter. The vertical "for you"
     * adapter receives the same list as the horizontal one, so it is not checked separately.
     */
    fun arePromoWidgetsEmpty(): Boolean {
        return binding.promoForYouWidget.adapter.items.isEmpty() &&
                binding.promoWidget.adapter.items.isEmpty()
    }

    private fun handleAdapterClickable(adapterClickable: Boolean?) {
    }

    /**
     * Appends a generic debit/credit entry, then one DEBIT-group entry per partner with a
     * lowercased name as its query. A null list adds only the generic entry.
     */
    fun handleFilterPartners(items: List<PromoFilterResponse>?) {
        with(viewModel) {
            filters.add(
                FilterData(
                    title = getString(R.string.promo_filter_debit_credit),
                    query = getString(R.string.promo_filter_debit_credit),
                    group = FilterData.Group.DEBIT
                )
            )
            items?.forEach {
                filters.add(
                    FilterData(
                        title = it.name,
                        query = it.name.lowercase(),
                        group = FilterData.Group.DEBIT
                    )
                )
            }
        }
    }

    /**
     * Each call adds a new listener with its own lastX. The method returns without adding anything
     * when the parent binding or its vpPromo is null.
     */
    fun disableScrollViewPagerWhenFocus(recyclerView: RecyclerView) {
        val parentFragment = (parentFragment as PromoV2Fragment?) ?: return
        val binding = parentFragment.binding ?: return
        val vpPromo = binding.vpPromo ?: return
        var lastX = 0

        // Stops the parent ViewPager2 from swiping while this list can still scroll horizontally
        val disableScrollViewPagerListener =
            object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        // The pager is locked as soon as a touch starts on the list, and MOVE
                        // events decide whether to release it.
                        MotionEvent.ACTION_DOWN -> {
                            lastX = e.x.toInt()
                            vpPromo.isUserInputEnabled = false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // x decreasing means the finger moves left, so the list would scroll
                            // toward its end. Example: down at x=300 and move to x=250 gives
                            // isScrollingRight; the pager is re-enabled only if the list can't
                            // scroll further right (canScrollHorizontally(1) is false). The
                            // mirrored rule applies to the left edge.
                            val isScrollingRight = e.x < lastX
                            vpPromo.isUserInputEnabled =
                                (isScrollingRight && !recyclerView.canScrollHorizontally(1)) ||
                                        (!isScrollingRight && !recyclerView.canScrollHorizontally(-1))
                        }

                        // Touch input for the pager is always restored when the gesture ends or is
                        // cancelled.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            lastX = 0
                            vpPromo.isUserInputEnabled = true
                        }
                    }
                    // Returning false never claims the gesture, so the RecyclerView still handles
                    // its own scrolling.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }

        recyclerView.addOnItemTouchListener(disableScrollViewPagerListener)
    }

    /**
     * The listener is registered on the activity's FragmentManager and tied to viewLifecycleOwner,
     * so it is dropped when this view is destroyed. On API 33 and newer, the typed
     * getParcelableArrayList overload is used. A received list replaces the parent's
     * selectedFiltersFromDetail, which applySelectedFiltersFromFragment reads on the next
     * initPage. A null list changes nothing.
     */
    private fun handleFragmentResultListener() {
        requireActivity()
            .supportFragmentManager.setFragmentResultListener(
                "RESULT_IS_FROM_PROMOV2_TAB_PAGE",
                viewLifecycleOwner
            ) { _, bundle ->
                val parentFragment = (parentFragment as? PromoV2Fragment) ?: return@setFragmentResultListener
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val selectedFilter = bundle.getParcelableArrayList(
                        "ARG_FROM_PROMOV2_SELECTED_FILTER",
                        FilterData::class.java
                    )
                    if (selectedFilter != null) {
                        parentFragment.selectedFiltersFromDetail.run {
                            clear()
                            addAll(selectedFilter)
                        }
                        return@setFragmentResultListener
                    }
                } else {
                    val selectedFilter =
                        bundle.getParcelableArrayList<FilterData>("ARG_FROM_PROMOV2_SELECTED_FILTER")
                    if (selectedFilter != null) {
                        parentFragment.selectedFiltersFromDetail.run {
                            clear()
                            addAll(selectedFilter)
                        }
                    }
                }
            }
        // This runs once during page setup, right after the listener is registered, and not each
        // time a result arrives.
        viewModel.fetchingData(
            getString(R.string.promo_filter_datetime_weekend),
            getString(R.string.promo_filter_datetime_weekday)
        )
    }

    /**
     * The modal shows all filters with the current selection. Applying replaces the whole
     * selection and then refreshes the chips and data through handleActionFilter.
     */
    fun callingPromoFilterUI(): DialogWidget? {
        return showDialogWidget(
            fragment = ModalPromoFilterFragment.newInstance(
                param = ModalPromoFilterParam(
                    filters = viewModel.filters,
                    selected = viewModel.selectedFilters,
                ).apply {
                    onApply = { listFilter ->
                        viewModel.selectedFilters.run {
                            clear()
                            addAll(listFilter)
                        }
                        handleActionFilter()
                    }
                }
            ),
            styleRes = R.style.FullScreenDialogVerticalBackgroundSemiTransparentVertical
        )
    }

    /**
     * Toggles membership by FilterData equality, so tapping a selected chip deselects it.
     */
    fun promoFilterTabAction(itemSelected: FilterData) {
        if (viewModel.selectedFilters.contains(itemSelected)) {
            viewModel.selectedFilters.remove(itemSelected)
        } else {
            viewModel.selectedFilters.add(itemSelected)
        }

        handleActionFilter()
    }

    /**
     * Does nothing when the parent is not a PromoV2Fragment. Otherwise it passes the stored promo
     * ids, campaign and full filter list to the "for you" page.
     */
    fun actionSeeMore() = with(parentFragment as? PromoV2Fragment) {
        this?.handleActionTo(
            PromoV2TabFragmentDirections.actionToPromoForYouFragment(
                PromoForYouParam(
                    promoIds = this@PromoV2TabFragment.viewModel.promoIdsForYou,
                    campaignId = this@PromoV2TabFragment.viewModel.campaignId,
                    filters = this@PromoV2TabFragment.viewModel.filters
                )
            )
        )
    }

    /**
     * Items without a code are only tracked. Navigation to the detail page, and native display
     * click tracking when a campaignId exists, happen only when code is non-empty.
     */
    fun handleActionItemClicked(item: PromoV2) {
        if (item.isPromoCodeNullOrEmpty()) {
            viewModel.trackPromoWithoutPromoCodeEvent(false)
        }

        if (!item.code.isNullOrEmpty()) {
            item.campaignId?.let { campaignId ->
                viewModel.trackNativeDisplayClickedEvent(campaignId)
            }
            (parentFragment as? PromoV2Fragment)?.handleActionTo(
                PromoV2TabFragmentDirections.actionToPromoDetailV2Fragment(
                    PromoDetailV2Param(
                        promoCode = item.code,
                        selectedFilterList = viewModel.selectedFilters,
                        promoExplorationDetailRequest = PromoExplorationDetailRequest(
                            item.serviceLabels.orEmpty().toMutableList()
                        )
                    )
                )
            )
        }
    }

    /**
     * First records the code in the view model, clears PreOrder and stores the code with the promo
     * in it. A known directPage then navigates and returns. A null or unrecognized directPage
     * falls through to copying the code to the clipboard and showing a snackbar.
     */
    private fun handleActionUse(item: PromoV2) {
        useContext { usableContext ->
            viewModel.copyLastTechPromo(promoCode = item.code.orEmpty())

            // PreOrder is cleared before the promo code is stored into it.
            PreOrder.delete()

            PreOrder.updatePromoCodeWithValidation(
                PromotionCodeWithValidation(
                    code = item.code.orEmpty(),
                    promoUsed = item
                )
            )

            if (item.directPage != null) {
                when (item.directPage) {
                    "rent" -> {
                        (parentFragment as? PromoV2Fragment)?.handleActionTo(
                            navDirection = PromoV2TabFragmentDirections.actionToRentHomeFragment()
                        )
                        return@useContext
                    }

                    "ride" -> {
                        (parentFragment as? PromoV2Fragment)?.handleActionTo(
                            navDirection = PromoV2TabFragmentDirections.actionToRideFlowFragment(RideFlowParam())
                        )
                        return@useContext
                    }

                    "ezpay" -> {
                        (parentFragment as? PromoV2Fragment)?.handleActionTo(
                            navDirection = PromoV2TabFragmentDirections.actionToEasyRideFragment()
                        )
                        return@useContext
                    }

                    "delivery" -> {
                        (parentFragment as? PromoV2Fragment)?.handleActionTo(
                            navDirection = PromoV2TabFragmentDirections.actionToDeliveryHomeFragment(DeliveryHomeParam())
                        )
                        return@useContext
                    }

                    else -> Unit
                }
            }

            val clipboardManager =
                usableContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val promoCode = ClipData.newPlainText("PROMO_CODE_CLIPBOARD_LABEL", item.code)
            clipboardManager.setPrimaryClip(promoCode)

            showSuccessSnackbar(
                messageStr = getString(R.string.promo_promo_code_used_title)
            )
        }
    }

    /**
     * Chips are refreshed from the current selection before the data is refetched with it.
     */
    fun handleActionFilter() {
        binding.promoFilterWidget.updateData(viewModel.selectedFilters)
        viewModel.fetchingData(
            getString(R.string.promo_filter_datetime_weekend),
            getString(R.string.promo_filter_datetime_weekday)
        )
    }

    companion object {
        /**
         * Packs the param into the Safe Args bundle so navArgs can read it back.
         */
        fun newInstance(param: PromoV2TabParam) = PromoV2TabFragment().apply {
            arguments = PromoV2TabFragmentArgs(param).toBundle()
        }
    }
}
