/*
 * Holds an order's full detail as parsed from JSON by Gson, and derives display and business
 * values from it. Most raw fields can only be set through reflection, and getters prefer these
 * payload values, falling back to serviceTypeDetail and constants inherited from Order when a
 * value is null, blank or zero. Predicates built on takeServiceId, category_2, paymentMethod_2 and
 * orderState decide fare choice and screen flags. The to* methods then turn the order into widget
 * data and service type bundles, and can rebuild a PreOrder for a repeat booking.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.loyalty.response.GetPointByOrderResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.PaymentMethodWithWalletModel
import com.zalnelin.bluebird.data.servicefee.ServicesFee
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeFare
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypePackageOption
import com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget
import com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidgetData
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PassCodeStatusEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.ServiceFeeEnum
import com.zalnelin.bluebird.utils.constant.type.ServiceTypeEnum
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.parseDeliveryPickupInstruction
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import java.util.Date

/**
 * Extends Order, so fields such as finalFare, orderState, category and serviceTypeDetail, and the
 * *_2 getters, come from the parent. Properties with a private setter are filled only when Gson
 * writes them by reflection.
 */
class OrderDetail : Order() {

    @SerializedName("service_type_id")
    var serviceTypeId: Int? = null
        private set

    @SerializedName("request_id")
    var requestId: String? = null
        private set

    @SerializedName("active_fare")
    var activeFare: Double? = null

    @SerializedName("trip_fare")
    var tripFare: Double? = null

    @SerializedName("total_passengers")
    var totalPassenger: Int? = null
        private set

    @SerializedName("passengers")
    var passengers: String? = null
        private set

    @SerializedName("pickup_city")
    var pickupCity: String? = null
        private set

    @SerializedName("min_fare")
    var minFare: Double? = null
        private set

    @SerializedName("car_latitude")
    var carLatitude: Double? = null
        private set

    @SerializedName("car_longitude")
    var carLongitude: Double? = null
        private set

    @SerializedName("distance")
    var distance: Double? = null
        private set

    @SerializedName("call_driver_time")
    var callDriverTime: Int? = null
        private set

    @SerializedName("icon_v6")
    var iconV6: String? = null
        private set

    @SerializedName("pickup_place_id")
    var pickupPlaceId: String? = null
        private set

    @SerializedName("dropoff_place_id")
    var dropOffPlaceId: String? = null
        private set

    @SerializedName("trip_ended")
    var tripEnded: Boolean? = null
        private set

    @SerializedName("excess_amount")
    var excessAmount: Double? = null
        private set

    @SerializedName("excess_hour")
    var excessHour: Double? = null
        private set

    @SerializedName("comment")
    var comment: String? = null
        private set

    @SerializedName("feedback")
    var feedback: String? = null
        private set

    @SerializedName("external_order_id")
    var externalOrderId: String? = null
        private set

    @SerializedName("external_order_id_gb")
    var externalOrderIdGb: String? = null

    @SerializedName("so_id")
    var soId: String? = null
        private set

    @SerializedName("route_image_url")
    var routeImageUrl: String? = null
        private set

    @SerializedName("service_type")
    var serviceType: Int? = null
        private set

    @SerializedName("flight_number")
    var flightNumber: String? = null
        private set

    @SerializedName("can_update_trip_purpose")
    var canUpdateTripPurpose: Boolean? = null
        private set

    @SerializedName("delivery_information")
    var deliveryInformation: DeliveryInformation? = null
        private set

    @SerializedName("airport_code")
    var airportCode: String? = null

    @SerializedName("go_to_airport")
    var goToAirport: Boolean? = null
        private set

    @SerializedName("rent_hours")
    var rentHour: Int? = null
        private set

    @SerializedName("pass_code_fail")
    var passCodeFail: String? = null
        private set

    @SerializedName("discount_value")
    var discountValue: Double? = null
        private set

    @SerializedName("payment_identifier")
    var paymentIdentifier: String? = null
        private set

