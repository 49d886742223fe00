/*
 * Holds one order's pickup and drop-off details, sender and recipient contacts, order state and
 * display flags as a single value. Every property except isGoldenBirdGoToAirport is read-only, so
 * a changed copy is made with copy().
 */
package com.zalnelin.bluebird.ui.widgets.ordertrack

import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import java.util.Date

/**
 * Only pickupAddress, senderName, senderPhone, dropOffAddress, recipientName and recipientPhone
 * lack defaults and must be passed. Because isGoldenBirdGoToAirport is a constructor var, changing
 * it changes equals and hashCode results.
 */
data class OrderTrackWidgetData(
        val isEasyRide: Boolean = false,
        val pickupAddress: String,
        val pickupAtTime: Date? = null,
        val notesDriver: String? = null,
        private val packetType: String? = null,
        val senderName: String,
        val senderPhone: String,
        val dropOffAddress: String,
        val dropOffAtTime: Date? = null,
        val recipientName: String,
        val recipientPhone: String,
        val showInfoSenderDelivery: Boolean = false,
        val showInfoRecipentDelivery: Boolean = false,
        val orderState: OrderStateEnum = OrderStateEnum.UNKNOWN,
        val flightNumber: String = "",
        private val isFixedFare: Boolean = false,
        val isRide: Boolean = false,
        var isGoldenBirdGoToAirport: Boolean = false,
        val category: CategoryEnum = CategoryEnum.UNKNOWN,
        val isToOrderConfirmation: Boolean = false,
        val isFromDistanceModal: Boolean = false,
        val isGBRentalDaily: Boolean = false
)
