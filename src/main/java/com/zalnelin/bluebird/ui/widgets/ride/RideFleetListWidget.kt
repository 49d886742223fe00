/*
 * Renders a ride fleet picker as a vertical LinearLayout: a toolbar, a rent info banner, pricing
 * tabs, a RecyclerView of ServiceTypeBundle rows inside an outer scroll view, a shimmer
 * placeholder and an optional cross-sell image banner. Each bind call takes an immutable
 * RideFleetListWidgetParam and sets the visibility of every section from it. The first bind
 * creates the RideFleetListAdapter and later binds call update on it. Callers register lambdas
 * through the chainable on... setters. The adapter and toolbar get wrapper lambdas that read those
 * fields when they run, so listeners set after the first bind still take effect.
 * wasGroupedCardsMode, wasLoading and isSeenCrossSellEventSent carry state from one bind to the
 * next.
 */
package com.zalnelin.bluebird.ui.widgets.ride

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.RideFleetListWidgetBinding
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Locale

class RideFleetListWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Every listener defaults to a no-op lambda, so clicks that arrive before a setter is called
     * do nothing instead of failing.
     */
    private var optionButtonOnClickListener = {}
    private var navigationOnClickListener = {}
    private var selectedListener: (serviceType: ServiceTypeBundle) -> Unit = {}
    private var infoClickedListener: (serviceType: ServiceTypeBundle) -> Unit = {}
    private var bannerCrossSellTrackerListener = {}
    private var bannerInfoClickedListener: (serviceType: ServiceTypeBundle) -> Unit = {}
    private var dynamicPriceClickedListener: (serviceType: ServiceTypeBundle) -> Unit = {}
    private var tabChangedListener: (PriceTypeTab) -> Unit = {}
    private var itemCheckboxToggledListener: (ServiceTypeBundle) -> Unit = {}
    private var selectAllToggledListener: (PriceTypeTab) -> Unit = {}
    private var groupInfoClickedListener: (PriceTypeTab) -> Unit = {}
    private var airportTermsClickedListener: () -> Unit = {}
    private var meteredFareInfoClickedListener: () -> Unit = {}
    /**
     * Inflated once in init and reused by every bind; the public setter allows it to be replaced
     * from outside.
     */
    var binding: RideFleetListWidgetBinding
    /**
     * Both lateinit fields are assigned together on the first bind; later code checks
     * rideFleetListAdapter.isInitialized before using them.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var rideFleetListAdapter: RideFleetListAdapter
    /**
     * Makes the cross-sell tracker fire at most once; only setCrossSellEvent(false) lets it fire
     * again.
     */
    private var isSeenCrossSellEventSent: Boolean = false

    // State from the previous bind, used to decide when to scroll the selected fleet into view.
    private var wasGroupedCardsMode: Boolean = false
    /**
     * Compared with the next param.isLoading so that the end of a loading phase can be detected.
     */
    private var wasLoading: Boolean = false

    init {
        orientation = VERTICAL
        // Inflated with attachToParent false and then added explicitly, so the root becomes this
        // layout's only child.
        binding = RideFleetListWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * The order of steps matters. The adapter is created or updated before bindPricingTabs,
     * because tab clicks call rideFleetListAdapter.setActiveTab. The was... flags are compared
     * before they are overwritten. The shimmer runs last, so a loading param hides the banner
     * after everything else has been set.
     */
    fun bind(param: RideFleetListWidgetParam) {

        val rentHour = param.rentHour.orZero()
        // A null rentHour counts as 0 and gives an empty subtitle. 1 uses the single-hour text and
        // 2..12 the multi-hour text. 13..24 and 25+ use day texts with rentHour / 24 in integer
        // division, so 24 gives "1" and 48 gives "2".
        val subTitle = when {
            rentHour <= 0 -> {
                context.getString(R.string.general_empty_string)
            }
            rentHour == 1 -> {
                context.getString(
                    R.string.fleet_list_toolbar_desc_rent,
                    param.scheduleDate,
                    rentHour.toString()
                )
            }
            rentHour <= 12 -> {
                context.getString(
                    R.string.fleet_list_toolbar_desc_rent_more_than_one_hour,
                    param.scheduleDate,
                    rentHour.toString()
                )
            }
            rentHour in 13 until 25 -> {
                context.getString(
                    R.string.fleet_list_toolbar_desc_rent_one_day,
                    param.scheduleDate,
                    (rentHour / 24).toString()
                )
            }
            else -> {
                context.getString(
                    R.string.fleet_list_toolbar_desc_rent_more_than_one_day,
                    param.scheduleDate,
                    (rentHour / 24).toString()
                )
            }
        }
        // Example: rentHour 24 with isRent true selects the golden-daily toolbar title and banner
        // message. Rent hours of 23 or less never do.
        val isGoldenDaily =
            rentHour > 23 && param.isRent

        // The option button is enabled only for the RENT category. Its click lambdas forward to
        // the listener fields as they are when clicked.
        binding.toolbar.initialize()
            .setOptionButtonEnable(
                param.category == CategoryEnum.RENT,
                context.getString(R.string.fleet_list_toolbar_option_button)
            )
            .setTitle(
                if (isGoldenDaily) context.getString(R.string.fleet_list_title_toolbar_gb_dailya)
                else context.getString(R.string.fleet_list_title_toolbar)
            )
            .setActionButtonEnable(true, getToolbarActionIcon(param.category))
            .setOptionButtonOnClickListener {
                optionButtonOnClickListener()
            }
            .setNavigationOnClickListener {
                navigationOnClickListener()
            }
            .setDescription(subTitle)
        binding.toolbar.isVisible = !param.isSimpleMode

        binding.tvDragToHide.text = context.getString(R.string.fleet_list_text_drag_to_hide)
        // The drag hint is hidden in simple mode, for RENT and in grouped-cards mode.
        binding.tvDragToHide.isVisible =
            !param.isSimpleMode && param.category != CategoryEnum.RENT && !param.isGroupedCardsMode

        // The rent banner is visible only for RENT outside simple mode, and it is hidden while
        // loading.
        binding.bannerTopInfoWidget.isVisible =
            !param.isSimpleMode && param.category == CategoryEnum.RENT && !param.isLoading

        // Uses the unfiltered rent list, so the banner lists every golden-daily package hour. A
        // null isGoldenBird() counts as false.
        val allRentGoldenDailyFleetListNoFilter =
            param.allRentFleetList.filter { (it.isGoldenBird() ?: false) == true }
        val availableHours = getAvailableHours(allRentGoldenDailyFleetListNoFilter)

        val bannerTopInfo: BannerTopInfoWidget = binding.bannerTopInfoWidget
        // The banner is bound on every call, even when it is hidden above.
        bannerTopInfo.bind(
            message = if (isGoldenDaily) StringFormatUtils.setStringBold(
                context,
                R.string.fleet_list_text_banner_rent_gb_daily
            ) else StringFormatUtils.setStringBold(context, R.string.fleet_list_text_banner_rent),
            messages = mutableListOf(
                getTransformedText(availableHours),
                StringFormatUtils.setStringBold(context, R.string.banner_message_fleet_list_rent)
            ),
            isWarningInfo = false,
            icons = R.drawable.ic_info_banner
        ).closeButtonVisibility(false)

        // The tooltip flag is false only when the category is RENT and
        // RentDailyLegacyUtils.isRentalGBDaily(rentHour) is true; every other case shows it.
        val isNeedToShowDynamicPriceToolTipInfo =
            if (RentDailyLegacyUtils.isRentalGBDaily(rentHour) &&
                param.category == CategoryEnum.RENT
            ) false
            else true

        // Category and the callback lambdas are passed only here, because update takes no
        // category. A category change on a later bind does not reach the adapter.
        if (!this::rideFleetListAdapter.isInitialized) {
            linearLayoutManager = LinearLayoutManager(context)
            // The first lambda handles row taps. Rows with a visible checkbox go to the checkbox
            // listener; other rows scroll the outer view to the top and then call
            // selectedListener.
            rideFleetListAdapter = RideFleetListAdapter(
                isNeedToShowDynamicPriceToolTipInfo,
                param.category,
                param.fleetList,
                param.selectedFleets.firstOrNull(),
                param.isSimpleMode,
                param.isWithoutDropOff,
                PreOrder.paymentMethod,
                { item ->
                    if (item.isCheckboxVisible == true) {
                        // Rows with a checkbox toggle their selection
                        itemCheckboxToggledListener(item)
                    } else {
                        // Other rows scroll back to the top and select the fleet
                        binding.scrollFleetList.smoothScrollTo(0, 0)
                        selectedListener(item)
                    }
                },
                { infoClickedListener(it) },
                { bannerInfoClickedListener(it) },
                { dynamicPriceClickedListener(it) },
                param.isTabModeEnabled,
                param.activeTab,
                param.isGroupedCardsMode,
                param.selectedFleetIds,
                param.unavailableFleetIds,
                param.collapsedFleetOrder,
                { itemCheckboxToggledListener(it) },
                { selectAllToggledListener(it) },
                { groupInfoClickedListener(it) }
            )

            binding.recyclerView.let {
                it.layoutManager = linearLayoutManager
                it.adapter = rideFleetListAdapter
                // Nested scrolling is off, so this list does not scroll on its own. All scroll
                // code in this class moves scrollFleetList instead.
                it.isNestedScrollingEnabled = false
                (it.itemAnimator as? SimpleItemAnimator)?.apply {
                    // With change animations off, the notifications that follow update redraw rows
                    // in place instead of cross-fading them.
                    supportsChangeAnimations = false
                }
            }
        } else {
            // The argument order differs from the constructor's. Keep each value in its matching
            // position when editing.
            rideFleetListAdapter.update(
                param.fleetList,
                param.selectedFleets.firstOrNull(),
                isNeedToShowDynamicPriceToolTipInfo,
                PreOrder.paymentMethod,
                param.isTabModeEnabled,
                param.activeTab,
                param.isGroupedCardsMode,
                param.selectedFleetIds,
                param.unavailableFleetIds,
                param.collapsedFleetOrder,
                param.isSimpleMode,
                param.isWithoutDropOff
            )
        }

        // This must stay after the adapter block, because the tab click listeners it installs call
        // rideFleetListAdapter.setActiveTab.
        bindPricingTabs(param)
        bindMultiServiceBanner(param)

        // Scrolling of the list is disabled in simple mode.
        binding.recyclerView.enableVerticalScroll(!param.isSimpleMode)
        // The metered fare note needs four conditions: no drop-off, tab mode on, the METERED tab
        // active and not loading.
        binding.lyMeteredFareInfo.isVisible = param.isWithoutDropOff &&
            param.isTabModeEnabled &&
            param.activeTab == PriceTypeTab.METERED &&
            !param.isLoading
        binding.lyMeteredFareInfo.setOnClickListener {
            meteredFareInfoClickedListener()
        }

        // Scroll the selected fleet into view when grouped mode is entered or loading has just finished.
        val isLoadingTransition = wasLoading && !param.isLoading
        // Scrolls only when grouped mode has just been entered or loading has just ended. Repeated
        // binds in a steady grouped state leave the user's scroll position alone.
        if (param.isGroupedCardsMode && (!wasGroupedCardsMode || isLoadingTransition)) {
            scrollToSelectedFleet(param)
        }
        // Both flags are stored after the check, so the next bind compares against this bind's
        // values.
        wasGroupedCardsMode = param.isGroupedCardsMode
        wasLoading = param.isLoading

        // The listener is replaced on each bind and captures this bind's param. It fires the
        // cross-sell tracker once the last adapter position is visible and the banner is shown.
        // The local named linearLayoutManager holds a position index and shadows the field.
        binding.scrollFleetList.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, _, _, _ ->
                val linearLayoutManager = linearLayoutManager.findLastVisibleItemPosition()

                // A null adapter skips the check. When no item is visible, the last visible
                // position is -1 and never matches the last index.
                val adapterCount = binding.recyclerView.adapter?.itemCount
                if (adapterCount != null) {
                    if (linearLayoutManager == adapterCount - 1 && !param.isSimpleMode) {
                        if (binding.imgBanner.isVisible && !isSeenCrossSellEventSent) {
                            bannerCrossSellTrackerListener()
                            setCrossSellEvent(true)
                        }
                    }
                }
            })

        // An immediate check for the case where the banner is already at least half on screen when
        // bind runs, without waiting for a scroll.
        if (!param.isSimpleMode) {
            if (binding.imgBanner.isViewVisible() && !isSeenCrossSellEventSent) {
                bannerCrossSellTrackerListener()
                setCrossSellEvent(true)
            }
        }

        binding.paddingBottom.isVisible = param.isUsePaddingBottom

        // Loading calls hideBanner, and ending the load does not restore the banner; it stays
        // hidden until banner2Show shows it again.
        loadShimmer(param.isLoading)
    }

    /**
     * When visible is true, the banner is hidden and the shimmer container is shown with its
     * animation running. When false, the animation is stopped and the container is hidden.
     */
    private fun loadShimmer(visible: Boolean) {
        if (visible) {
            hideBanner()
            binding.shimmerContainer.apply {
                isVisible = true
                showShimmer(true)
            }
        } else {
            binding.shimmerContainer.apply {
                isVisible = false
                stopShimmer()
                hideShimmer()
            }
        }
    }

    /**
     * Uses only the first selected fleet. A checkbox row scrolls to its own item position; any
     * other row scrolls to its group header. Position -1 means the fleet is not in the list, so
     * nothing moves.
     */
    private fun scrollToSelectedFleet(param: RideFleetListWidgetParam) {
        if (!this::rideFleetListAdapter.isInitialized) return
        val selected = param.selectedFleets.firstOrNull() ?: return
        val key = selected.fleetUniqueKey()
        if (selected.isCheckboxVisible == true) {
            val position = rideFleetListAdapter.itemPositionOfFleet(key)
            if (position != -1) {
                scrollRecyclerItemIntoView(position, 0)
            }
        } else {
            val headerPosition = rideFleetListAdapter.groupHeaderPositionOfFleet(key)
            if (headerPosition != -1) {
                // A header at position 0 needs no lookup: the outer view is scrolled to its top,
                // posted so it runs after the pending layout.
                if (headerPosition != 0) {
                    scrollRecyclerItemIntoView(headerPosition, 0)
                    return
                }
                binding.recyclerView.post { binding.scrollFleetList.smoothScrollTo(0, 0) }
            }
        }
    }

    /**
     * The scroll is posted so it runs after the current layout pass. If the row is not laid out
     * yet, it retries: attempts 0 to 3 give at most four lookups, then it stops quietly.
     */
    private fun scrollRecyclerItemIntoView(position: Int, attempt: Int) {
        binding.recyclerView.post {
            val itemView = binding.recyclerView.layoutManager?.findViewByPosition(position)
            if (itemView == null) {
                // The item may not be laid out yet; retry a few times
                if (attempt < 3) {
                    scrollRecyclerItemIntoView(position, attempt + 1)
                }
                return@post
            }
            // The item's top is relative to the RecyclerView, so the recycler's own top is added.
            // Example: recycler top 120 and item top 300 give a scroll target of 420. Negative
            // results clamp to 0.
            val target = (binding.recyclerView.top + itemView.top).coerceAtLeast(0)
            binding.scrollFleetList.smoothScrollTo(0, target)
        }
    }

    /**
     * Returns the distinct non-null package hours in ascending order. Example: bundles with hours
     * 12, 6, 12 and null give [6, 12].
     */
    private fun getAvailableHours(filteredGoldenDailyList: List<ServiceTypeBundle>): List<Int> {
        return filteredGoldenDailyList
            .groupBy { it.packageOption?.hour }
            .keys
            .filterNotNull()
            .sorted()
    }

    /**
     * The multi-service banner is hidden in simple mode and while loading, whatever the flag says.
     */
    private fun bindMultiServiceBanner(param: RideFleetListWidgetParam) {
        binding.multiServiceBanner.isVisible =
            param.isMultiServiceBannerVisible && !param.isSimpleMode && !param.isLoading
    }

    /**
     * Splits fleetList into the three tabs using PriceTypeTab.matches. The tab row is shown only
     * when at least two tabs have fleets. Example: metered 3, fixed 0 and airport 2 give
     * populatedCount 2, so the row is visible.
     */
    private fun bindPricingTabs(param: RideFleetListWidgetParam) {
        val container = binding.pricingTabsContainer
        val metered = param.fleetList.filter { PriceTypeTab.METERED.matches(it) }
        val fixed = param.fleetList.filter { PriceTypeTab.FIXED.matches(it) }
        val airport = param.fleetList.filter { PriceTypeTab.GB_AIRPORT.matches(it) }

        val populatedCount = listOf(metered, fixed, airport).count { it.isNotEmpty() }
        val canRenderTabs = param.isTabModeEnabled && !param.isLoading

        container.isVisible = canRenderTabs && populatedCount > 1
        // Airport terms are shown on the Airport tab only for cash, credit card or corporate payments.
        val paymentMethod = PreOrder.paymentMethod
        // With no payment method set, surchargePayment is false and the airport terms stay hidden.
        val surchargePayment = paymentMethod?.let { pm ->
            pm.isCash() || pm.isCC() || pm.isCorporatePayment()
        } ?: false
        binding.lyAirportTerms.isVisible = canRenderTabs &&
            param.activeTab == PriceTypeTab.GB_AIRPORT &&
            !param.isLoading &&
            surchargePayment
        // This listener and the visibilities above are set before the early return, so they also
        // update when tab mode is off.
        binding.lyAirportTerms.setOnClickListener { airportTermsClickedListener() }

        // With tab mode off the container is already hidden, so the tab views are not touched.
        if (!param.isTabModeEnabled) return

        // The tab views are looked up by id on every bind; these ids must exist in the container's
        // layout.
        val tabMetered = container.findViewById<FrameLayout>(R.id.tabMetered)
        val tabFixed = container.findViewById<FrameLayout>(R.id.tabFixed)
        val tabAirport = container.findViewById<FrameLayout>(R.id.tabAirport)
        val labelMetered = container.findViewById<TextView>(R.id.tvTabMeteredLabel)
        val labelFixed = container.findViewById<TextView>(R.id.tvTabFixedLabel)
        val labelAirport = container.findViewById<TextView>(R.id.tvTabAirportLabel)
        val badgeMetered = container.findViewById<TextView>(R.id.tvTabMeteredBadge)
        val badgeFixed = container.findViewById<TextView>(R.id.tvTabFixedBadge)
        val badgeAirport = container.findViewById<TextView>(R.id.tvTabAirportBadge)
        val pillMetered = container.findViewById<View>(R.id.tabMeteredPill)
        val pillFixed = container.findViewById<View>(R.id.tabFixedPill)
        val pillAirport = container.findViewById<View>(R.id.tabAirportPill)
        val spacer1 = container.findViewById<View>(R.id.tabSpacer1)
        val spacer2 = container.findViewById<View>(R.id.tabSpacer2)

        tabMetered.isVisible = metered.isNotEmpty()
        tabFixed.isVisible = fixed.isNotEmpty()
        tabAirport.isVisible = airport.isNotEmpty()

        // When the Airport tab is visible the tabs wrap their content; otherwise they
        // share the row equally. LayoutParams are changed directly on each child.
        val spreadMode = tabAirport.isVisible
        configureTabSlot(tabMetered, pillMetered, spreadMode)
        configureTabSlot(tabFixed, pillFixed, spreadMode)
        configureTabSlot(tabAirport, pillAirport, spreadMode)

        // Spacers are shown only in spread mode, between populated neighbours.
        spacer1.isVisible = spreadMode && (tabFixed.isVisible || tabAirport.isVisible)
        spacer2.isVisible = spreadMode && tabAirport.isVisible

        // Each badge counts only the selected keys that belong to that tab's own fleets.
        applyTabStyle(pillMetered, labelMetered, badgeMetered, param.activeTab == PriceTypeTab.METERED, countSelectedIn(metered, param.selectedFleetIds))
        applyTabStyle(pillFixed, labelFixed, badgeFixed, param.activeTab == PriceTypeTab.FIXED, countSelectedIn(fixed, param.selectedFleetIds))
        applyTabStyle(pillAirport, labelAirport, badgeAirport, param.activeTab == PriceTypeTab.GB_AIRPORT, countSelectedIn(airport, param.selectedFleetIds))

        // These listeners restyle nothing here; the highlighted tab changes only when a later bind
        // passes the new activeTab.
        tabMetered.setOnClickListener { onTabClicked(PriceTypeTab.METERED) }
        tabFixed.setOnClickListener { onTabClicked(PriceTypeTab.FIXED) }
        tabAirport.setOnClickListener { onTabClicked(PriceTypeTab.GB_AIRPORT) }
    }

    /**
     * Draws the active pill behind the active tab only, colours the label and
     * shows the selection count badge when something is selected.
     */
    private fun applyTabStyle(
        pill: View,
        label: TextView,
        badge: TextView,
        isActive: Boolean,
        selectedCount: Int
    ) {
        pill.background = if (isActive) {
            ContextCompat.getDrawable(context, R.drawable.bg_ride_fleet_tab_active)
        } else {
            null
        }
        label.setTextColor(
            ContextCompat.getColor(
                context,
                if (isActive) R.color.primary else R.color.brownishGrey
            )
        )
        // A count of 0 hides the badge, but its text is still updated.
        badge.isVisible = selectedCount > 0
        badge.text = selectedCount.toString()
    }

    /**
     * Adjusts the tab slot and its pill either to wrap their content (spread mode,
     * when Airport is present) or to share the row evenly (when Airport is hidden).
     */
    private fun configureTabSlot(slot: View, pill: View, spreadMode: Boolean) {
        // The slot's parent must be a LinearLayout and the pill's parent a FrameLayout, or these
        // casts throw ClassCastException. With width 0 and weight 1, only visible slots share the
        // row; slots that are gone take no share.
        val lp = slot.layoutParams as LinearLayout.LayoutParams
        // Cast to LinearLayout.LayoutParams because FrameLayout.LayoutParams has no `weight`.
        if (spreadMode) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.weight = 0f
        } else {
            lp.width = 0
            lp.weight = 1f
        }
        // Assigning layoutParams back is what makes the view lay out again with the changed
        // values.
        slot.layoutParams = lp

        // Pill fills the slot in no-Airport mode and wraps its content in spread mode.
        val pillLp = pill.layoutParams as FrameLayout.LayoutParams
        pillLp.width = if (spreadMode) ViewGroup.LayoutParams.WRAP_CONTENT
            else ViewGroup.LayoutParams.MATCH_PARENT
        pill.layoutParams = pillLp
    }

    /**
     * Example: a group with keys a, b and c and selectedIds {b, x} gives 1. An empty set returns 0
     * without scanning the group.
     */
    private fun countSelectedIn(group: List<ServiceTypeBundle>, selectedIds: Set<String>): Int {
        if (selectedIds.isEmpty()) return 0
        return group.count { selectedIds.contains(it.fleetUniqueKey()) }
    }

    /**
     * Assumes bind has already created the adapter; these click listeners are installed only after
     * that. The adapter switches first, then the caller is told.
     */
    private fun onTabClicked(tab: PriceTypeTab) {
        rideFleetListAdapter.setActiveTab(tab)
        tabChangedListener(tab)
    }

    /**
     * Each setter returns this widget through apply, so the setters can be chained.
     */
    fun onTabChangedListener(listener: (PriceTypeTab) -> Unit) = apply {
        tabChangedListener = listener
    }

    fun onItemCheckboxToggled(listener: (ServiceTypeBundle) -> Unit) = apply {
        this.itemCheckboxToggledListener = listener
    }

    fun onSelectAllToggled(listener: (PriceTypeTab) -> Unit) = apply {
        this.selectAllToggledListener = listener
    }

    fun onGroupInfoClicked(listener: (PriceTypeTab) -> Unit) = apply {
        this.groupInfoClickedListener = listener
    }

    fun onAirportTermsClicked(listener: () -> Unit) = apply {
        this.airportTermsClickedListener = listener
    }

    fun onMeteredFareInfoClicked(listener: () -> Unit) = apply {
        this.meteredFareInfoClickedListener = listener
    }

    /**
     * Returns `@drawable/ic_action_back` for [CategoryEnum.RENT],
     * `@drawable/ic_24dp_action_back_bottom` otherwise.
     */
    private fun getToolbarActionIcon(category: CategoryEnum): Int = when (category) {
        CategoryEnum.RENT -> R.drawable.ic_action_back
        else -> R.drawable.ic_24dp_action_back_bottom
    }

    fun onNavigationOnClickListener(navigationOnClickListener: () -> Unit) = apply {
        this.navigationOnClickListener = navigationOnClickListener
    }

    fun onSelectedListener(selectedListener: (serviceType: ServiceTypeBundle) -> Unit) = apply {
        this.selectedListener = selectedListener
    }

    /**
     * Searches only rows currently attached to the RecyclerView, so a selected fleet that is
     * scrolled out of the layout returns null. A row matches when its descendant has the plain tag
     * "imvToolTipInfo" and its R.id.imvToolTipInfo tag equals the fleet's unique key.
     */
    fun tooltipAnchorForSelected(firstSelected: ServiceTypeBundle?): View? {
        val key = firstSelected?.fleetUniqueKey() ?: return null
        val recyclerView = binding.recyclerView
        for (index in 0 until recyclerView.childCount) {
            val row = recyclerView.getChildAt(index) ?: continue
            val candidate = row.findViewWithTag<View>("imvToolTipInfo") ?: continue
            if (candidate.getTag(R.id.imvToolTipInfo) == key) return candidate
        }
        return null
    }

    fun onInfoClickedListener(infoClickedListener: (serviceType: ServiceTypeBundle) -> Unit) =
        apply {
            this.infoClickedListener = infoClickedListener
        }

    fun onBannerInfoClickedListener(bannerInfoClickedListener: (serviceType: ServiceTypeBundle) -> Unit) =
        apply {
            this.bannerInfoClickedListener = bannerInfoClickedListener
        }

    fun onDynamicPriceClickedListener(dynamicPriceClickedListener: (serviceType: ServiceTypeBundle) -> Unit) =
        apply {
            this.dynamicPriceClickedListener = dynamicPriceClickedListener
        }

    /**
     * One hour uses the lowercased plural string. Several hours build a list. Example: [6, 12, 24]
     * gives " 6, " then "12 " then the "and" text, a space and the plural for 24. An empty list
     * passes an empty string into the template. The result is parsed as HTML so the template may
     * hold markup.
     */
    private fun getTransformedText(availableHours: List<Int>): CharSequence {
        if (availableHours.size == 1) {
            val hour = availableHours[0]
            val quantityString: String = context.resources.getQuantityString(R.plurals.general_hours, hour, hour)
            val lowercaseString = quantityString.lowercase(Locale.ROOT)

            val goldenDailyText = context.getString(R.string.fleet_list_available_hours_text_banner_rent, lowercaseString)
            val htmlText =
                HtmlCompat.fromHtml(goldenDailyText, HtmlCompat.FROM_HTML_MODE_LEGACY)

            return htmlText
        } else {
            var goldenDailyText = ""
            availableHours.forEachIndexed { index, hour ->
                val timestring =
                    when (index) {
                        // The last entry is checked before the second to last, so with two hours
                        // [6, 12] the first gives "6 " and the second the "and" phrase. Only the
                        // one-hour branch lowercases its text.
                        availableHours.size - 1 -> context.getString(R.string.general_and_text) + " " + context.resources.getQuantityString(
                            R.plurals.general_hours,
                            hour,
                            hour
                        )
                        availableHours.size - 2 -> "$hour "
                        else -> " $hour, "
                    }
                goldenDailyText += timestring
            }
            val text = context.getString(R.string.fleet_list_available_hours_text_banner_rent, goldenDailyText)
            val htmlText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

            return htmlText
        }
    }

    /**
     * Returns true when at least half of the view's area is within its local visible rect.
     * Example: a 100×200 view with a visible 100×100 part gives 0.5, which counts. A view with
     * zero area returns false, which avoids dividing by zero.
     */
    private fun View.isViewVisible(): Boolean {
        val boundsRect = Rect()
        val localVisibleRect = getLocalVisibleRect(boundsRect)

        val boundsRectArea = boundsRect.height() * boundsRect.width()
        val currentViewArea = this.height * this.width

        return if (
            localVisibleRect &&
            (currentViewArea > 0) &&
            (boundsRectArea.toFloat() / currentViewArea >= 0.5f)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Only the first item is used. With no item, or isVisible false, or an empty image URL for the
     * current language, the banner is hidden. Otherwise the 50dp bottom gap moves from the list to
     * the banner image.
     */
    fun banner2Show(
        items: List<NativeDisplayUnit>, isVisible: Boolean,
        onClick: (directTo: String, campaignId: String) -> Unit
    ) {
        binding.apply {

            val banner = items.firstOrNull()

            if (banner == null) {
                hideBanner()
                return
            }

            // An app language of "en" picks the English image; any other value picks the Id image.
            // "in" is the default argument passed to retrieveAppLanguage.
            val bannerImage = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                banner.bannerImageEn.orEmpty()
            } else {
                banner.bannerImageId.orEmpty()
            }

            if (isVisible && bannerImage.isNotEmpty()) {
                recyclerView.setPadding(dp2px(0), dp2px(0), dp2px(0), dp2px(0))
                imgBanner.apply {
                    setPadding(
                        dp2px(0),
                        dp2px(0),
                        dp2px(0),
                        dp2px(50.0f)
                    )
                    this.isVisible = true

                    loadImage(bannerImage)
                    setOnClickListener {
                        // A null directTo is passed as an empty string; campaignId is passed
                        // unchanged.
                        onClick(banner.directTo.orEmpty(), banner.campaignId)
                    }
                }
            } else {
                hideBanner()
            }
        }
    }

    /**
     * The reverse of the shown state: the 50dp bottom gap goes back onto the RecyclerView and the
     * banner image loses its padding and is hidden.
     */
    private fun hideBanner() {
        binding.apply {
            recyclerView.setPadding(dp2px(0), dp2px(0), dp2px(0), dp2px(50.0f))
            imgBanner.apply {
                setPadding(
                    dp2px(0),
                    dp2px(0),
                    dp2px(0),
                    dp2px(0)
                )
                isVisible = false
            }
        }
    }

    fun bannerSeenTriggeredListener(selectedListener: () -> Unit) = apply {
        this.bannerCrossSellTrackerListener = selectedListener
    }

    /**
     * Passing false re-arms the cross-sell tracker so that the next qualifying bind or scroll
     * fires it again.
     */
    fun setCrossSellEvent(status: Boolean) {
        isSeenCrossSellEventSent = status
    }

    /**
     * The defaults describe an empty, non-loading, non-rent list on the METERED tab. The first
     * element of selectedFleets drives the adapter's selection and the scroll target.
     * selectedFleetIds drives the checkbox state and the tab badges.
     */
    data class RideFleetListWidgetParam(
        val isLoading: Boolean = false,
        val fleetList: List<ServiceTypeBundle> = emptyList(),
        val selectedFleets: List<ServiceTypeBundle> = emptyList(),
        val isSimpleMode: Boolean = false,
        val isWithoutDropOff: Boolean = false,
        val category: CategoryEnum = CategoryEnum.UNKNOWN,
        val isUsePaddingBottom: Boolean = false,
        val isRent: Boolean = false,
        val allRentFleetList: List<ServiceTypeBundle> = emptyList(),
        val scheduleDate: String? = "",
        val rentHour: Int? = 0,
        val hashing: String? = "",
        val fleetListOriginal: List<ServiceTypeBundle> = emptyList(),
        val isTabModeEnabled: Boolean = false,
        val activeTab: PriceTypeTab = PriceTypeTab.METERED,
        val isMultiServiceBannerVisible: Boolean = false,
        // Grouped-cards switch, the unique keys of the selected fleets and
        // the unique keys of fleets rendered as unavailable.
        val isGroupedCardsMode: Boolean = false,
        val selectedFleetIds: Set<String> = emptySet(),
        val unavailableFleetIds: Set<String> = emptySet(),
        // Collapsed order of each tab's fleets, as their unique keys.
        val collapsedFleetOrder: Map<PriceTypeTab, List<String>> = emptyMap(),
        // Set by the ride confirmation page along with the mode switches above.
        val isSystemNow: Boolean = false,
        val isCloseButton: Boolean = false,
        val isDisplayAttachment: Boolean = false,
        val isDisplayHeader: Boolean = false,
        val shouldFocusSelected: Boolean = false,
        val applyFocusScroll: Boolean = false
    )

    /**
     * A null param is ignored, so the view keeps whatever the previous bind set.
     */
    object WidgetBindingAdapter {
        @BindingAdapter("rideFleetListWidget")
        @JvmStatic
        fun bindWidget(view: RideFleetListWidget, param: RideFleetListWidgetParam?) {
            if (param != null) {
                view.bind(param)
            }
        }
    }
}