    @SerializedName("payment_display_name")
    var paymentDisplayName: String? = null
        private set

    @SerializedName("handling_fee")
    var handlingFee: Double? = null
        private set

    @SerializedName("toll_package")
    var tollPackage: Double? = null
        private set

    @SerializedName("points")
    var points: GetPointByOrderResponse? = null

    @SerializedName("capacity")
    var capacity: List<CapacityItem>? = null
        private set

    @SerializedName("car_id")
    var carId: String? = null
        private set

    @SerializedName("car_type")
    var carType: String? = null
        private set

    @SerializedName("zone")
    var zone: String? = null
        private set

    @SerializedName("customer_email")
    var customerEmail: String? = null
        private set

    @SerializedName("display_order_id")
    var displayOrderId: String? = null
        private set

    @SerializedName("display")
    var display: OrderDisplay? = null
        private set

    @SerializedName("is_on_street_ride")
    var isOnStreetRide: Boolean? = null
        private set

    @SerializedName("package_code")
    var packageCode: String? = null
        private set

    @SerializedName("package_name_en")
    var packageNameEn: String? = null
        private set

    @SerializedName("package_name_id")
    var packageNameId: String? = null
        private set

    @SerializedName("end_time")
    var endTime: Long? = null
        private set

    @SerializedName("charge_status")
    var chargeStatus: String? = null
        private set

    @SerializedName("extra_value")
    var extraValue: Double? = null
        private set

    @SerializedName("carbon_emission")
    var carbonEmission: Double? = null
        private set
    @SerializedName("tips")
    var tips: Double? = null
        private set

    @SerializedName("fuel_type")
    var fuelType: String? = null
        private set

    @SerializedName("is_pickup_suggestion")
    var isPickupSuggestion: Boolean? = null
        private set

    @SerializedName("is_subscription")
    var isSubscription: Boolean? = null
        private set

    @SerializedName("tnc_promo_url")
    var tncPromoUrl: String? = null
        private set

    @SerializedName("title_retry_order")
    var titleRetryOrder: String? = null

    @SerializedName("description_retry_order")
    var descRetryOrder: String? = null

    @SerializedName("text_bottom_sheet_retry_order")
    var textBottomSheetRetryOrder: String? = null

    @SerializedName("retry_order_duration")
    var retryOrderDuration: Long? = null
        private set

    @SerializedName("cycle_count_retry_order")
    var cycleCountRetryOrder: Int? = null

    @SerializedName("timeout_count_retry_order")
    var timeoutCountRetryOrder: Int? = null

    @SerializedName("epay_flag")
    var epayFlag: String? = null

    @SerializedName("final_epay")
    var finalEpay: String? = null

    @SerializedName("epayment_token")
    var epaymentToken: String? = null
        private set

    @SerializedName("extra_time_fee")
    var extraTimeFee: Double? = null

    @SerializedName("pickup_instruction")
    var pickupInstructionRaw: String? = null

    @SerializedName("trip_purpose")
    var tripPurpose: String? = null

    @SerializedName("external_user_id")
    var externalUserId: String? = null
        private set

    @SerializedName("insufficient_balance")
    var insufficientBalance: Boolean? = false

    @SerializedName("is_trip_purpose_updateable")
    val isTripPurposeUpdateAble: Boolean? = insufficientBalance

    @SerializedName("is_feedback")
    val isFeedback: Boolean? = isTripPurposeUpdateAble

    @SerializedName("periodic_check")
    var periodicCheck: Int? = 0

    @SerializedName("booking")
    val booking = Booking()

    @SerializedName("is_rescheduled")
    val isRescheduled: Boolean? = isFeedback

    @SerializedName("services_fee")
    val servicesFee: List<ServicesFee> = listOf()

    @SerializedName("is_promo_noteligible_alert")
    val isPromoNotEligibleAlert: Boolean? = isRescheduled

    /**
     * Each fee lookup returns the first entry in servicesFee whose type matches, or null when none
     * does. An empty list always gives null.
     */
    fun getPlatformFee(): ServicesFee? = servicesFee.find { it.type == MFDFeeType.PLATFORM_FEE.type }

