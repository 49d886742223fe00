/*
 * Shows a selectable list of service types (fleets) in a RecyclerView, where each row renders the
 * item's product header, name, icon, estimated time, price labels, badges and a dynamic-price
 * animation. The adapter owns the selection state in selectedFleet and builds the visible order
 * through displayFleetList, which in simple mode rotates the list so the selected item comes
 * first. Every bind passes that state into ViewHolder.bind, which redraws all views from scratch
 * because rows are recycled. A row click goes through setSelectedItem, which stores the new
 * selection and asks RecyclerView to rebind the affected rows before the caller's onItemClicked
 * runs.
 */
package com.zalnelin.bluebird.ui.pages.fleetlist

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieDrawable
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.FleetListAdapterBinding
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.ServiceItemViewUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.setMargins

/**
 * The constructor vars are configuration the caller may change later. Only setSelectedItem
 * triggers a refresh, so a caller that assigns fleetList, simpleMode, isWithoutDropOff or
 * paymentMethod directly must notify the adapter itself. The four callbacks receive the row's item
 * and are wired to the row, info icon, banner tooltip and dynamic-price icon.
 */
class FleetListAdapter(
    val showEstimation: Boolean,
    val category: CategoryEnum,
    var fleetList: List<ServiceTypeBundle>,
    var selectedFleet: ServiceTypeBundle?,
    var simpleMode: Boolean,
    var isWithoutDropOff: Boolean,
    var paymentMethod: PaymentMethod?,
    val onItemClicked: (ServiceTypeBundle) -> Unit,
    val onInfoClicked: (ServiceTypeBundle) -> Unit,
    val onBannerInfoClicked: (ServiceTypeBundle) -> Unit,
    val onDynamicPriceClicked: (ServiceTypeBundle) -> Unit
) : RecyclerView.Adapter<FleetListAdapter.ViewHolder>() {

    /**
     * The currently selected fleet
     * */
    val selectedItem: ServiceTypeBundle?
        get() = selectedFleet

    /**
     * [fleetList], with the [selectedFleet] moved to the front when [simpleMode] is on
     * */
    val displayFleetList: List<ServiceTypeBundle>
        get() = if (simpleMode) {
            // Recomputed on every access, so each bind and each getItemCount call reflects the
            // current selection.
            reorderBySelectedFirst(fleetList, selectedItem)
        } else {
            // Outside simple mode rows keep the caller's order, so list positions match fleetList
            // indexes.
            fleetList
        }

    /**
     * The position argument is the adapter position the clicked row was bound at, captured in
     * onBindViewHolder's listener.
     */
    fun setSelectedItem(selectedItem: ServiceTypeBundle, position: Int) {
        // Read before the overwrite so the row that loses the selection can be redrawn as
        // unselected.
        val oldFleet = this.selectedItem
        this.selectedFleet = selectedItem
        if (simpleMode) {
            // In simple mode the list is rotated so the selected row is on top; every row is
            // rebound in its new place and the selected one draws as selected.
            notifyItemRangeChanged(0, itemCount)
        } else {
            // Outside simple mode displayFleetList is fleetList itself, so this index is the old
            // selection's row. Together with the next call, only the two changed rows are rebound.
            notifyItemChanged(displayFleetList.indexOf(oldFleet))
            notifyItemChanged(position)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FleetListAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The click lambda first updates the adapter's selection with this bound position and only
     * then forwards the item to onItemClicked, so the caller sees the new selectedItem.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            showEstimation, category, displayFleetList[position], selectedItem,
            displayFleetList, simpleMode, isWithoutDropOff, paymentMethod, listener = {
                setSelectedItem(it, position)
                onItemClicked.invoke(it)
            },
            onInfoClicked,
            onBannerInfoClicked,
            onDynamicPriceClicked
        )
    }

    /**
     * reorderBySelectedFirst keeps every element, so the count equals fleetList.size in both
     * modes.
     */
    override fun getItemCount(): Int {
        return displayFleetList.size
    }

    /**
     * Rotates the list rather than just moving one element, using equality and the first match of
     * indexOf. For example, [A, B, C, D] with C selected gives targetIndex 2, after [C, D] and
     * before [A, B], so the result is [C, D, A, B]. With a null or absent selection, indexOf gives
     * -1, before is empty and the order is unchanged.
     */
    fun reorderBySelectedFirst(list: List<ServiceTypeBundle>, selected: ServiceTypeBundle?): List<ServiceTypeBundle> {
        val result = mutableListOf<ServiceTypeBundle>()
        val targetIndex = list.indexOf(selected)

        val before = list.filterIndexed { index, _ -> index < targetIndex }
        val after = list.filterIndexed { index, _ -> index >= targetIndex }

        result.addAll(after)
        result.addAll(before)

        return result
    }

    /**
     * Holds no state of its own. All inputs arrive through bind, so a recycled holder is fully
     * redrawn from its arguments.
     */
    class ViewHolder(val dataBinding: FleetListAdapterBinding) : RecyclerView.ViewHolder(dataBinding.root) {

        /**
         * Every view is assigned on each call, including the reset paths for strike-through,
         * colour and visibility, so nothing from a previously bound item leaks into this row.
         */
        fun bind(
            showEstimation: Boolean,
            category: CategoryEnum,
            item: ServiceTypeBundle,
            selectedItem: ServiceTypeBundle?,
            listData: List<ServiceTypeBundle>,
            simpleMode: Boolean,
            isWithoutDropOff: Boolean,
            paymentMethod: PaymentMethod?,
            listener: ((ServiceTypeBundle) -> Unit),
            onInfoClicked: (ServiceTypeBundle) -> Unit,
            onBannerInfoClicked: (ServiceTypeBundle) -> Unit,
            onDynamicPriceClicked: (ServiceTypeBundle) -> Unit
        ) {
            val packageFleet = item.packageOption
            val packageFleetType = packageFleet?.hour.orZero()
            dataBinding.run {
                val ctx = itemView.context
                imvTnC.loadImage(R.drawable.ic_30dp_information)
                // The listener triggers a rebind through the adapter. The row is also painted as
                // selected immediately so the highlight appears before RecyclerView redraws it.
                clServiceItem.setOnClickListener {
                    listener.invoke(item)
                    setSelected(dataBinding, true, item)
                }

                // Selection is decided by equality with selectedItem, not by position, so it
                // survives the reordering in simple mode.
                setSelected(dataBinding, item == selectedItem, item)

                this.imvTnC.setOnClickListener {
                    onInfoClicked.invoke(item)
                }

                imvToolTipInfo.setOnClickListener {
                    onBannerInfoClicked.invoke(item)
                }

                // A null or blank badge hides the tag view. The text is still set, to an empty
                // string.
                tvTag.isVisible = item.badgeText.orEmpty().isNotBlank()
                tvTag.text = item.badgeText.orEmpty()

                // The first matching check wins. An item that is both a Golden Bird airport
                // transfer and an on-demand item therefore gets the airport name.
                tvProductName.text = when {
                    item.isBluebirdKirim() -> itemView.context.getString(R.string.fleet_list_adapter_product_name_bluebird_kirim)
                    item.isGoldenBirdAirportTransfer() -> itemView.context.getString(R.string.fleet_list_adapter_product_name_gb_airport)
                    item.isGoldenBirdOnDemand() -> itemView.context.getString(R.string.fleet_list_adapter_product_name_gb_on_demand)
                    else -> item.product.displayName
                }

                tvBadgeNew.isVisible = item.badgeItemText.orEmpty().isNotBlank()
                tvBadgeNew.text = item.badgeItemText.orEmpty()

                // Order matters here too. Bluebird rental and Golden Bird on-demand or airport
                // checks come before the rental and Silver Bird checks. Items matching none of
                // them get the generic option label.
                tvServiceOptionName.text = when {
                    item.isBlueBirdRental() -> itemView.context.getString(R.string.fleet_list_adapter_service_option_label_bb_rent)
                    item.isGoldenBirdOnDemand() -> itemView.context.getString(R.string.fleet_list_adapter_option_label_gb_on_demand)
                    item.isGoldenBirdAirportTransfer() -> itemView.context.getString(R.string.fleet_list_adapter_option_label_gb_airport)
                    item.serviceType?.isGoldenBirdRental() == true -> itemView.context.getString(R.string.schedule_fleet_list_rent)
                    item.serviceType?.isSilverBirdRental() == true -> itemView.context.getString(R.string.fleet_list_adapter_service_option_label_silverbird_rental)
                    item.isSilverBird() -> itemView.context.getString(R.string.fleet_list_adapter_service_option_label_silverbird)
                    item.isBluebirdKirim() -> itemView.context.getString(R.string.fleet_list_adapter_service_option_label_bluebird_kirim)
                    else -> itemView.context.getString(R.string.fleet_list_adapter_service_option_label)
                }

                tvServiceName.text = item.name

                // The placeholder from the item is passed alongside the icon source.
                ivServiceIcon.loadImage(item.takeIcon(), item.placeHolderIcon)

                // Rental (or unknown service type) shows hours, other services show a minute range
                val estimationTitle = if (item.serviceType?.isRental() != false) {
                    // Only estimationMax is used in this branch. For example, 1800 divided by 60
                    // gives 30, and 30 / 60 is below 1, so the "less than" format receives 30.
                    // Likewise, 7200 gives 120, and the hour format receives 120 / 60 = 2. A
                    // missing eta or estimationMax leaves estimationTitle null, since this branch
                    // has no orDash.
                    item.eta?.estimationMax?.let { minuteEstimation ->
                        val hourEstimation = minuteEstimation / 60
                        if (hourEstimation / 60 < 1) {
                            itemView.context.getString(
                                R.string.fleet_list_hour_less_than_format_single,
                                hourEstimation
                            )
                        } else {
                            itemView.context.getString(R.string.fleet_list_hour_format_single, hourEstimation / 60)
                        }
                    }
                } else {
                    // Both bounds are divided by 60. When they are equal, a single value is shown;
                    // otherwise a min–max range is shown. The selected row uses a different string
                    // resource from the unselected rows. A null eta falls through to orDash.
                    item.eta?.let {
                        val minEstimation = it.estimationMin / 60
                        val maxEstimation = it.estimationMax / 60

                        if (minEstimation == maxEstimation) {
                            if (item == selectedItem) {
                                root.context.getString(R.string.fleet_list_minute_format_single, maxEstimation)
                            } else {
                                root.context.getString(R.string.fleet_list_minute_format_single_unselect, maxEstimation)
                            }
                        } else {
                            if (item == selectedItem) {
                                root.context.getString(R.string.fleet_list_minute_format, minEstimation, maxEstimation)
                            } else {
                                root.context.getString(R.string.fleet_list_minute_format_unselect, minEstimation, maxEstimation)
                            }
                        }
                    }.orDash()
                }

                // Visibility depends only on showEstimation. The text is set either way.
                tvEstimation.isVisible = showEstimation
                tvEstimation.text = estimationTitle

                /**
                 * Check if a selected Golden Bird item is paid with an ECV payment method
                 * */
                val isECVPaymentNotSupport = item.isGoldenBird() && paymentMethod?.isECV().orFalse() && item == selectedItem

                // Reused for several price strings in turn. Each value is written to a view before
                // priceFormat is reassigned.
                var priceFormat: String

                /**
                 * The product has a price that differs from its normal price
                 * */
                val isPromo = item.fare?.fixed != item.fare?.normalPrice &&
                    (
                    item.fare?.displayFare != item.fare?.normalPrice &&
                        item.fare?.normalPrice != 0.0
                        )

                // When both discount fields are present, the label shows the first price string
                // struck through in grey and tvCost shows the second. The two calls differ only in
                // their last argument.
                if (item.fare?.estimationMinDiscount != null && item.fare?.fixedDiscount != null) {
                    priceFormat = ServiceItemViewUtils.getPriceStringFormat(
                        root.context,
                        item,
                        false,
                        isWithoutDropOff,
                        0.0,
                        false
                    )
                    tvCostLabel.text = priceFormat
                    // OR adds the strike-through flag while keeping the other paint flags.
                    tvCostLabel.paintFlags = tvCostLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvCostLabel.setTextColor(ContextCompat.getColor(root.context, R.color.brownishGrey))

                    priceFormat = ServiceItemViewUtils.getPriceStringFormat(
                        root.context,
                        item,
                        false,
                        isWithoutDropOff,
                        0.0,
                        true
                    )
                    tvCost.text = priceFormat
                } else {
                    // isPromo takes precedence over the rental package label. For rentals the hour
                    // picks the format. For example, 1 gives the single-hour label, 5 the
                    // multi-hour label, 24 the daily label, and any other value such as 48 the
                    // plural daily label. The day count for the last two comes from
                    // RentDailyLegacyUtils.
                    val tvCostLabelText = when {
                        isPromo -> {
                            ServiceItemViewUtils.getPriceStringNormalPrice(
                                root.context,
                                item,
                                isWithoutDropOff,
                                0.0
                            )
                        }
                        item.serviceType?.isRental() == true -> {
                            when (item.packageOption?.hour) {
                                1 -> root.context.getString(R.string.fleet_list_fixed_price_label_rent, item.packageOption?.hour)
                                in 2..23 -> root.context.getString(
                                    R.string.fleet_list_fixed_price_label_rent_more_than_one_hour,
                                    item.packageOption?.hour
                                )
                                24 -> root.context.getString(
                                    R.string.fleet_list_fixed_price_label_rent_daily,
                                    RentDailyLegacyUtils.getFormatterHourToDay(item.packageOption?.hour)
                                )
                                else -> root.context.getString(
                                    R.string.fleet_list_fixed_price_label_rent_dailys,
                                    RentDailyLegacyUtils.getFormatterHourToDay(item.packageOption?.hour)
                                )
                            }
                        }
                        else -> root.context.getString(item.getCostLabel(isWithoutDropOff))
                    }
                    tvCostLabel.text = tvCostLabelText

                    // Resets the strike-through and colour that the discount branch may have set on a
                    // recycled row.
                    tvCostLabel.paintFlags = tvCostLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    // The colour is reset for the same recycling reason as the paint flags above.
                    tvCostLabel.setTextColor(ContextCompat.getColor(root.context, R.color.darkGreyBlue))

                    // In this branch tvCost shows the regular price string, not the discounted
                    // one.
                    priceFormat = ServiceItemViewUtils.getPriceString(
                        root.context,
                        item,
                        isWithoutDropOff,
                        0.0
                    )
                    tvCost.text = priceFormat
                }

                // Computed for every item regardless of the branch above. The strike-through
                // overlay is shown only for promo items.
                priceFormat = ServiceItemViewUtils.getPriceStringNormalPrice(
                    root.context,
                    item,
                    isWithoutDropOff,
                    0.0
                )
                priceStrikeThrough.isVisible = isPromo

                tvCostPromo.text = priceFormat

                val fareData = item.fare
                val isPriceFluctuation = item.isDynamicFixedPriceSupport()
                // This must run after tvCost.text has been set above. The normal-price view
                // appears only for Golden Bird items whose normal-price text differs from the
                // displayed price, and when it appears the cost label is hidden.
                tvCostPromo.isVisible = item.isGoldenBird() && tvCost.text.toString() != tvCostPromo.text.toString()
                tvCostLabel.isGone = tvCostPromo.isVisible

                // The price-state text is shown only on the selected row, and only when the item
                // supports dynamic fixed pricing and its priceState is non-null and non-zero.
                tvCostDescription.isVisible = isPriceFluctuation && fareData?.priceState.isNullOrZero().not() && item == selectedItem
                tvCostDescription.text = fareData?.priceStateText.orEmpty()

                // The icon is hidden when passengers is null or empty, but the count text is
                // always assigned.
                ivPeopleCount.isGone = item.passengers.isNullOrEmpty()
                tvPeopleCount.text = "${item.passengers}"

                /**
                 * Show the header if current [item] is the first option of the product
                 * */
                clServiceProduct.isVisible = headerProductVisibility(item, listData, simpleMode)

                // This must run before the margin check below, which reads icDynamicPrice's
                // visibility.
                setupDynamicPriceIcon(dataBinding, item, isPriceFluctuation)

                icDynamicPrice.setOnClickListener {
                    onDynamicPriceClicked.invoke(item)
                }

                if (tvCostPromo.isVisible) {
                    // Values are in dp, converted by dp2px. 16 leaves room for the visible
                    // dynamic-price icon; otherwise the end margin is 0.
                    val endMarginTvCostPromo = if (icDynamicPrice.isVisible) {
                        16f
                    } else {
                        0f
                    }
                    tvCostPromo.setMargins(0, ctx.dp2px(4f), ctx.dp2px(endMarginTvCostPromo), 0)
                }
            }
        }

        /**
         * A priceState of -1 loads the decrease animation and 1 the increase animation. Any other
         * non-zero state keeps whatever animation the view already had but still plays it in an
         * endless loop. A zero or null state, or no fluctuation support, hides the icon and clears
         * its content description.
         */
        fun setupDynamicPriceIcon(
            binding: FleetListAdapterBinding,
            fleetData: ServiceTypeBundle,
            isPriceFluctuation: Boolean
        ) {
            val priceState = fleetData.fare?.priceState
            if (isPriceFluctuation && priceState.isNullOrZero().not()) {
                binding.icDynamicPrice.isVisible = true
                when (priceState) {
                    -1 -> {
                        binding.icDynamicPrice.setAnimation(R.raw.arrow_decrease)
                    }

                    1 -> {
                        binding.icDynamicPrice.setAnimation(R.raw.arrow_increase)
                    }
                }
                binding.icDynamicPrice.repeatCount = LottieDrawable.INFINITE
                binding.icDynamicPrice.playAnimation()
            } else {
                binding.icDynamicPrice.isVisible = false
                binding.icDynamicPrice.contentDescription = null
            }
        }

        /**
         * The header is never shown in simple mode. Otherwise it appears on the first item of each
         * product group, and also on the first airport-transfer item and the first on-demand item
         * within that group. For example, with [X1, X2 airport, X3] all of product P, X1 and X2
         * show the header and X3 does not.
         */
        fun headerProductVisibility(
            item: ServiceTypeBundle,
            listData: List<ServiceTypeBundle>,
            simpleMode: Boolean
        ): Boolean {
            val isAirport = listData.filter {
                it.product == item.product
            }.find { it.isGoldenBirdAirportTransfer() } == item
            val isOnDemand = listData.filter {
                it.product == item.product
            }.find { it.isGoldenBirdOnDemand() } == item
            val isFirstItem = listData.filter { it.product == item.product }.firstOrNull() == item
            return !simpleMode &&
                (isFirstItem || isAirport || isOnDemand)
        }

        /**
         * The tooltip icon appears only on a selected row whose item is Blue Bird or Silver Bird
         * and is not Bluebird Kirim. The left indicator line follows the selection alone.
         */
        fun setSelected(dataBinding: FleetListAdapterBinding, isSelected: Boolean, item: ServiceTypeBundle) {
            dataBinding.run {
                clServiceItem.setBackgroundColor(ContextCompat.getColor(root.context, getBackgroundColor(isSelected)))
                leftLineIndicator.isVisible = isSelected
                imvToolTipInfo.isVisible =
                    isSelected && (item.isBlueBird() || item.isSilverBird()) && !item.isBluebirdKirim()
            }
        }

        /**
         * Returns a colour resource id, not a resolved colour; callers pass it through
         * ContextCompat.getColor.
         */
        fun getBackgroundColor(isSelected: Boolean) = if (isSelected) {
            R.color.iceBlueThree
        } else {
            R.color.white
        }
    }
}
