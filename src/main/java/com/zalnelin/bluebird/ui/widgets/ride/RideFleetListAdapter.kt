/*
 * Feeds a RecyclerView with ride fleet cards built from ServiceTypeBundle objects, in one of two
 * layouts chosen by isGroupedCardsMode. In grouped mode the adapter rebuilds a Row list (group
 * header, optional select-all sub-header, items) from fleetList on every call. View type, binding,
 * count and stable id all read that same list. In flat mode getDisplayFleetList orders the bundles
 * by tab filter, selected-first or price type. update and setActiveTab replace the shared state
 * and refresh the whole list, while item binding runs in a fixed order: ViewHolder.bind, then
 * grouped decorations where they apply, then the unavailable state, each later step overriding
 * listeners and visibility set earlier.
 */
package com.zalnelin.bluebird.ui.widgets.ride

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.RideFleetListItemBinding
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.ServiceItemViewUtils
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setMargins

/**
 * Holds all display state in constructor properties. category and the callbacks stay fixed for the
 * adapter's life, while the var properties are replaced together through update. fleetUniqueKey()
 * strings are the identity used for checkbox selection, unavailability, saved tab order and stable
 * ids.
 */
class RideFleetListAdapter(
    private var showEstimation: Boolean,
    private val category: CategoryEnum,
    private var fleetList: List<ServiceTypeBundle>,
    private var selectedFleet: ServiceTypeBundle?,
    private var simpleMode: Boolean,
    private var isWithoutDropOff: Boolean,
    private var paymentMethod: PaymentMethod?,
    private val onItemClicked: (ServiceTypeBundle) -> Unit,
    private val onInfoClicked: (ServiceTypeBundle) -> Unit,
    private val onBannerInfoClicked: (ServiceTypeBundle) -> Unit,
    private val onDynamicPriceClicked: (ServiceTypeBundle) -> Unit,
    private var isTabMode: Boolean,
    private var activeTab: PriceTypeTab,
    private var isGroupedCardsMode: Boolean,
    private var selectedFleetIds: Set<String>,
    private var unavailableFleetIds: Set<String>,
    private var collapsedFleetOrder: Map<PriceTypeTab, List<String>>,
    private val onItemCheckboxToggled: (ServiceTypeBundle) -> Unit,
    private val onSelectAllToggled: (PriceTypeTab) -> Unit,
    private val onGroupInfoClicked: (PriceTypeTab) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One visible row in grouped mode. Each row carries its PriceTypeTab, so binding and position
     * lookups know the group without rescanning fleetList.
     */
    sealed class Row {
        data class GroupHeader(val group: PriceTypeTab) : Row()
        /**
         * totalItems counts only checkbox-selectable bundles of the group, and selectedCount
         * counts how many of those are in selectedFleetIds.
         */
        data class SubHeader(val group: PriceTypeTab, val totalItems: Int, val selectedCount: Int) : Row()
        /**
         * The first and last flags pick the card background shape in applyGroupedDecorations.
         */
        data class Item(
            val bundle: ServiceTypeBundle,
            val group: PriceTypeTab,
            val isFirstInGroup: Boolean,
            val isLastInGroup: Boolean
        ) : Row()
    }

    /**
     * Walks PriceTypeTab in declaration order, so groups follow enum order regardless of fleetList
     * order, and tabs with no matching bundle produce no rows. The list is rebuilt on each call
     * rather than cached, so it always reflects the current fields. Example: three metered
     * bundles, one with a visible checkbox and not greyed out, give GroupHeader, SubHeader with
     * total 1, then three Items flagged first, middle and last.
     */
    fun buildRows(): List<Row> {
        val rows = mutableListOf<Row>()
        for (tab in PriceTypeTab.values()) {
            val items = fleetList.filter { tab.matches(it) }
            if (items.isEmpty()) continue
            rows.add(Row.GroupHeader(tab))
            if (groupHasSelectAll(tab)) {
                // Only bundles that are not greyed out and show a checkbox count toward the
                // select-all totals. Other bundles still get item rows but never change the
                // sub-header numbers.
                val checkboxItems = items.filter { it.greyedOut == null && it.isCheckboxVisible == true }
                // Example: three checkbox items with two of their keys in selectedFleetIds give
                // SubHeader(tab, 3, 2).
                val selectedCount = if (checkboxItems.isEmpty()) 0 else checkboxItems.count {
                    selectedFleetIds.contains(it.fleetUniqueKey())
                }
                rows.add(Row.SubHeader(tab, checkboxItems.size, selectedCount))
            }
            items.forEachIndexed { index, bundle ->
                rows.add(Row.Item(bundle, tab, isFirstInGroup = index == 0, isLastInGroup = index == items.lastIndex))
            }
        }
        return rows
    }

    /**
     * True when at least one bundle of the tab is checkbox-selectable. This decides whether a
     * SubHeader row exists, and in applyGroupedDecorations whether the first item loses its
     * top-card background.
     */
    fun groupHasSelectAll(tab: PriceTypeTab): Boolean {
        return fleetList.any { tab.matches(it) && it.greyedOut == null && it.isCheckboxVisible == true }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setActiveTab(tab: PriceTypeTab) {
        // An unchanged tab returns early with no redraw. A changed tab changes the filtered list
        // in tab mode, so every position may shift and the whole list is refreshed.
        if (activeTab == tab) return
        activeTab = tab
        notifyDataSetChanged()
    }

    init {
        // Stable ids let RecyclerView match rows across the full refreshes this adapter issues.
        setHasStableIds(true)
    }

    /**
     * Replaces every mutable setting at once and redraws everything, because any of them can
     * change row count, order or view types.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(
        fleetList: List<ServiceTypeBundle>,
        selectedFleet: ServiceTypeBundle?,
        showEstimation: Boolean,
        paymentMethod: PaymentMethod?,
        isTabMode: Boolean,
        activeTab: PriceTypeTab,
        isGroupedCardsMode: Boolean,
        selectedFleetIds: Set<String>,
        unavailableFleetIds: Set<String>,
        collapsedFleetOrder: Map<PriceTypeTab, List<String>>,
        simpleMode: Boolean,
        isWithoutDropOff: Boolean
    ) {
        this.fleetList = fleetList
        this.selectedFleet = selectedFleet
        this.showEstimation = showEstimation
        this.paymentMethod = paymentMethod
        this.isTabMode = isTabMode
        this.activeTab = activeTab
        this.isGroupedCardsMode = isGroupedCardsMode
        this.selectedFleetIds = selectedFleetIds
        this.unavailableFleetIds = unavailableFleetIds
        this.collapsedFleetOrder = collapsedFleetOrder
        this.simpleMode = simpleMode
        this.isWithoutDropOff = isWithoutDropOff
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter position of the header of the group holding this key. It returns -1
     * outside grouped mode or when no item has the key. Example: with the header at 0, the
     * sub-header at 1 and the fleet at 3, it returns 0.
     */
    fun groupHeaderPositionOfFleet(fleetKey: String): Int {
        if (!isGroupedCardsMode) return -1
        val rows = buildRows()
        val targetGroup = rows.firstOrNull { it is Row.Item && it.bundle.fleetUniqueKey() == fleetKey }
            ?.let { (it as Row.Item).group } ?: return -1
        return rows.indexOfFirst { it is Row.GroupHeader && it.group == targetGroup }
    }

    /**
     * Positions include header and sub-header rows, so they differ from indexes in fleetList. It
     * returns -1 outside grouped mode or for an unknown key.
     */
    fun itemPositionOfFleet(fleetKey: String): Int {
        if (!isGroupedCardsMode) return -1
        return buildRows().indexOfFirst { it is Row.Item && it.bundle.fleetUniqueKey() == fleetKey }
    }

    /**
     * Flat-mode ordering, with rules checked by priority: tab mode first, then simple mode, then
     * price-type order.
     */
    private fun getDisplayFleetList(): List<ServiceTypeBundle> =
        if (isTabMode) {
            val filtered = fleetList.filter { activeTab.matches(it) }
            // Turns the saved key list into a key-to-rank map; for example ["b","a"] gives b→0 and
            // a→1.
            val savedOrder = collapsedFleetOrder[activeTab]
                ?.withIndex()
                ?.associate { it.value to it.index }
                ?: emptyMap()
            // sortedBy is stable and unsaved keys rank Int.MAX_VALUE. With saved order [b,a], the
            // list [a,c,b] becomes [b,a,c]: saved keys first by rank, the rest after them in their
            // original order.
            if (savedOrder.isEmpty()) filtered
            else filtered.sortedBy { savedOrder[it.fleetUniqueKey()] ?: Int.MAX_VALUE }
        } else if (simpleMode) {
            // Simple mode keeps fleetList order but lifts the selected bundle to the top.
            reorderBySelectedFirst(fleetList, selectedFleet)
        } else {
            // Default order is metered, then fixed-fare, then airport transfers. Airport transfers
            // are excluded from the first two filters even when fixed-fare, so each bundle appears
            // once.
            val airTransferList = fleetList.filter { it.isGoldenBirdAirportTransfer() }
            val meteredRide = fleetList.filter { !it.isGoldenBirdAirportTransfer() && !it.isFixedFare }
            val fixedFare = fleetList.filter { !it.isGoldenBirdAirportTransfer() && it.isFixedFare }
            meteredRide + fixedFare + airTransferList
        }

    /**
     * Records the new single selection and, outside simple mode, refreshes only the old and new
     * rows. The old row is found by indexOf in the current display list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedItem(
        selectedServiceTypeBundle: ServiceTypeBundle,
        position: Int
    ) {
        val prevItem = selectedFleet
        selectedFleet = selectedServiceTypeBundle
        if (isTabMode) {
            // Gives -1 when there was no previous selection or it is not in the displayed list;
            // then only the new row is refreshed.
            val oldPosition = prevItem?.let { getDisplayFleetList().indexOf(it) } ?: -1
            if (oldPosition >= 0) notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        } else if (simpleMode) {
            // In simple mode reorderBySelectedFirst rebuilds the whole display order around the
            // new selection, so the full list is refreshed.
            notifyDataSetChanged()
        } else {
            val oldPosition = prevItem?.let { getDisplayFleetList().indexOf(it) } ?: -1
            if (oldPosition >= 0) notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }
    }

    /**
     * Flat mode shows only item cards. Grouped mode maps each derived row to its holder type,
     * which must agree with onCreateViewHolder and the casts in bindGroupedRow.
     */
    override fun getItemViewType(position: Int): Int =
        if (!isGroupedCardsMode) VIEW_TYPE_ITEM
        else when (buildRows()[position]) {
            is Row.GroupHeader -> VIEW_TYPE_HEADER
            is Row.SubHeader -> VIEW_TYPE_SUB_HEADER
            is Row.Item -> VIEW_TYPE_ITEM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than header and sub-header gets a fleet item card.
        return when (viewType) {
            VIEW_TYPE_HEADER -> GroupHeaderViewHolder(
                inflater.inflate(R.layout.ride_fleet_group_header, parent, false)
            )
            VIEW_TYPE_SUB_HEADER -> SubHeaderViewHolder(
                inflater.inflate(R.layout.ride_fleet_group_sub_header, parent, false)
            )
            else -> ViewHolder(
                RideFleetListItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The flat-mode cast holds because getItemViewType returns only VIEW_TYPE_ITEM when
        // grouped mode is off.
        if (isGroupedCardsMode) {
            bindGroupedRow(holder, buildRows()[position])
        } else {
            bindFlatItem(holder as ViewHolder, position)
        }
    }

    /**
     * Each cast matches the holder class that onCreateViewHolder creates for the same row kind.
     */
    fun bindGroupedRow(holder: RecyclerView.ViewHolder, row: Row) = when (row) {
        is Row.GroupHeader -> (holder as GroupHeaderViewHolder).bind(row.group, onGroupInfoClicked)
        is Row.SubHeader -> (holder as SubHeaderViewHolder).bind(row.group, row.totalItems, row.selectedCount, onSelectAllToggled)
        is Row.Item -> (holder as ViewHolder).let { vh ->
            val isChecked = selectedFleetIds.contains(row.bundle.fleetUniqueKey())
            // Grouped items pass the whole fleetList as list data and a click callback that
            // bypasses setSelectedItem, so selectedFleet inside the adapter is not changed from
            // here.
            vh.bind(
                showEstimation, category, row.bundle, selectedFleet, fleetList, simpleMode, isWithoutDropOff,
                paymentMethod, { onItemClicked(it) }, onInfoClicked, onBannerInfoClicked,
                onDynamicPriceClicked, isTabMode, isChecked
            )
            // Runs after bind because it hides the price-type header and replaces the card click
            // listener with the checkbox toggle. In grouped mode, a tap on the card reports
            // onItemCheckboxToggled.
            vh.applyGroupedDecorations(row.bundle, row.isFirstInGroup, row.isLastInGroup, isChecked, groupHasSelectAll(row.group), onItemCheckboxToggled)
            val isUnavailable = unavailableFleetIds.contains(row.bundle.fleetUniqueKey())
            // Runs last, so an unavailable fleet ends up greyed out with no click listener,
            // whatever the earlier steps set.
            vh.applyUnavailableState(isUnavailable, row.bundle.greyedOut?.reason)
        }
    }

    /**
     * Binds one flat-mode card from the display list; the click callback captures this position
     * for setSelectedItem.
     */
    fun bindFlatItem(holder: ViewHolder, position: Int) {
        val list = getDisplayFleetList()
        val bundle = list[position]
        holder.bind(
            showEstimation, category, bundle, selectedFleet, list, simpleMode, isWithoutDropOff,
            paymentMethod, {
                setSelectedItem(it, position)
                onItemClicked(it)
            }, onInfoClicked, onBannerInfoClicked,
            onDynamicPriceClicked, isTabMode,
            selectedFleetIds.contains(bundle.fleetUniqueKey())
        )
        if (isTabMode) {
            // In tab mode the cards are styled as one stack without a select-all header, so
            // position 0 gets the top shape. This call also replaces the card click with the
            // checkbox toggle.
            holder.applyGroupedDecorations(bundle, position == 0, position == list.lastIndex, selectedFleetIds.contains(bundle.fleetUniqueKey()), false, onItemCheckboxToggled)
        }
        val isUnavailable = unavailableFleetIds.contains(bundle.fleetUniqueKey())
        holder.applyUnavailableState(isUnavailable, bundle.greyedOut?.reason)
    }

    /**
     * Recomputed on each call from the current fields, so it matches what onBindViewHolder will
     * index.
     */
    override fun getItemCount(): Int =
        if (isGroupedCardsMode) buildRows().size else getDisplayFleetList().size

    /****
     * Stable ids are derived from each row's key
     ***/
    override fun getItemId(position: Int): Long {
        // Prefixes keep header, sub-header and item ids for the same name apart. The string's
        // hashCode becomes the Long id, and an out-of-range position gives NO_ID.
        val item = if (!isGroupedCardsMode) getDisplayFleetList().getOrNull(position)?.fleetUniqueKey()?.let { "item_$it" } ?: return RecyclerView.NO_ID
        else when (val row = buildRows().getOrNull(position)) {
            is Row.GroupHeader -> "header_${row.group.name}"
            is Row.SubHeader -> "subheader_${row.group.name}"
            is Row.Item -> "item_${row.bundle.fleetUniqueKey()}"
            null -> return RecyclerView.NO_ID
        }
        return item.hashCode().toLong()
    }

    /**
     * Fills the header title and subtitle from string resources. Both when expressions list the
     * three PriceTypeTab values with no else branch, so each tab needs its own entry here.
     */
    class GroupHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(group: PriceTypeTab, onInfoClicked: (PriceTypeTab) -> Unit) {
            val ctx = itemView.context
            val titleRes = when (group) {
                PriceTypeTab.METERED -> R.string.fleet_tab_metered_title
                PriceTypeTab.FIXED -> R.string.fleet_tab_fixed_title
                PriceTypeTab.GB_AIRPORT -> R.string.fleet_tab_airport_title
            }
            val subtitleRes = when (group) {
                PriceTypeTab.METERED -> R.string.fleet_group_metered_subtitle
                PriceTypeTab.FIXED -> R.string.fleet_group_fixed_subtitle
                PriceTypeTab.GB_AIRPORT -> R.string.fleet_list_adapter_option_label_gb_airport
            }
            itemView.findViewById<TextView>(R.id.tvGroupTitle).setText(titleRes)
            itemView.findViewById<TextView>(R.id.tvGroupSubtitle).setText(subtitleRes)
            // Each bind replaces the listener, so a recycled header reports its current group.
            itemView.findViewById<View>(R.id.icGroupInfo).setOnClickListener { onInfoClicked(group) }
        }
    }

    class SubHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(group: PriceTypeTab, totalItems: Int, selectedCount: Int, onSelectAllToggled: (PriceTypeTab) -> Unit) {
            // All-selected needs at least one item: 0 of 0 is unchecked, 3 of 3 is checked, and 2
            // of 3 is unchecked.
            val isAllSelected = selectedCount == totalItems && totalItems > 0
            val cb = itemView.findViewById<CheckBox>(R.id.cbSelectAll)
            // Detaching any checked-change listener before setting isChecked keeps the
            // programmatic change from firing it. The toggle goes through the click listener, so
            // onSelectAllToggled runs only on a tap.
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = isAllSelected
            cb.setOnClickListener { onSelectAllToggled(group) }
            val container = itemView.findViewById<View>(R.id.subHeaderContainer)
            // The sub-header is the top of the group's card stack, so it takes the selected top
            // drawable when everything is selected.
            container.setBackgroundResource(
                if (isAllSelected) R.drawable.bg_ride_fleet_card_top_selected
                else R.drawable.bg_ride_fleet_card_top
            )
        }
    }

    /**
     * Item card holder. bind sets the content, and the two apply methods layer grouped styling and
     * unavailability over it, so they must be called after bind.
     */
    class ViewHolder(
        val dataBinding: RideFleetListItemBinding
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(
            showEstimation: Boolean,
            category: CategoryEnum,
            item: ServiceTypeBundle,
            selectedItem: ServiceTypeBundle?,
            listData: List<ServiceTypeBundle>,
            simpleMode: Boolean,
            isWithoutDropOff: Boolean,
            paymentType: PaymentMethod?,
            listener: (ServiceTypeBundle) -> Unit,
            onInfoClicked: (ServiceTypeBundle) -> Unit,
            onBannerInfoClicked: (ServiceTypeBundle) -> Unit,
            onDynamicPriceClicked: (ServiceTypeBundle) -> Unit,
            isTabMode: Boolean,
            isSelected: Boolean
        ) {
            val ctx = dataBinding.root.context

            dataBinding.imvTnC.loadImage(R.drawable.ic_30dp_information)

            dataBinding.imvToolTipInfo.setTag(R.id.imvToolTipInfo, item.fleetUniqueKey())
            // A tap forwards the item and paints it selected at once, before any adapter refresh
            // rebinds the row.
            dataBinding.clServiceItem.setOnClickListener {
                listener(item)
                setSelected(dataBinding, true, item, isWithoutDropOff)
            }
            // Selection styling compares only with the adapter's single selected bundle. The
            // checkbox state affects only the tooltip below.
            setSelected(dataBinding, item == selectedItem, item, isWithoutDropOff)

            // Shows the tooltip for a selected or checked BLUEBIRD or SILVERBIRD bundle when a
            // drop-off exists. It overrides the visibility setSelected just applied.
            val showTooltip = (item == selectedItem || isSelected)
                    && (item.product == ProductEnum.BLUEBIRD || item.product == ProductEnum.SILVERBIRD)
                    && isWithoutDropOff.not()
            dataBinding.imvToolTipInfo.visibility = if (showTooltip) View.VISIBLE else View.GONE

            dataBinding.imvTnC.setOnClickListener { onInfoClicked(item) }
            dataBinding.imvToolTipInfo.setOnClickListener { onBannerInfoClicked(item) }

            dataBinding.tvTag.visibility = if (item.badgeText.isNullOrBlank()) View.GONE else View.VISIBLE
            dataBinding.tvTag.text = item.badgeText.orEmpty()

            // The price-type header appears only on the first metered, first fixed-fare and first
            // airport-transfer bundle of listData, and never in simple or tab mode.
            val isHeaderVisible = item.headerPricingTypeVisibility(listData, simpleMode, isTabMode)
            dataBinding.clServiceProduct.isVisible = isHeaderVisible
            if (isHeaderVisible) {
                when {
                    item.isGoldenBirdAirportTransfer() -> {
                        dataBinding.tvProductName.text = ctx.getString(R.string.fleet_list_adapter_product_name_gb_airport)
                        dataBinding.tvServiceOptionName.text = ctx.getString(R.string.fleet_list_adapter_option_label_gb_airport)
                    }
                    item.isFixedFare -> {
                        dataBinding.tvProductName.text = ctx.getString(R.string.fleet_group_fixed_title)
                        dataBinding.tvServiceOptionName.text = ctx.getString(R.string.fleet_group_fixed_subtitle)
                    }
                    else -> {
                        dataBinding.tvProductName.text = ctx.getString(R.string.fleet_group_metered_title)
                        dataBinding.tvServiceOptionName.text = ctx.getString(R.string.fleet_group_metered_subtitle)
                    }
                }
                // While the header is shown, the info icon is forced visible and the badge tag is
                // hidden.
                dataBinding.imvTnC.isVisible = true
                dataBinding.tvTag.isVisible = false
            }

            dataBinding.tvBadgeNew.visibility = if (item.badgeItemText.isNullOrBlank()) View.GONE else View.VISIBLE
            dataBinding.tvBadgeNew.text = item.badgeItemText.orEmpty()

            // Assigned for every item after the header block, so this text is what
            // tvServiceOptionName finally shows. Branches are tried in order and the first match
            // wins.
            dataBinding.tvServiceOptionName.text = when {
                item.isBlueBirdRental() ->
                    ctx.getString(R.string.fleet_list_adapter_service_option_label_bb_rent)

                item.isGoldenBirdOnDemand() ->
                    ctx.getString(R.string.fleet_list_adapter_service_option_label_silverbird)

                item.isGoldenBirdAirportTransfer() ->
                    ctx.getString(R.string.fleet_list_adapter_option_label_gb_airport)

                item.serviceType?.isGoldenBirdRental() == true ->
                    ctx.getString(R.string.schedule_fleet_list_rent)

                item.serviceType?.isSilverBirdRental() == true ->
                    ctx.getString(R.string.fleet_list_adapter_service_option_label_silverbird_rental)

                item.isSilverBird() ->
                    ctx.getString(R.string.fleet_list_adapter_service_option_label_silverbird)

                item.isBluebirdKirim() ->
                    ctx.getString(R.string.fleet_list_adapter_service_option_label_bluebird_kirim)

                else ->
                    ctx.getString(R.string.fleet_list_adapter_service_option_label)
            }

            dataBinding.tvServiceName.text = item.name

            // Guard image load — skip if tag already matches (item hasn't changed)
            val itemKey = item.fleetUniqueKey()
            // Skips the reload when this recycled view already shows the same fleet's icon, so a
            // rebind after a selection change keeps the loaded image.
            if (dataBinding.ivServiceIcon.tag != itemKey) {
                dataBinding.ivServiceIcon.tag = itemKey
                dataBinding.ivServiceIcon.loadImage(item.takeIcon(), item.getPlaceHolderIcon())
            }

            // For non-rentals, both bounds are divided by 60 before minute formatting. For
            // example, 300 and 600 give a range of 5 to 10, 300 and 300 give the single format
            // with 5, and a missing eta shows a dash. A null serviceType is not equal to false, so
            // it takes the rental branch.
            val formattedEta = if (item.serviceType?.isRental() == false) {
                item.eta?.let { eta ->
                    val min = eta.estimationMin / 60
                    val max = eta.estimationMax / 60
                    if (min == max) {
                        ctx.getString(R.string.fleet_list_minute_format_single, max)
                    } else {
                        ctx.getString(R.string.fleet_list_minute_format, min, max)
                    }
                }.orDash()
            } else {
                // Rentals use only estimationMax. 7200 gives 120 minutes and hour 2, so the hour
                // format is used. 1800 gives 30 minutes and hour 0, so the less-than format is
                // used with 30. A missing eta leaves this null.
                item.eta?.let { eta ->
                    val minute = eta.estimationMax / 60
                    val hour = minute / 60
                    if (hour < 1) {
                        ctx.getString(R.string.fleet_list_hour_less_than_format_single, minute)
                    } else {
                        ctx.getString(R.string.fleet_list_hour_format_single, hour)
                    }
                }
            }

            dataBinding.tvEstimation.isVisible = showEstimation
            // A non-null desc takes precedence over the computed ETA text.
            dataBinding.tvEstimation.text = item.desc ?: formattedEta

            val fare = item.fare
            // Strike-through needs fixed and displayFare both to differ from normalPrice, and
            // normalPrice to differ from 0.0. A null fare compares null with null in the first
            // clause, so the result is false.
            val strikeThrough = fare?.fixed != fare?.normalPrice &&
                    fare?.displayFare != fare?.normalPrice &&
                    fare?.normalPrice != 0.0

            // When both discount fields are present, the label shows the formatter's price struck
            // through in grey, and tvCost shows the same formatter's result with its last flag set
            // to true.
            if (fare?.estimationMinDiscount != null && fare.fixedDiscount != null) {
                dataBinding.tvCostLabel.text = ServiceItemViewUtils
                    .getPriceStringFormat(
                        ctx,
                        item,
                        false,
                        isWithoutDropOff,
                        0.0,
                        false
                    )
                dataBinding.tvCostLabel.paintFlags =
                    dataBinding.tvCostLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                dataBinding.tvCostLabel.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.brownishGrey
                    )
                )
                dataBinding.tvCost.text = ServiceItemViewUtils
                    .getPriceStringFormat(
                        ctx,
                        item,
                        false,
                        isWithoutDropOff,
                        0.0,
                        true
                    )
            } else {
                // Without discount fields, the label is chosen in order: the normal price when
                // struck through, then a rental package label, then the bundle's own cost label.
                dataBinding.tvCostLabel.text = when {
                    strikeThrough -> {
                        ServiceItemViewUtils.getPriceStringNormalPrice(ctx, item, isWithoutDropOff, 0.0)
                    }

                    item.serviceType?.isRental() == true -> {
                        val hours = item.packageOption?.hour

                        // Package hours map as follows: 1 to the single-hour label, 2 to 23 to the
                        // multi-hour label, 24 to the daily label. Any other value, including null
                        // or 48, goes to the multi-day label formatted by RentDailyLegacyUtils.
                        when {
                            hours == 1 -> ctx.getString(
                                R.string.fleet_list_fixed_price_label_rent,
                                item.packageOption?.hour
                            )

                            hours in 2..23 -> ctx.getString(
                                R.string.fleet_list_fixed_price_label_rent_more_than_one_hour,
                                item.packageOption?.hour
                            )

                            hours != 24 -> ctx.getString(
                                R.string.fleet_list_fixed_price_label_rent_dailys,
                                RentDailyLegacyUtils.getFormatterHourToDay(item.packageOption?.hour)
                            )

                            else -> {
                                ctx.getString(
                                    R.string.fleet_list_fixed_price_label_rent_daily,
                                    RentDailyLegacyUtils.getFormatterHourToDay(item.packageOption?.hour)
                                )
                            }
                        }
                    }

                    else -> ctx.getString(item.getCostLabel(isWithoutDropOff))
                }

                // Clears only the strike-through bit and keeps the other paint flags, because a
                // recycled view may still carry it from the discount branch.
                dataBinding.tvCostLabel.paintFlags =
                    dataBinding.tvCostLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                dataBinding.tvCostLabel.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.darkGreyBlue
                    )
                )
                dataBinding.tvCost.text =
                    ServiceItemViewUtils.getPriceString(ctx, item, isWithoutDropOff, 0.0)
            }

            dataBinding.priceStrikeThrough.isVisible = strikeThrough
            dataBinding.tvCostPromo.text =
                ServiceItemViewUtils.getPriceStringNormalPrice(ctx, item, isWithoutDropOff, 0.0)

            // Covers dynamic fixed-price support or either of the two prime fixed-price service
            // type ids; only these bundles can show the dynamic price icon.
            val isPrimeFixedPriceService = item.isDynamicFixedPriceSupport() ||
                    item.serviceType?.id == CarTypeEnum.BLUEBIRD_PRIME_FIXED_PRICE.serviceTypeId ||
                    item.serviceType?.id == CarTypeEnum.BLUEBIRD_PRIME_FIXED_PRICE_TEST.serviceTypeId

            // The promo price shows only for isGoldenBird bundles with strike-through and text
            // that differs from tvCost. Otherwise the cost label takes its place.
            dataBinding.tvCostPromo.isVisible =
                item.isGoldenBird() && strikeThrough && dataBinding.tvCost.text.toString() != dataBinding.tvCostPromo.text.toString()
            dataBinding.tvCostLabel.isVisible = !dataBinding.tvCostPromo.isVisible

            dataBinding.tvCostDescription.visibility = View.GONE

            dataBinding.ivPeopleCount.isVisible = !item.passengers.isNullOrEmpty()
            dataBinding.tvPeopleCount.text = item.passengers?.toString().orEmpty()

            // Must run before the margin step below, which reads the icon's visibility.
            setupDynamicPriceIcon(dataBinding, item, isPrimeFixedPriceService)

            dataBinding.icDynamicPrice.setOnClickListener {
                onDynamicPriceClicked(item)
            }

            if (dataBinding.tvCostPromo.isVisible) {
                // A 16dp end margin leaves room for a visible dynamic price icon; otherwise the
                // margin is 0.
                val layoutMarginEnd = if (dataBinding.icDynamicPrice.isVisible) 16f else 0f
                dataBinding.tvCostPromo.setMargins(
                    0,
                    ctx.dp2px(4f),
                    ctx.dp2px(layoutMarginEnd),
                    0
                )
            }
        }

        /**
         * Restyles a bound card as one layer of a stacked group card and wires its checkbox. It
         * hides the price-type header, resets the tag visibility and replaces the card click
         * listener that bind set.
         */
        fun applyGroupedDecorations(
            item: ServiceTypeBundle,
            isFirst: Boolean,
            isLast: Boolean,
            isSelected: Boolean,
            hasSelectAll: Boolean,
            onCheckboxToggled: (ServiceTypeBundle) -> Unit
        ) {
            dataBinding.clServiceProduct.visibility = View.GONE
            dataBinding.tvTag.isVisible = !item.badgeText.isNullOrBlank()

            // When a select-all sub-header exists, it forms the top of the stack, so the first
            // item is styled as a middle or bottom card instead.
            val isFirstCard = isFirst && !hasSelectAll
            // Picks the background by stack position and selection. A lone item without a
            // sub-header gets the full card, and the last item under a sub-header gets the bottom
            // shape, with the selected variant when checked.
            val bgRes = when {
                isFirstCard && isLast && isSelected -> R.drawable.bg_ride_fleet_card_full_selected
                isFirstCard && isLast              -> R.drawable.bg_ride_fleet_group_card
                isFirstCard && isSelected          -> R.drawable.bg_ride_fleet_card_top_selected
                isFirstCard                        -> R.drawable.bg_ride_fleet_card_top
                isLast && isSelected               -> R.drawable.bg_ride_fleet_card_bottom_selected
                isLast                             -> R.drawable.bg_ride_fleet_card_bottom
                isSelected                         -> R.drawable.bg_ride_fleet_card_middle_selected
                else                               -> R.drawable.bg_ride_fleet_card_middle
            }
            dataBinding.clServiceItem.setBackgroundResource(bgRes)
            dataBinding.leftLineIndicator.isVisible = isSelected

            dataBinding.root.context.apply {
                val sideMargin = dp2px(16f)
                // The 16dp side margins are applied only when the parent supplies margin layout
                // params; assigning the params back makes them take effect.
                val params = dataBinding.clServiceItem.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.marginStart = sideMargin
                    params.marginEnd = sideMargin
                    dataBinding.clServiceItem.layoutParams = params
                }
            }

            val showCheckbox = item.isCheckboxVisible == true
            dataBinding.cbFleetItem.isVisible = showCheckbox
            if (showCheckbox) {
                // Same pattern as the select-all box: isChecked is set with no checked listener
                // attached, and taps go through onCheckboxToggled.
                dataBinding.cbFleetItem.setOnCheckedChangeListener(null)
                dataBinding.cbFleetItem.isChecked = isSelected
                dataBinding.cbFleetItem.setOnClickListener { onCheckboxToggled(item) }
            }
            // Set even when no checkbox is shown, so the whole card acts as the toggle.
            dataBinding.clServiceItem.setOnClickListener { onCheckboxToggled(item) }
        }

        /**
         * Greys out a card whose key is unavailable, or restores normal colours. It runs last, so
         * the removed click listener stays removed until the next bind sets a new one.
         */
        fun applyUnavailableState(isUnavailable: Boolean, reason: String?) {
            if (isUnavailable) {
                dataBinding.tvUnavailableReason.visibility = View.VISIBLE
                // Falls back to the payment message when the bundle gives no greyed-out reason.
                dataBinding.tvUnavailableReason.text = reason ?: dataBinding.root.context.getString(R.string.fleet_unavailable_payment_message)
                // Hide price and hide checkbox/highlight since fleet can't be selected
                dataBinding.lyPrice.visibility = View.GONE
                dataBinding.cbFleetItem.visibility = View.GONE
                dataBinding.leftLineIndicator.visibility = View.GONE
                dataBinding.tvBadgeNew.setBackgroundResource(R.drawable.bg_radius_20dp_grey_gradient)
                // A saturation of 0 makes the icon greyscale. The available branch clears this
                // filter because recycled views keep it.
                val grey = ColorMatrix().apply { setSaturation(0f) }
                dataBinding.ivServiceIcon.colorFilter = ColorMatrixColorFilter(grey)
                dataBinding.ivServiceIcon.alpha = 0.6f

                val colorSub = ContextCompat.getColor(dataBinding.root.context, R.color.brownishGrey)
                dataBinding.tvServiceName.setTextColor(colorSub)
                dataBinding.tvPeopleCount.setTextColor(colorSub)
                dataBinding.tvEstimation.setTextColor(colorSub)
                dataBinding.ivPeopleCount.setColorFilter(colorSub, PorterDuff.Mode.SRC_IN)

                dataBinding.clServiceItem.isClickable = false
                dataBinding.clServiceItem.isFocusable = false
                dataBinding.clServiceItem.setOnClickListener(null)
            } else {
                // No click listener is restored here, because bind sets a fresh one on every bind.
                dataBinding.tvUnavailableReason.visibility = View.GONE
                dataBinding.lyPrice.visibility = View.VISIBLE
                dataBinding.ivServiceIcon.colorFilter = null
                dataBinding.ivServiceIcon.alpha = 1.0f
                dataBinding.ivPeopleCount.clearColorFilter()

                dataBinding.tvServiceName.setTextColor(ContextCompat.getColor(dataBinding.root.context, R.color.darkGreyBlue))
                dataBinding.tvPeopleCount.setTextColor(ContextCompat.getColor(dataBinding.root.context, R.color.blackCardNew))
                dataBinding.tvEstimation.setTextColor(ContextCompat.getColor(dataBinding.root.context, R.color.blackCardNew))

                dataBinding.tvBadgeNew.setBackgroundResource(R.drawable.bg_radius_20dp_red)

                dataBinding.clServiceItem.isClickable = true
                dataBinding.clServiceItem.isFocusable = true
            }
        }

        /**
         * Paints the selection background and left line, then sets the tooltip. The two tooltip
         * clauses differ only in isFixedFare, so together they mean: selected, a drop-off present,
         * and product BLUEBIRD or SILVERBIRD.
         */
        fun setSelected(
            dataBinding: RideFleetListItemBinding,
            isSelect: Boolean,
            item: ServiceTypeBundle,
            isWithoutDropOff: Boolean
        ) {
            dataBinding.clServiceItem.setBackgroundColor(
                ContextCompat.getColor(
                    dataBinding.root.context,
                    getBackgroundColor(isSelect)
                )
            )
            dataBinding.leftLineIndicator.isVisible = isSelect
            val isTooltipVisible = isWithoutDropOff.not() && (
                    (isSelect && (item.isFixedFare.orFalse()
                            || item.product != ProductEnum.BLUEBIRD
                            && item.product != ProductEnum.SILVERBIRD).not())
                            || (isSelect && item.isFixedFare.orFalse()
                            && (item.product == ProductEnum.BLUEBIRD
                            || item.product == ProductEnum.SILVERBIRD))
                    )
            dataBinding.imvToolTipInfo.isVisible = isTooltipVisible
        }

        @ColorRes
        private fun getBackgroundColor(isSelect: Boolean): Int {
            return if (isSelect) R.color.iceBlueThree else R.color.white
        }

        /**
         * Shows the icon only for prime fixed-price services whose priceState is non-null and
         * non-zero. A value of -1 loads the decrease animation and 1 the increase animation, and
         * playback is set to repeat without end.
         */
        fun setupDynamicPriceIcon(binding: RideFleetListItemBinding, item: ServiceTypeBundle, isPrimeFixedPriceService: Boolean) {
            val priceState = item.fare?.priceState

            if (!isPrimeFixedPriceService || priceState == null || priceState == 0) {
                binding.icDynamicPrice.visibility = View.GONE
                binding.icDynamicPrice.contentDescription = null
                return
            }

            binding.icDynamicPrice.visibility = View.VISIBLE
            when (priceState) {
                -1 -> binding.icDynamicPrice.setAnimation(R.raw.arrow_decrease)
                1 -> binding.icDynamicPrice.setAnimation(R.raw.arrow_increase)
            }

            binding.icDynamicPrice.repeatCount = LottieDrawable.INFINITE
            binding.icDynamicPrice.playAnimation()
        }

        /**
         * Compares this bundle by equality with the first metered, first fixed-fare and first
         * airport-transfer entry found in listData.
         */
        fun ServiceTypeBundle.headerPricingTypeVisibility(
            listData: List<ServiceTypeBundle>,
            simpleMode: Boolean,
            isTabMode: Boolean
        ): Boolean {
            if (simpleMode || isTabMode) return false
            val firstMeteredData = listData.firstOrNull { !it.isGoldenBirdAirportTransfer() && !it.isFixedFare }
            val firstFixedFareData = listData.firstOrNull { !it.isGoldenBirdAirportTransfer() && it.isFixedFare }
            val firstAirportData = listData.firstOrNull { it.isGoldenBirdAirportTransfer() }
            return (this == firstMeteredData || this == firstFixedFareData || this == firstAirportData)
        }
    }

    /**
     * Returns the list as given when nothing is selected or the selection is absent. Otherwise
     * [a,b,c] with c selected becomes [c,a,b].
     */
    private fun reorderBySelectedFirst(
        list: List<ServiceTypeBundle>,
        selected: ServiceTypeBundle?
    ): List<ServiceTypeBundle> {
        if (selected == null) return list

        val selectedIndex = list.indexOf(selected)
        if (selectedIndex == -1) return list

        val result = mutableListOf<ServiceTypeBundle>()
        result.add(list[selectedIndex])
        result.addAll(list.filterIndexed { index, _ -> index != selectedIndex })
        return result
    }

    companion object {
        /**
         * Distinct codes for the three row kinds; flat mode uses only VIEW_TYPE_ITEM.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_SUB_HEADER = 2
        private const val VIEW_TYPE_ITEM = 3
    }
}