    fun getSustainabilityFund(): ServicesFee? = servicesFee.find { it.type == ServiceFeeEnum.SUSTAINABILITY_FUND.value }
    /**
     * The JvmName is needed because this property's default JVM getter would be named
     * getSustainabilityFund, which clashes with the function above.
     */
    val sustainabilityFund: ServicesFee?
        @JvmName("sustainabilityFundValue") get() = getSustainabilityFund()

    fun takeHandlingFee(): ServicesFee? = servicesFee.find { it.type == MFDFeeType.HANDLING_FEE.type }

    fun takeZone(): String = zone.orEmpty()

    /**
     * A null or blank carType falls back to the service type detail's car type. Both paths go
     * through orDash, so the result is never null.
     */
    fun takeCarType(): String = if (carType.isNullOrBlank()) serviceTypeDetail?.carType.orDash() else carType.orDash()

    // Prefers the explicit service type id, then the service type, then the service type detail
    fun takeServiceId(): Int =
        when {
            // For example, serviceTypeId 0 and serviceType 7 give 7, because a zero id is treated
            // like a missing one.
            !serviceTypeId.isNullOrZero() -> serviceTypeId.orZero()
            !serviceType.isNullOrZero() -> serviceType.orZero()
            else -> serviceTypeDetail?.serviceTypeId.orZero()
        }

    fun takeCarTypeEnum(): CarTypeEnum = CarTypeEnum.getByServiceTypeIdOrCarType(takeServiceId(), takeCarType())

    /**
     * The raw category string is matched against the enum values first. If nothing matches, golden
     * bird airport or on-demand orders and a blank category become RIDE, and any other unknown
     * string becomes RENT. For example, "xyz" on a non-golden-bird order gives RENT.
     */
    override fun getCategory_2(): CategoryEnum = CategoryEnum.values().find { it.value == super.category } ?: let {
        if (isGoldenBirdAirport() || isGoldenBirdOnDemand()) CategoryEnum.RIDE
        else if (super.category.isNullOrBlank()) CategoryEnum.RIDE else CategoryEnum.RENT
    }

    fun takeCarLocation(): MPLCoordinate? {
        // A latitude or longitude that is null or exactly 0.0 means there is no usable car
        // position, so callers get null instead of a point at zero.
        if (carLatitude.orZero() == 0.0 || carLongitude.orZero() == 0.0) return null

        return MPLCoordinate(carLatitude.orZero(), carLongitude.orZero())
    }

    /**
     * When the order's own minFare is null or zero, the service type detail's minimum is used
     * instead, or 0.0 when that detail is missing.
     */
    fun takeMinFare(): Double? = if (minFare.isNullOrZero()) serviceTypeDetail?.minFare.orZero() else minFare

    /**
     * The trip fare is used once it is non-zero. Before that the minimum fare is shown.
     */
    fun takeCost(): Double? = if (tripFare.isNullOrZero()) takeMinFare() else tripFare

    /**
     * A car type is picked only when both the service id and the car type match. Otherwise the
     * UNKNOWN icon is used.
     */
    override fun getPlaceHolderIcon(): Int = CarTypeEnum.values().find {
        it.serviceTypeId == takeServiceId() && it.carType == takeCarType()
    }?.icon ?: CarTypeEnum.UNKNOWN.icon

    /**
     * Delivery orders keep structured data in the raw instruction string, so only the parsed
     * instruction part is shown to them. Other categories show the raw text unchanged.
     */
    fun getPickupInstruction(): String =
        if (category_2 == CategoryEnum.DELIVERY) pickupInstructionRaw?.parseDeliveryPickupInstruction()?.pickupInstruction.orEmpty()
        else pickupInstructionRaw.orEmpty()

    /**
     * This parses the raw instruction whatever the category, so it gives an empty string when the
     * parse finds no packet type.
     */
    fun getPacketType(): String = pickupInstructionRaw?.parseDeliveryPickupInstruction()?.packetType.orEmpty()

