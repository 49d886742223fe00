/*
 * A custom view for an order card shown while a fleet is being found, with a status title, a
 * description, one of three fleet info panels and an info-outlet banner. The binding is lateinit,
 * so onCreate must have run before onBind, setInfoGBClicked or setInfoOutlet touch it. onBind
 * reads the OrderDetail from the Param, sets the title through getTitle, picks which fleet panel
 * to show, and then passes the final status and description text to the Action listener.
 * setInfoOutlet is called on its own and decides whether the banner shows from the order type, the
 * order state and two flags from the caller.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.FindingFleetWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isInitialState
import com.zalnelin.bluebird.utils.extension.isLookingForDriver
import com.zalnelin.bluebird.utils.extension.isNoTaxi
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse

class FindingFleetWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWidget<FindingFleetWidget, WidgetData<FindingFleetWidget.Param>, FindingFleetWidget.Action>(context, attrs) {

    lateinit var binding: FindingFleetWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = FindingFleetWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<Param>): FindingFleetWidget {
        // The loading overlay follows widgetData.isLoading and does not change any of the content
        // set below.
        binding.loadingView.visibility = if (widgetData.isLoading) VISIBLE else GONE
        val orderDetail = widgetData.data.orderDetail
        val descRetryOrder = orderDetail.descRetryOrder
        val status = orderDetail.orderState
        var mainStatus = status

        val fleets = orderDetail.display?.detail?.fleets

        binding.status.text = getTitle(orderDetail)
        binding.status.visibility = if (widgetData.data.showStatus.orFalse()) VISIBLE else GONE

        // Description text is only assigned in finding or timeout states, so in any other state it
        // keeps its earlier text, and that earlier text is what gets reported at the end.
        if (status.isFindingFleet() || status.isTimeout()) {
            binding.description.text =
                descRetryOrder ?: context.getString(R.string.finding_fleet_desc)
        }

        // Hidden for golden bird orders that are not new GB, and for every advance order. For
        // example, isGoldenBird true with takeIsNewGb false gives GONE, while both true gives
        // VISIBLE unless orderType_2 is ADVANCE.
        binding.description.visibility = if (
            orderDetail.isGoldenBird().orFalse() && !(orderDetail.isGoldenBird() && orderDetail.takeIsNewGb()) ||
            orderDetail.orderType_2 == OrderTypeEnum.ADVANCE
        ) {
            GONE
        } else {
            VISIBLE
        }

        // The fleet-list panels are used only when fleets has entries and the order is not a
        // schedule order that is still finding, timed out or without taxi. Otherwise the generic
        // panel below is used.
        if (!fleets.isNullOrEmpty() &&
            !(
                (mainStatus.isFindingFleet() || mainStatus.isTimeout() || mainStatus.isNoTaxi()) &&
                    orderDetail.isScheduleOrder()
                )
        ) {
            // One fleet uses the single panel and two or more use the multiple panel. In every
            // branch the other two panels are set to GONE, so only one panel shows.
            if (fleets.size == 1) {
                binding.singleFleetInfoWidget.bind(fleets.first())
                binding.fleetInfoWidget.visibility = GONE
                binding.multipleFleetInfoWidget.visibility = GONE
                binding.singleFleetInfoWidget.visibility = VISIBLE

            } else {
                binding.multipleFleetInfoWidget.bind(fleets)

                binding.fleetInfoWidget.visibility = GONE
                binding.multipleFleetInfoWidget.visibility = VISIBLE
                binding.singleFleetInfoWidget.visibility = GONE
            }
        } else if (widgetData.data != null) {
            // The generic panel is bound with the whole order and the fromPage value instead of
            // the fleet list.
            binding.fleetInfoWidget.bind(orderDetail, widgetData.data.fromPage)
            binding.fleetInfoWidget.visibility = VISIBLE
            binding.multipleFleetInfoWidget.visibility = GONE
            binding.singleFleetInfoWidget.visibility = GONE
        }

        // This runs after the title and description are set, so the listener receives the strings
        // that are on screen.
        action?.onTextUpdated(binding.status.text.toString(), binding.description.text.toString())
        return this
    }

    /**
     * Branches are checked in priority order. A golden bird on-demand order looking for a driver
     * that is not advance comes first, then a timed-out order that is not advance, then a title
     * chosen by order state.
     */
    fun getTitle(orderDetail: OrderDetail?): String {
        val isGBOnDemand = orderDetail?.toServiceTypeBundle()?.isGoldenBirdOnDemand().orFalse()
        val isLookingForDriver = orderDetail?.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
        val isAdvanceOrder = orderDetail?.orderType_2 == OrderTypeEnum.ADVANCE
        val orderState = orderDetail?.orderState

        return if (isGBOnDemand && isLookingForDriver && isAdvanceOrder.not()) {
            context.getString(
                R.string.active_order_widget_card_finding_status,
                orderDetail?.takeProduct()?.let { ProductEnum.getDisplayNameForFinding(it) }
            )
        } else if ((orderState.isTimeout() && isAdvanceOrder.not())) {
            // If titleRetryOrder is null, the elvis returns the finding-status string straight out
            // of getTitle.
            orderDetail?.titleRetryOrder
                ?: return context.getString(
                    R.string.active_order_widget_card_finding_status,
                    orderDetail?.takeProduct()?.let { ProductEnum.getDisplayNameForFinding(it) }
                )
        } else {
            when (orderState) {
                OrderStateEnum.INITIAL_STATE,
                OrderStateEnum.ORDER_FAILED,
                OrderStateEnum.LOOKING_FOR_DRIVER,
                OrderStateEnum.ORDER_TIMEOUT,
                OrderStateEnum.NO_TAXI -> {
                    // Advance orders in any pre-assignment state show the schedule title, whatever
                    // display title the order has.
                    if (isAdvanceOrder){
                        context.getString(R.string.order_detail_schedule_title)
                    } else {
                        // A non-empty display title from the order detail takes precedence over
                        // the generic finding text with the product name.
                        if (orderDetail?.display?.detail?.title.isNullOrEmpty()) {
                            context.getString(
                                R.string.active_order_widget_card_finding_status,
                                ProductEnum.getDisplayNameForFinding(orderDetail?.takeProduct())
                            )
                        } else {
                            orderDetail?.display?.detail?.title.orEmpty()
                        }
                    }
                }
                OrderStateEnum.ASSIGNED -> context.getString(R.string.order_detail_schedule_driver_assigned)
                OrderStateEnum.EN_ROUTE -> context.getString(R.string.order_detail_schedule_driver_otw)
                OrderStateEnum.STANDBY -> context.getString(R.string.order_detail_schedule_driver_arrived)
                // STANDBY and DRIVER_ARRIVED both show the driver-arrived text.
                OrderStateEnum.DRIVER_ARRIVED -> context.getString(R.string.order_detail_schedule_driver_arrived)
                OrderStateEnum.TRACKING -> {
                    when (orderDetail?.category_2) {
                        CategoryEnum.DELIVERY -> context.getString(R.string.active_order_widget_card_on_trip_status_delivery)
                        else -> context.getString(R.string.order_detail_schedule_driver_on_trip)
                    }
                }
                OrderStateEnum.DROP_OFF,
                OrderStateEnum.ECV_DROP_OFF -> {
                    when (orderDetail?.category_2) {
                        CategoryEnum.DELIVERY -> context.getString(R.string.active_order_widget_card_complete_status_delivery)
                        else -> context.getString(R.string.active_order_widget_card_complete_status)
                    }
                }
                else -> context.getString(R.string.general_empty_string).orDash()
            }
        }
    }

    /**
     * The click handler is attached only to the generic fleet panel, not to the single or multiple
     * panels.
     */
    fun setInfoGBClicked(onClicked: () -> Unit) {
        binding.fleetInfoWidget.setInfoGBClicked(onClicked)
    }

    fun setInfoOutlet(orderDetail: OrderDetail?, isBookingCodeVisible: Boolean, isInfoOutletVisible: Boolean) {
        // Unlike in getTitle, isAdvanceOrder here also requires the state to be looking for driver
        // or initial.
        val isAdvanceOrder = orderDetail?.orderType_2 == OrderTypeEnum.ADVANCE
                && (orderDetail?.orderState.isLookingForDriver() || orderDetail?.orderState.isInitialState())

        // The pin image is chosen by product, and any other product, including null, falls back to
        // the bluebird pin.
        val image = when (orderDetail?.takeProduct()) {
            ProductEnum.SILVERBIRD -> R.drawable.ic_info_outlet_silverbird_pin
            ProductEnum.GOLDENBIRD -> R.drawable.ic_info_outlet_goldenbird_pin
            else -> R.drawable.ic_info_outlet_bluebird_pin
        }

        // The banner shows only for such an advance order when the booking code is hidden and the
        // caller allows the banner.
        binding.infoOutletWidget.visibility = if (isAdvanceOrder && !isBookingCodeVisible && isInfoOutletVisible) {
            VISIBLE
        } else {
            GONE
        }
        // The banner is bound even when it is GONE, so its content is ready if a later call makes
        // it visible.
        val id = orderDetail?.takeProduct()?.displayName
        val title = context.getString(R.string.info_outlet_order_title, id)

        binding.infoOutletWidget.bind(
            imageRes = image,
            description = title
        ) {
            action?.onInfoOutletClicked()
        }
    }

    /**
     * showStatus controls whether the status title is visible, and fromPage is passed only to the
     * generic fleet panel.
     */
    data class Param(
        val orderDetail: OrderDetail,
        val fromPage: String?,
        val showStatus: Boolean
    )

    /**
     * Listener set on the widget. onTextUpdated is called at the end of each onBind, and
     * onInfoOutletClicked is called when the info-outlet banner is tapped.
     */
    interface Action {
        fun onTextUpdated(status: String, description: String)
        fun onInfoOutletClicked()
    }
}
