/*
 * Builds the vehicle-choice panel: a vertical layout that inflates a data-bound layout once, then
 * on each bind call sets up the toolbar, the rent info banner, the list of service type bundles, a
 * scroll tracker and a loading shimmer from one parameter object. Callers register callbacks
 * through the chained on...Listener setters before bind, because bind hands most of the listener
 * fields to the toolbar and adapter at that moment. The cross-sell flag is shared by the scroll
 * listener and the load-time check, so the banner tracker runs at most once until
 * setCrossSellEvent(false) clears it. A data binding adapter forwards the fleetListWidgetParam
 * layout attribute to bind.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.FleetListWidgetBinding
import com.zalnelin.bluebird.ui.pages.fleetlist.FleetListAdapter
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.orZero

/**
 * The overloaded constructor lets both code and XML inflation create the widget.
 */
class FleetListWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Assigned anew on every bind call, so it must not be read before the first bind.
     */
    private lateinit var fleetListAdapter: FleetListAdapter
    /**
     * Set to true by the first banner tracker call, after which neither the scroll listener nor
     * the load-time check calls the tracker again.
     */
    private var isSeenCrossSellEventSent: Boolean = false
    /**
     * Every callback defaults to a no-op, so bind works even if no listener was registered.
     */
    private var optionButtonOnClickListener: () -> Unit = {}
    private var navigationOnClickListener: () -> Unit = {}
    private var selectedListener: (ServiceTypeBundle) -> Unit = {}
    private var infoClickedListener: (ServiceTypeBundle) -> Unit = {}
    private var bannerCrossSellTrackerListener: () -> Unit = {}
    private var bannerInfoClickedListener: (ServiceTypeBundle) -> Unit = {}
    private var dynamicPriceClickedListener: (ServiceTypeBundle) -> Unit = {}

    // Binding
    var binding: FleetListWidgetBinding

    /**
     * The layout is inflated with attachToParent false and then added by hand, making binding.root
     * the widget's only child.
     */
    init {
        orientation = VERTICAL
        binding = FleetListWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(param: FleetListWidgetParam) {
        // Toolbar description
        val rentHours = param.rentHour.orZero()
        // Worked cases: 0 hours gives an empty description, 1 hour the single-hour text, 5 hours
        // the multi-hour text with 5, and 48 hours the multi-day text with 48 / 24 = 2 by integer
        // division.
        val toolbarDesc = when {
            rentHours <= 0 -> context.getString(R.string.general_empty_string)
            rentHours == 1 -> context.getString(
                R.string.fleet_list_toolbar_desc_rent,
                param.scheduleDate,
                rentHours.toString()
            )
            rentHours in 2..12 -> context.getString(
                R.string.fleet_list_toolbar_desc_rent_more_than_one_hour,
                param.scheduleDate,
                rentHours.toString()
            )
            rentHours in 13..24 -> context.getString(
                R.string.fleet_list_toolbar_desc_rent_one_day,
                param.scheduleDate,
                (rentHours / 24).toString()
            )

            else -> context.getString(
                R.string.fleet_list_toolbar_desc_rent_more_than_one_day,
                param.scheduleDate,
                (rentHours / 24).toString()
            )
        }
        // True only for rent flows of 24 hours or more, which switches both the toolbar title and
        // the banner headline to their daily variants.
        val isRentGoldenBirdDaily: Boolean = rentHours > 23 && param.isRent

        // Bind
        binding.toolbar.initialize()
            .setOptionButtonEnable(
                param.category == CategoryEnum.RENT,
                context.getString(R.string.fleet_list_toolbar_option_button)
            )
            .setTitle(
                if (isRentGoldenBirdDaily)
                    context.getString(R.string.fleet_list_title_toolbar_gb_dailya)
                else context.getString(R.string.fleet_list_title_toolbar)
            )
            .setActionButtonEnable(
                true,
                getToolbarActionIcon(param.category ?: CategoryEnum.UNKNOWN)
            )
            .setOptionButtonOnClickListener(optionButtonOnClickListener)
            .setNavigationOnClickListener(navigationOnClickListener)
            .setDescription(toolbarDesc)

        // Simple mode hides the toolbar, the drag hint and the rent banner.
        binding.toolbar.visibility =
            if (param.isSimpleMode) View.GONE
            else View.VISIBLE

        binding.tvDragToHide.text = context.getString(R.string.fleet_list_text_drag_to_hide)
        // The drag hint shows only outside simple mode and outside the RENT category.
        binding.tvDragToHide.visibility =
            if (param.isSimpleMode || param.category == CategoryEnum.RENT) View.GONE
            else View.VISIBLE

        // Hidden while loading as well, so the banner never shows over the shimmer.
        binding.bannerTopInfoWidget.visibility =
            if (param.isSimpleMode || param.category != CategoryEnum.RENT || param.isLoading) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // The hour list is taken from golden bird entries in allRentFleetList, not from the
        // displayed fleetList, so it can mention hours the list does not currently show.
        binding.bannerTopInfoWidget.bind(
            if (isRentGoldenBirdDaily) StringFormatUtils.setStringBold(context, R.string.fleet_list_text_banner_rent_gb_daily)
            else StringFormatUtils.setStringBold(context, R.string.fleet_list_text_banner_rent),
            mutableListOf(
                getTransformedText(getAvailableHours(param.allRentFleetList.filter { item -> item.isGoldenBird() })),
                StringFormatUtils.setStringBold(context, R.string.banner_message_fleet_list_rent)
            ),
            false,
            R.drawable.ic_info_banner
        ).closeButtonVisibility(false)

        // Recycler View
        val manager = LinearLayoutManager(context)
        // The first flag is false only for a RENT category whose hours RentDailyLegacyUtils treats
        // as daily. The item click first scrolls the outer view to the top and then reads
        // selectedListener at click time. The info, banner-info and dynamic-price callbacks are
        // captured now, so replacing them later needs another bind.
        fleetListAdapter = FleetListAdapter(
            !RentDailyLegacyUtils.isRentalGBDaily(rentHours) || param.category != CategoryEnum.RENT,
            param.category,
            param.fleetList,
            param.selectedFleet,
            param.isSimpleMode,
            param.isWithoutDropOff,
            paymentMethod = PreOrder.paymentMethod,
            onItemClicked = { item ->
                binding.scrollFleetList.smoothScrollTo(0, 0)
                selectedListener.invoke(item)
            },
            onInfoClicked = infoClickedListener,
            onBannerInfoClicked = bannerInfoClickedListener,
            onDynamicPriceClicked = dynamicPriceClickedListener
        )

        binding.recyclerView.apply {
            layoutManager = manager
            adapter = fleetListAdapter
            // Turning off nested scrolling leaves scrolling to scrollFleetList, whose scroll
            // listener below drives the cross-sell tracking.
            isNestedScrollingEnabled = false
            enableVerticalScroll(!param.isSimpleMode)
        }

        // Each bind replaces the previous listener. The tracker fires once the last adapter item
        // is visible and the banner image is shown.
        binding.scrollFleetList.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            if (binding.recyclerView.adapter != null &&
                lastVisibleItemPosition == binding.recyclerView.adapter!!.itemCount - 1 &&
                !param.isSimpleMode
            ) {
                if (binding.imgBanner.visibility == View.VISIBLE && !isSeenCrossSellEventSent) {
                    bannerCrossSellTrackerListener.invoke()
                    setCrossSellEvent(true)
                }
            }
        })

        // Track the cross-sell banner as seen when it is already visible on load
        if (!param.isSimpleMode && isViewVisible(binding.imgBanner) && !isSeenCrossSellEventSent) {
            // Before the first layout the view size is zero, so isViewVisible returns false and
            // the scroll listener has to pick up the event instead.
            bannerCrossSellTrackerListener.invoke()
            setCrossSellEvent(true)
        }
        // The bottom spacer is shown only when the caller asks for it.
        binding.paddingBottom.visibility =
            if (param.isUsePaddingBottom) View.VISIBLE else View.GONE

        // Loading
        loadShimmer(param.isLoading)
    }

    /**
     * Grouping and taking the non-null keys gives the distinct hours in ascending order; for
     * example, bundles with hours 6, null, 3 and 6 give [3, 6].
     */
    fun getAvailableHours(serviceTypeBundles: List<ServiceTypeBundle>): List<Int> {
        val groupedData = serviceTypeBundles.groupBy { it.packageOption?.hour }
        return groupedData.mapNotNull { it.key }.sorted()
    }

    /**
     * Loading removes the banner image through hideBanner, and finishing the load does not bring
     * it back.
     */
    fun loadShimmer(isLoading: Boolean) {
        if (isLoading) {
            hideBanner()
            binding.shimmerContainer.visibility = View.VISIBLE
            binding.shimmerContainer.showShimmer(true)
        } else {
            binding.shimmerContainer.visibility = View.GONE
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
        }
    }

    // Util
    fun getToolbarActionIcon(category: CategoryEnum): Int {
        // RENT uses a plain back icon, and every other category, UNKNOWN included, uses the
        // bottom-back icon.
        return when (category) {
            CategoryEnum.RENT -> R.drawable.ic_action_back
            else -> R.drawable.ic_24dp_action_back_bottom
        }
    }

    /**
     * Each setter stores the callback and returns this for chaining; it only reaches the toolbar
     * and adapter on the next bind.
     */
    fun onOptionButtonOnClickListener(optionButtonOnClickListener: () -> Unit): FleetListWidget {
        this.optionButtonOnClickListener = optionButtonOnClickListener
        return this
    }

    fun onNavigationOnClickListener(navigationOnClickListener: () -> Unit): FleetListWidget {
        this.navigationOnClickListener = navigationOnClickListener
        return this
    }

    fun onSelectedListener(selectedListener: (ServiceTypeBundle) -> Unit): FleetListWidget {
        this.selectedListener = selectedListener
        return this
    }

    fun onInfoClickedListener(infoClickedListener: (ServiceTypeBundle) -> Unit): FleetListWidget {
        this.infoClickedListener = infoClickedListener
        return this
    }

    /**
     * A single hour gets a lowercased plural phrase. Longer lists are joined by index: for [3, 6,
     * 12] this gives " 3, " then "6 " then the "and" text plus the plural for 12. An empty list
     * formats the banner string with an empty value.
     */
    fun getTransformedText(availableHours: List<Int>): CharSequence {
        if (availableHours.size == 1) {
            val quantityString =
                context.resources.getQuantityString(R.plurals.general_hours, availableHours[0], availableHours[0])
            return HtmlCompat.fromHtml(
                context.getString(R.string.fleet_list_available_hours_text_banner_rent, quantityString.lowercase()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        var text = ""
        availableHours.forEachIndexed { index, it ->
            val textOfNumber = when (index) {
                availableHours.size - 1 -> {
                    "${context.getString(R.string.general_and_text)} ${
                        context.resources.getQuantityString(R.plurals.general_hours, it, it)
                    }"
                }

                // The next-to-last number gets no comma because the "and" text follows it.
                availableHours.size - 2 -> {
                    "$it "
                }

                else -> {
                    " $it, "
                }
            }
            text += textOfNumber
        }
        return HtmlCompat.fromHtml(
            context.getString(R.string.fleet_list_available_hours_text_banner_rent, text),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * The view counts as visible when at least half its area is unclipped; for example, a 100x200
     * view with a 100x120 visible rect gives 12000 / 20000 = 0.6, which is true. A zero-sized view
     * always returns false.
     */
    fun isViewVisible(view: View): Boolean {
        val scrollBounds = Rect()
        val isLocallyVisible = view.getLocalVisibleRect(scrollBounds)
        val visibleArea = scrollBounds.height() * scrollBounds.width()
        val totalViewArea = view.height * view.width
        val minVisibleArea = 0.5f // 50% visibility threshold

        return isLocallyVisible &&
                totalViewArea > 0 &&
                (visibleArea.toFloat() / totalViewArea) >= minVisibleArea
    }

    /**
     * The list gets 50dp of bottom padding in place of the banner, whose own padding is cleared
     * before it is set to GONE.
     */
    fun hideBanner() {
        binding.apply {
            recyclerView.setPadding(
                this@FleetListWidget.dp2px(0), this@FleetListWidget.dp2px(0),
                this@FleetListWidget.dp2px(0), this@FleetListWidget.dp2px(50F)
            )
            imgBanner.setPadding(
                imgBanner.dp2px(0), imgBanner.dp2px(0),
                imgBanner.dp2px(0), imgBanner.dp2px(0)
            )
            imgBanner.visibility = View.GONE
        }
    }

    /**
     * Passing false lets the tracker fire again on a later scroll or bind.
     */
    fun setCrossSellEvent(crossSellEvent: Boolean) {
        isSeenCrossSellEventSent = crossSellEvent
    }

    // Param
    data class FleetListWidgetParam(
        val isLoading: Boolean = false,
        val fleetList: List<ServiceTypeBundle> = emptyList(),
        val selectedFleet: ServiceTypeBundle? = null,
        val isSimpleMode: Boolean = false,
        val isWithoutDropOff: Boolean = false,
        val category: CategoryEnum = CategoryEnum.UNKNOWN,
        val isUsePaddingBottom: Boolean = false,
        val isRent: Boolean = false,
        val allRentFleetList: List<ServiceTypeBundle> = emptyList(),
        val scheduleDate: String? = "",
        val rentHour: Int? = 0,
        val hashing: String? = "",
        val fleetListOriginal: List<ServiceTypeBundle> = emptyList()
    )

    /**
     * Allows layouts to bind the widget through the fleetListWidgetParam attribute.
     */
    object WidgetBindingAdapter {

        @BindingAdapter(value = ["fleetListWidgetParam"])
        @JvmStatic
        fun bindWidget(view: FleetListWidget, param: FleetListWidgetParam?) {
            // A null param leaves the widget exactly as it was.
            param?.let {
                view.bind(it)
            }
        }
    }

}