    fun isShareTripEnabled() = orderState.isOnTrip() && isCommonTaxi()

    /**
     * An empty, null or "0" finalEpay all count as the initial state.
     */
    fun isInitialFinalEPay() = (this.isFinalEPayZero() || finalEpay.isNullOrEmpty())

    /**
     * A null epayFlag also counts as non-zero here. For example, epayFlag "1" with finalEpay null
     * gives true.
     */
    fun isEPaymentToCash() = !isEPayFlagZero() && isInitialFinalEPay()

    /**
     * Kotlin's nullable equals returns false for null, so these checks never throw and treat null
     * as "not zero".
     */
    fun isEPayFlagZero() = this.epayFlag.equals("0")

    fun isFinalEPayZero() = this.finalEpay.equals("0")

    /**
     * A passCodeFail value that is not numeric becomes null before the status lookup.
     */
    fun isPassCodeSuccess() = PassCodeStatusEnum.search(passCodeFail?.toIntOrNull()).let {
        it == PassCodeStatusEnum.SUCCESS ||
            it == PassCodeStatusEnum.SUCCESS_ORDER
    }

    fun isPassCodeSubmittedCorrectly() = isPassCodeSuccess() && !isInitialFinalEPay()

    /**
     * True only when the payment moved from e-payment to cash, the pass code did not succeed, and
     * the current payment method is cash.
     */
    fun isPassCodeSubmittedIncorrectly() =
        isEPaymentToCash() && !isPassCodeSuccess() && PaymentMethodUtils.isCash(paymentMethod)

    fun isCommonTaxi(): Boolean = when (takeProduct()) {
        ProductEnum.BLUEBIRD, ProductEnum.SILVERBIRD -> true
        else -> false
    }

    /**
     * The last position cached for this order id wins. The car coordinates from the payload are
     * used only when nothing is cached, and the result is null if neither exists.
     */
    fun getLastCarPosition(): LatLng? = LocationUtil.getLastTaxiPositionByOrderId(takeOrderId())?.let {
        it
    } ?: takeCarLocation()?.run {
        toLatLng()
    }

    fun updateLastCarPosition(currentLocation: LatLng) {
        // Stores the position under this order's id, so the next getLastCarPosition call for the
        // same order returns it.
        LocationUtil.updateLastTaxiPositionByOrder(LastTaxiLocationOrder(takeOrderId(), currentLocation.toCoordinate()))
    }

    /**
     * For example, extraValue 5000, tollPackage 10000, extraTimeFee 20000 and a null excessAmount
     * give 15000 + 20000 = 35000.
     */
    fun getTotalAdditionalCost(): Double {
        val extraCost = this.extraCost
        val overtimeCost = getOverTimeFee()
        return extraCost + overtimeCost
    }

    fun getExtraCost(): Double = extraValue.orZero() + tollPackage.orZero()
    val extraCost: Double
        /**
         * The JvmName avoids a JVM signature clash with getExtraCost(), just as for
         * sustainabilityFund.
         */
        @JvmName("extraCostValue") get() = getExtraCost()
    val paymentMethodEnum get() = paymentMethod_2

    fun getOverTimeFee(): Double = extraTimeFee.orZero() + excessAmount.orZero()

    fun isGoldenBirdAirportCC() = isGoldenBirdAirport() && paymentMethod_2 == PaymentMethodEnum.CC

    fun isGoldenBirdAirport(): Boolean = ServiceTypeEnum.isGoldenBirdAirportTransfer(takeServiceId())

    fun isGoldenBirdOnDemand(): Boolean = isGoldenBird() &&
        ServiceTypeEnum.isGoldenBirdNow(takeServiceId())

    fun isTimeBased(): Boolean = ServiceTypeEnum.isGoldenBirdRental(takeServiceId())

    /**
     * This needs an airport transfer that is not heading to the airport and an airport code equal
     * to "CGK", ignoring case. A null goToAirport counts as false.
     */
    fun isGoldenBirdAirportCounter(): Boolean =
        isGoldenBirdAirport() && !goToAirport.orFalse() && airportCode.equals("CGK", true)

