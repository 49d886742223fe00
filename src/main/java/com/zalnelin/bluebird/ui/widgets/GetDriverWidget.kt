/*
 * Renders the driver section of an order screen: onBind fills a nested driver badge from the
 * order, then works out a status label and an ETA label from the order's state and product flags.
 * onCreate must run before onBind or either visibility setter, because they all read the lateinit
 * binding that onCreate inflates. The widget sets itself as the badge's listener and passes each
 * badge click on to its own optional Action, so clicks go from badge to this widget to the host.
 * Public methods return this so calls can be chained.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.goldenbird.models.GoldenbirdEta
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.GetDriverWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

open class GetDriverWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWidget<GetDriverWidget, WidgetData<GetDriverWidget.Param>, GetDriverWidget.Action>(context, attrs),
    DriverBadgeWidget.Action {

    lateinit var binding: GetDriverWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with attachToRoot false and then added by hand, which makes the layout root a
        // direct child of this view.
        binding = GetDriverWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(data: WidgetData<Param>): GetDriverWidget {
        val orderDetail = data.data.orderDetail
        val etaData = data.data.goldenbirdEta

        // This widget is set as the badge's listener so that badge clicks reach the overrides
        // below.
        binding.driverBadgeWidget
            .setSimpleMode(data.data.isSimpleMode)
            .onBind(orderDetail)
            .setAction(this)

        // Only orders whose rentHour passes isRentalGBDaily get a state-based label; all others
        // get general_empty_string. The text must be set before the visibility step below, because
        // that step reads it back.
        binding.tvStatusTaxiGoldenBird.text =
            if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) getStatusTaxi(orderDetail)
            else context.getString(R.string.general_empty_string)

        // Shown only for non-airport golden bird orders with non-empty text, so a state that maps
        // to an empty label hides the row.
        binding.tvStatusTaxiGoldenBird.visibility =
            if (orderDetail.isGoldenBird() && !orderDetail.isGoldenBirdAirport() && binding.tvStatusTaxiGoldenBird.text.isNotEmpty()) View.VISIBLE
            else View.GONE
        binding.tvValueEtaGoldenBird.visibility =
            if (getEtaGoldenBirdVisibility(orderDetail)) View.VISIBLE else View.GONE
        // Set even when the view is hidden; a null etaData leaves the text null.
        binding.tvValueEtaGoldenBird.text = etaData?.etaText

        return this
    }

    fun getStatusTaxi(orderDetail: OrderDetail): String {
        return when (orderDetail.orderState) {
            // All four of these states share one message, filled in with the product's finding
            // display name; any state not listed falls through to general_empty_string.
            OrderStateEnum.INITIAL_STATE, OrderStateEnum.ORDER_FAILED, OrderStateEnum.LOOKING_FOR_DRIVER, OrderStateEnum.ASSIGNED -> {
                context.getString(
                    R.string.get_driver_status_found_car,
                    ProductEnum.getDisplayNameForFinding(orderDetail.takeProduct())
                )
            }
            OrderStateEnum.STANDBY -> {
                context.getString(
                    R.string.get_driver_status_arrived,
                    ProductEnum.getDisplayNameForFinding(orderDetail.takeProduct())
                )
            }
            OrderStateEnum.EN_ROUTE -> {
                setEnrouteLabel(orderDetail)
            }
            OrderStateEnum.DRIVER_ARRIVED -> {
                context.getString(R.string.get_driver_status_arrived_rent)
            }
            OrderStateEnum.TRACKING -> {
                context.getString(R.string.get_driver_status_ontrip)
            }
            else -> {
                context.getString(R.string.general_empty_string)
            }
        }
    }

    /**
     * Returns a label and changes no view: on-demand orders get the ETA en-route string, and all
     * others get the on-the-way string.
     */
    fun setEnrouteLabel(orderDetail: OrderDetail): String {
        return if (orderDetail.isGoldenBirdOnDemand()) context.getString(R.string.get_driver_status_eta_enroute)
        else context.getString(R.string.get_driver_status_ontheway)
    }

    fun getEtaGoldenBirdVisibility(orderDetail: OrderDetail): Boolean {
        // Example: an on-demand order in EN_ROUTE shows the ETA only while takeIsNewGb() is false;
        // in any other state the ETA is hidden.
        return orderDetail.isGoldenBirdOnDemand() && orderDetail.orderState == OrderStateEnum.EN_ROUTE && !orderDetail.takeIsNewGb()
    }

    fun callAndChatWidgetVisibility(isVisible: Boolean): GetDriverWidget {
        // Forwards to the badge and returns this for chaining.
        binding.driverBadgeWidget.callAndChatWidgetVisibility(isVisible)
        return this
    }

    fun infoOutletWidgetVisibility(isVisible: Boolean, orderDetail: OrderDetail): GetDriverWidget {
        binding.driverBadgeWidget.infoOutletVisibility(isVisible, orderDetail)
        return this
    }

    override fun onPhoneClick(orderDetail: OrderDetail) {
        // With no action set, the ?. call drops the click; the three handlers below work the same
        // way.
        action?.onPhoneClick(orderDetail)
    }

    override fun onChatClick(orderDetail: OrderDetail) {
        action?.onChatClick(orderDetail)
    }

    override fun onCarNumberClick(orderDetail: OrderDetail) {
        action?.onCarNumberClick(orderDetail)
    }

    override fun onInfoOutletClick() {
        action?.onInfoOutletClick()
    }

    /**
     * isSimpleMode goes straight to the badge; a missing goldenbirdEta leaves the ETA text null.
     */
    data class Param(
        val orderDetail: OrderDetail,
        val goldenbirdEta: GoldenbirdEta? = null,
        val isSimpleMode: Boolean = false
    )

    interface Action {
        fun onPhoneClick(orderDetail: OrderDetail)
        fun onChatClick(orderDetail: OrderDetail)
        fun onCarNumberClick(orderDetail: OrderDetail)
        fun onInfoOutletClick()
    }

}
