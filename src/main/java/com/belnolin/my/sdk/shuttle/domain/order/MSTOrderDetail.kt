package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.Serializable

/**
 * A shuttle order with its trips, passengers, payment and status,
 * plus helper checks on the order.
 */
@Serializable
data class MSTOrderDetail(
  val id: Long,
  val groupId: Long,
  val relatedId: Long,
  val relatedOrder: MSTOrderDetail?,
  val rescheduledOrderId: Long,
  val rescheduledOrder: MSTOrderDetail?,
  val rescheduledTicketPrice: Double,
  val bookingId: String,
  val arrival: MSTOrderTrip,
  val departure: MSTOrderTrip,
  val estimatedTime: String,
  val expiredAt: String,
  val isRefundable: Boolean,
  val isRescheduleAble: Boolean,
  val maxReschedulePolicyMinute: Int,
  val maxCancelPolicyMinute: Int,
  val orderFees: List<MSTOrderFees>,
  val passengers: List<MSTOrderPassenger>,
  val payment: MSTOrderPayment,
  val refundDetail: MSTOrderRefundDetail,
  val status: MSTOrderState,
  val statusDisplay: String,
  val travelType: MSTTravelType,
  val service: MSTOrderService,
  val vessel: MSTOrderVessel,
  val summary: MSTOrderSummary,
  val attachment: MSTOrderAttachment,
  val createdAt: String,
  val customer: MSTOrderCustomer,
  val isActive: Boolean,
  val isFinish: Boolean,
  val tripPurpose: String
) : Parcelable {

  /**
   * Zero or negative means this order did not come from a reschedule.
   */
  fun isFromRescheduled(): Boolean = rescheduledOrderId > 0

  /**
   * Both a loaded linked order and a positive linked id are required; either one alone does not
   * count as a round trip.
   */
  fun isRoundTripOrder(): Boolean = relatedOrder != null && relatedId > 0

  fun isEligibleForRoundTripReorder(): Boolean {
    // Checks the travel type of the linked order, not this one, so this order is eligible only
    // when its partner trip is the RETURN leg.
    return isRoundTripOrder() && relatedOrder?.travelType == MSTTravelType.RETURN
  }

  /**
   * A finished order is history even when its status alone is not.
   */
  fun isHistory(): Boolean = isFinish.orFalse() || status.isHistory()

  companion object {
    // Android reads a static CREATOR field; @JvmField exposes it as one instead of a companion
    // getter.
    @JvmField
    val CREATOR: Parcelable.Creator<MSTOrderDetail> = Creator()
  }
}