    fun isPaymentUseNonCash(): Boolean = paymentMethod_2 != PaymentMethodEnum.CASH

    fun isGoldenBirdNonCash(): Boolean = this.isGoldenBird() && this.isPaymentUseNonCash()

    fun isEasyRide(): Boolean = orderType_2 == OrderTypeEnum.EASYRIDE

    fun isScheduleOrder(): Boolean = orderType_2 == OrderTypeEnum.ADVANCE

    fun isRide(): Boolean = category_2 == CategoryEnum.RIDE

    fun isRent(): Boolean = category_2 == CategoryEnum.RENT

    fun isDelivery(): Boolean = category_2 == CategoryEnum.DELIVERY

    fun isGoldenBirdRentCCOvertime(): Boolean = isGoldenBird() &&
        paymentMethod_2 == PaymentMethodEnum.CC && category_2 == CategoryEnum.RENT

    /**
     * Uses the rental service id check, so it does not check isGoldenBird directly. Any non-cash
     * method counts, including a null payment method.
     */
    fun isGoldenBirdRentOvertime(): Boolean =
        isTimeBased() &&
            paymentMethod_2 != PaymentMethodEnum.CASH

    /**
     * Whitespace-only or missing drop-off addresses both count as no drop-off.
     */
    fun isWithoutDropOff(): Boolean = takeDropOffAddress().orEmpty().trim().isBlank()

    fun isEasyRideWithoutDropOff(): Boolean = isEasyRide() && isWithoutDropOff()

    /**
     * An easy ride with no drop-off qualifies in any state. Other orders qualify only while on
     * trip.
     */
    fun isTripWithoutDropOff(): Boolean = (orderState.isOnTrip() && isWithoutDropOff().orFalse()) ||
        isEasyRideWithoutDropOff().orFalse()

    /**
     * A missing service type detail counts as not fixed fare.
     */
    fun isNotFixFareAndUnFinishedTrip(): Boolean = !serviceTypeDetail?.isFixedFare.orFalse() &&
        !orderState.isFinished()

    /**
     * createdAt is in seconds and Date expects milliseconds. For example, 1,500,000,000 becomes
     * 1,500,000,000,000 ms. Null or zero gives null.
     */
    fun getCreatedAt_2(): Date? =
        if (createdAt.orZero() != 0L) Date(createdAt.orZero() * 1000) else null

    /**
     * Names longer than four characters are masked down to their last four. For example,
     * "CARD1234" becomes "**** 1234", or "**** - **** -1234" in the long form. Names of four
     * characters or fewer are returned unchanged.
     */
    fun getDisplayCC(useLongDigitCC: Boolean): String = if (paymentDisplayName.orEmpty().length > 4) {
        val ccDigit = paymentDisplayName.orEmpty()
            .substring(paymentDisplayName.orEmpty().length - 4, paymentDisplayName.orEmpty().length)
        if (useLongDigitCC) {
            "**** - **** -$ccDigit"
        } else {
            "**** $ccDigit"
        }
    } else {
        paymentDisplayName.orEmpty()
    }

    /**
     * EV orders get the green EV icon. Every other fuel type, including null, gets the blue icon.
     */
    fun getServiceTypeIconSmall(): Int{
        return if(isEv()){
            R.drawable.icon_ev_small_green
        }else{
            R.drawable.icon_cng_small_blue
        }
    }

    fun takeRetryOrderDuration(): Long = 180

    /**
     * Only immediate orders that reached the timeout state can be retried.
     */
    fun isEligibleToRetry(): Boolean = orderState.isTimeout() && orderType_2 == OrderTypeEnum.IMMEDIATE

    /**
     * Payload values win and serviceTypeDetail fills the gaps. The service type id prefers
     * serviceType, then serviceTypeId, with Elvis operators, so unlike takeServiceId a stored zero
     * is kept rather than skipped. In the fare object the first four fares are zero, with only the
     * minimum, initial (trip) and final fares filled.
     */
    fun toServiceTypeBundle(): ServiceTypeBundle = ServiceTypeBundle(
        carId ?: serviceTypeDetail?.carId.orEmpty(),
        carType ?: serviceTypeDetail?.carType.orEmpty(),
        serviceTypeDetail?.takeIcon(),
        serviceTypeDetail?.takeIcon(),
        null,
        serviceTypeDetail?.isFixedFare.orFalse(),
        serviceTypeDetail?.isNew.orFalse(),
        minFare,
        serviceTypeName ?: serviceTypeDetail?.name,
        serviceTypeName ?: serviceTypeDetail?.name,
        null,
        ServiceType(
            serviceType ?: serviceTypeId ?: serviceTypeDetail?.serviceTypeId.orZero(),
            serviceTypeNameId.orEmpty(),
            serviceTypeNameId.orEmpty(),
            serviceTypeNameEn.orEmpty(),
            serviceTypeNameEn.orEmpty(),
            null,
            serviceTypeDetail?.takeIcon().orEmpty()
        ),
        serviceTypeDetail?.position.orZero(),
        totalPassenger.orZero(),
        serviceTypeDetail?.passengers.orEmpty(),
        serviceTypeDetail?.isLogistic.orFalse(),
        serviceTypeDetail?.instructionField,
        null,
        ServiceTypeFare(
            0.0,
            0.0,
            0.0,
            0.0,
            minFare = takeMinFare(),
            initialFare = tripFare.orZero(),
            finalFare = finalFare.orZero()
        ),
        ServiceTypePackageOption(
            packageCode.orEmpty(),
            rentHour.orZero(),
            airportCode.orEmpty(),
            serviceTypeNameId.orEmpty(),
            serviceTypeNameEn.orEmpty(),
            null,
            tollPackage.orZero()
        ),
        null,
        null,
        null,
        null
    )

    /**
     * Detects a new-flow golden bird order that went back from EN_ROUTE to LOOKING_FOR_DRIVER, for
     * example after the driver dropped the order. The caller must supply the previously observed
     * state.
     */
    fun isGbOpenReOpen(lastState: OrderStateEnum): Boolean = this.isGoldenBird() &&
        takeIsNewGb() &&
        (lastState == OrderStateEnum.EN_ROUTE && orderState == OrderStateEnum.LOOKING_FOR_DRIVER)

    /**
     * Sender details show from STANDBY onward, during the trip and after it. Recipient details
     * show only once finished. The go-to-airport flag builds a fresh service type bundle to check
     * whether the service is an airport transfer.
     */
    fun toOrderTrackData() = OrderTrackWidgetData(
        isEasyRide = isEasyRide(),
        pickupAddress = takePickupAddress().orEmpty(),
        pickupAtTime = getPickUpDate(),
        notesDriver = getPickupInstruction(),
        packetType = deliveryInformation?.packetType.orEmpty(),
        dropOffAddress = takeDropOffAddress().orEmpty(),
        dropOffAtTime = getDropOffDate(),
        orderState = orderState,
        senderName = deliveryInformation?.sender?.name.orEmpty(),
        senderPhone = deliveryInformation?.sender?.phone.orEmpty(),
        recipientName = deliveryInformation?.recipient?.name.orEmpty(),
        recipientPhone = deliveryInformation?.recipient?.phone.orEmpty(),
        showInfoSenderDelivery = (orderState.value == OrderStateEnum.STANDBY.value) ||
            (orderState.isOnTrip()) ||
            (orderState.isFinished()),
        showInfoRecipentDelivery = orderState.isFinished(),
        isFixedFare = serviceTypeDetail?.isFixedFare.orFalse(),
        isRide = isRide(),
        isGoldenBirdGoToAirport = (toServiceTypeBundle().serviceType?.isGoldenBirdAirportTransfer().orFalse() &&
            this.goToAirport.orFalse()),
        flightNumber = flightNumber.orEmpty(),
        category = category_2,
        isGBRentalDaily = isRentDailyLegacy
    )

    /**
     * The branches are checked in order. Golden bird e-voucher payments show the running fare on
     * the new flow and the final fare otherwise. Unfinished deliveries show activeFare without
     * tips, which may be null. Everything else shows the running fare until finished, then the
     * final fare. For example, an ongoing trip with activeFare 50000 and tips 5000 shows 55000.
     */
    fun toPaymentOrderData(tips: Double = 0.toDouble()): PaymentOrderWidget.PaymentOrderWidgetData {
        val finalFareWithTips = finalFare.orZero() + tips
        // Running fare while the trip is ongoing, trip fare once it is finished
        val currentFareWithTips =
            (if (!orderState.isFinished()) activeFare.orZero() else tripFare.orZero()) + tips
        return PaymentOrderWidget.PaymentOrderWidgetData(
            toServiceTypeBundle(),
            paymentMethod,
            paymentDisplayName,
            paymentDisplayName,
            takeDropOffAddress(),
            when {
                (isGoldenBird() && PaymentMethodUtils.isECV(paymentMethod) && takeIsNewGb()) ->
                    currentFareWithTips
                (isGoldenBird() && PaymentMethodUtils.isECV(paymentMethod)) ->
                    finalFareWithTips
                (category_2 == CategoryEnum.DELIVERY && !orderState.isFinished()) -> {
                    // Tips are not added in this branch, and a null activeFare stays null.
                    this.activeFare
                }
                else ->
                    if (!orderState.isFinished()) currentFareWithTips else finalFareWithTips
            },
            PaymentMethodUtils.isCC(paymentMethod),
            PaymentMethodUtils.isECV(paymentMethod),
            ((!isEasyRide() || !currentFareWithTips.isNullOrZero()) &&
                !(currentFareWithTips.isNullOrZero()) &&
                !isNotFixFareAndUnFinishedTrip()),
            false,
            insufficientBalance.orFalse(),
            orderState = orderState
        )
    }

    /**
     * Rebuilds a pre-order from this order so the same trip can be booked again. The caller
     * supplies the place, area, bundle and payment data, and the order supplies purpose,
     * instructions, flight number, category, order type and rent hours.
     */
    fun toPreOrderData(
        pickupPlaceModel: MPLData,
        dropOffPlaceModel: MPLData? = null,
        serviceArea: ServiceArea,
        serviceTypeBundle: ServiceTypeBundle?,
        paymentMethod: PaymentMethod?
    ) = PreOrder(
        pickupPlaceModel,
        false,
        dropOffPlaceModel,
        serviceTypeBundle,
        serviceTypeBundle?.let { listOf(it) },
        paymentMethod?.let { PaymentMethodWithWalletModel(it, null) },
        tripPurpose,
        getPickupInstruction(),
        getPacketType(),
        serviceArea,
        null,
        flightNumber,
        deliveryInformation?.run {
            // Contacts are created only when deliveryInformation exists. Missing names or phones
            // become empty strings.
            Contact(sender?.name.orEmpty(), sender?.phone.orEmpty())
        },
        deliveryInformation?.run {
            Contact(recipient?.name.orEmpty(), recipient?.phone.orEmpty())
        },
        null,
        null,
        false,
        null,
        false,
        category_2,
        false,
        null,
        orderType_2,
        null,
        rentHour.orZero(),
        0.0
    )

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only a single int marker is written, and none of the order's field values go into the
     * parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * This is an exact, case-sensitive match, so "ev" or null are not treated as EV.
     */
    private fun isEv(): Boolean = fuelType.equals("EV")

    class Creator : Parcelable.Creator<OrderDetail> {
        // The marker int is read to keep the parcel position consistent, then a new instance is
        // returned with every field at its declared default.
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            parcel.readInt()
            return OrderDetail()
        }

        // The array starts filled with nulls, as Parcelable.Creator requires.
        override fun newArray(size: Int): Array<OrderDetail?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks it up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = Creator()
    }
}
