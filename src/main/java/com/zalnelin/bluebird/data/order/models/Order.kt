/*
 * Holds one order as read from JSON through Gson's serialized names and derives display and
 * routing decisions from those raw fields. Raw codes such as status, category, booking type,
 * product and payment fields are turned into enums by linear search over each enum's values, and
 * an unknown or missing code falls back to a default entry. Coordinates, dates, service names and
 * payment flags are computed on every call from the stored fields and nothing is cached. routeWhen
 * picks one of four screen callbacks from product, booking type, state and rental day, while
 * takeMapsType picks a map mode that toOrderDetailParam passes on together with the order id and
 * product.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.MapsEnum
import com.zalnelin.bluebird.utils.constant.type.OrderPaymentStatusEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateFromGBEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodCategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.cleanGooglePlusCode
import com.zalnelin.bluebird.utils.extension.isDriverAssigned
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Date

/**
 * The no-arg constructor lets Gson start from these property initializers, so a key absent from
 * the JSON keeps its default here rather than becoming null.
 */
open class Order() : Parcelable {

    fun takeOrderId(): Long = orderId.orZero()
    fun takeConsumerToken(): String? = consumerToken
    fun takeTripId(): String? = tripId
    fun takeTripName(): String? = tripName
    fun takeTimeZone(): String = timezone.orEmpty()
    fun takeRentEndTime(): String = rentEndTime.orEmpty()
    fun takeIsNewGb(): Boolean = isNewGB.orFalse()

    /**
     * Both a missing key and an explicit JSON null count as enabled, so only an explicit false
     * turns tracking off.
     */
    fun takeIsMapTrackingEnabled() = isMapTrackingEnabled ?: true

    /**
     * A null product_type and a code that matches no ProductEnum id both give GOLDENBIRD, so a
     * GOLDENBIRD result does not show that the field was set.
     */
    fun takeProduct(): ProductEnum {
        val type = productType ?: return ProductEnum.GOLDENBIRD
        return ProductEnum.values().find { it.id == type } ?: ProductEnum.GOLDENBIRD
    }

    fun takeCategoryIcon(): String = categoryIcon.orEmpty()

    fun takeServiceTypeIcon(): String = serviceTypeDetail?.takeIcon().orEmpty()

    /**
     * Both serviceTypeId and carType must match one CarTypeEnum entry; with no service_type_detail
     * the search compares against 0 and an empty string, and when nothing matches it returns the
     * UNKNOWN icon.
     */
    open fun getPlaceHolderIcon(): Int {
        return CarTypeEnum.values()
            .find { carType ->
                carType.serviceTypeId == serviceTypeDetail?.serviceTypeId.orZero()
                        && carType.carType == serviceTypeDetail?.carType.orEmpty()
            }?.icon ?: CarTypeEnum.UNKNOWN.icon
    }

    /**
     * Any category string that matches no CategoryEnum value, including null, maps to RENT.
     */
    open fun getCategory_2(): CategoryEnum = CategoryEnum.values().find { it.value == category } ?: CategoryEnum.RENT
    fun getCategory(): CategoryEnum = getCategory_2()
    /**
     * The JvmName keeps this getter's JVM name from clashing with the getCategory_2 function
     * above; the same reason explains the JvmName on orderState and paymentStatusEnum.
     */
    val category_2: CategoryEnum @JvmName("category2") get() = getCategory_2()

    /**
     * A null or unlisted status code gives OrderStateEnum.UNKNOWN, which every state check in
     * routeWhen then sees as not finished, not assigned and not timed out.
     */
    fun getOrderState() = OrderStateEnum.values().find { it.value == status } ?: OrderStateEnum.UNKNOWN
    val orderState: OrderStateEnum @JvmName("orderState") get() = getOrderState()

    fun getOrderStateFromGB() =
        OrderStateFromGBEnum.values().find { it.value == stateFromGB } ?: OrderStateFromGBEnum.UNKNOWN

    /**
     * Unlike status, the booking type is compared without regard to case, so "advance" and
     * "ADVANCE" resolve to the same entry.
     */
    fun getOrderType() =
        OrderTypeEnum.values().find { it.value.equals(orderType, ignoreCase = true) } ?: OrderTypeEnum.UNKNOWN
    val orderType_2 get() = getOrderType()

    @SerializedName("order_id") val orderId: Long? = 0

    @SerializedName("trip_id") var tripId: String? = null
        private set

    @SerializedName("trip_name") var tripName: String? = null
        private set

    @SerializedName("consumer_token") var consumerToken: String? = null

    /**
     * Renaming the getter to getCategoryRaw frees the JVM name getCategory for the enum-returning
     * function; orderType and paymentMethod use the same renaming.
     */
    @SerializedName("category") @get:JvmName("getCategoryRaw") val category: String? = ""

    @SerializedName("category_icon") val categoryIcon: String? = ""

    @SerializedName("user_id") var userId: String? = null
        private set

    @SerializedName("status") var status: Int? = null
        private set

    @SerializedName("created_at") var createdAt: Long? = null
        private set

    @SerializedName("pickup_address") private var pickupAddress: String? = null

    @SerializedName("pickup_latitude") var pickupLatitude: Double? = null
        private set

    @SerializedName("pickup_longitude") var pickupLongitude: Double? = null
        private set

    @SerializedName("dropoff_address") private var dropoffAddress: String? = null

    @SerializedName("dropoff_latitude") var dropoffLatitude: Double? = null
        private set

    @SerializedName("dropoff_longitude") var dropoffLongitude: Double? = null
        private set

    @SerializedName("driver_id") var driverId: String? = null

    @SerializedName("driver_name") var driverName: String? = null
        private set

    @SerializedName("driver_photo") var driverPhoto: String? = null
        private set

    @SerializedName("driver_phone") var driverPhone: String? = null
        private set

    @SerializedName("driver_rating") var driverRating: String? = null
        private set

    @SerializedName("pickup_time") var pickupTime: String? = null
        private set

    @SerializedName("booking_type") @get:JvmName("getOrderTypeRaw") var orderType: String? = null
        private set

    @SerializedName("promotion_code") var promotionCode: String? = null
        private set

    @SerializedName("payment_method") @get:JvmName("getPaymentMethodRaw") var paymentMethod: String? = null

    @SerializedName("payment_status") var paymentStatus: String? = null
        private set

    @SerializedName("is_pre_auth") var isPreAuth: Boolean? = null

    @SerializedName("picked_up_at") var pickedUpAt: Long? = null
        private set

    @SerializedName("dropoff_at") var dropOffAt: Long? = null
        private set

    @SerializedName("timezone") var timezone: String? = null
        private set

    @SerializedName("rent_end_time") var rentEndTime: String? = null
        private set

    @SerializedName("score") var score: Int? = null
        private set

    @SerializedName("is_rated") var isRated: Boolean? = null
        private set

    @SerializedName("is_new_gb") var isNewGB: Boolean? = null
        private set

    /**
     * Unlike the other flags this one is non-null and defaults to false, and routeWhen checks it
     * before every other case.
     */
    @SerializedName("gb_rent_multi_days_legacy")
    var isRentDailyLegacy: Boolean = false
        private set

    @SerializedName("state_from_gb") var stateFromGB: String? = null
        private set

    /**
     * is_daily:
     *
     * identify whether the rental order is for multi days, or a single day.
     */
    @SerializedName("is_daily") val isDaily: Boolean? = false

    /**
     * active_day:
     *
     * indicating what day the order is currently.
     * where the day for being a driver-assigned order (waiting for driver) should be 0
     * when for the first time the trip_id turns active (which is the first day.), active_day should be 1
     * subsequent day of the trip, active_day should be the subsequent day as well.
     * when reaching the rent_end_time, active_day would turn to -1 (which makes logical sense as it _marks the end of the journey_ and means the order_status has turned to completed).
     */
    @SerializedName("active_day") var activeDay: Int? = null
        private set

    @SerializedName("job_id") var jobId: String? = null
        private set

    @SerializedName("pass_code") var passCode: String? = null
        private set

    @SerializedName("voucher_id") var voucherId: String? = null
        private set

    @SerializedName("final_fare") var finalFare: Double? = null
        private set

    @SerializedName("outstanding") var outstanding: Double? = null
        private set

    @SerializedName("paid_amount") var paidAmount: Double? = null
        private set

    @SerializedName("car_display_name") var carDisplayName: String? = null
        private set

    @SerializedName("car_number") var carNumber: String? = null
        private set

    @SerializedName("service_type_name") var serviceTypeName: String? = null
        private set

    @SerializedName("service_type_name_en") var serviceTypeNameEn: String? = null
        private set

    @SerializedName("service_type_name_id") var serviceTypeNameId: String? = null
        private set

    @SerializedName("service_type_detail") var serviceTypeDetail: ServiceTypeDetail? = null
        private set

    @SerializedName("is_map_tracking_enabled") val isMapTrackingEnabled: Boolean? = true

    @SerializedName("product_type") var productType: String? = null
        private set


    /**
     * Returns null when pickup_time is absent or when neither parser accepts the string.
     */
    fun getRequestTimeDate(): Date? {
        val time = pickupTime ?: return null
        return buildOrderDateDefault(time) ?: buildOrderDateAlternative(time)
    }

    /**
     * Picks the other format for each ending compared with buildOrderDateDefault, so the two
     * methods together try both formats on any input.
     */
    private fun buildOrderDateAlternative(time: String): Date? {
        return try {
            val dateFormat = if (time.endsWith("Z")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else DateUtils.DATE_FORMAT_UTC
            DateUtils.buildSimpleDateFormat(dateFormat).parse(time)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs first; a parse error caught here, or a null from DateUtils.stringToDate, makes
     * getRequestTimeDate fall through to the alternative format.
     */
    private fun buildOrderDateDefault(time: String): Date? {
        return try {
            val dateFormat = if (time.endsWith("Z")) DateUtils.DATE_FORMAT_UTC else "yyyy-MM-dd'T'HH:mm:ss'Z'"
            return DateUtils.stringToDate(time, dateFormat)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A latitude or longitude that is null or exactly 0.0 counts as missing, so a point on the
     * equator or the prime meridian also yields null.
     */
    fun takePickupCoordinate(): MPLCoordinate? {
        if (pickupLatitude.orZero() == 0.0 || pickupLongitude.orZero() == 0.0) {
            return null
        }
        return MPLCoordinate(latitude = pickupLatitude.orZero(), longitude = pickupLongitude.orZero())
    }

    fun takeDropOffCoordinate(): MPLCoordinate? {
        if (dropoffLatitude.orZero() == 0.0 || dropoffLongitude.orZero() == 0.0) {
            return null
        }
        return MPLCoordinate(latitude = dropoffLatitude.orZero(), longitude = dropoffLongitude.orZero())
    }

    /**
     * Null stays null; otherwise the stored address goes through cleanGooglePlusCode before
     * display.
     */
    fun takePickupAddress() = pickupAddress?.cleanGooglePlusCode()

    fun takeDropOffAddress() = dropoffAddress?.cleanGooglePlusCode()

    /**
     * Fallback order: car_display_name, then the Indonesian name only when the language is
     * Indonesian, then the English name, then service_type_name, then the product display name,
     * and last the detail name or a dash. For example, with a blank display name, language
     * Indonesian, a blank Indonesian name and the English name "Taxi", the result is "Taxi".
     */
    fun takeServiceName(language: String): String {
        var pName: String? = carDisplayName

        // if it has no data in car_display_name, check lang
        if (pName.isNullOrBlank()) {
            // id
            if (LocaleHelper.isIndonesian(language)) {
                pName = serviceTypeNameId
                if (!pName.isNullOrBlank()) return pName!!.orDash()
            }

            // eng or etc.
            pName = serviceTypeNameEn
            if (!pName.isNullOrBlank()) return pName!!.orDash()

            // fallback to the generic service type name
            pName = serviceTypeName
            if (!pName.isNullOrBlank()) return pName!!.orDash()

        } else {
            return pName.orDash()
        }

        // if none of the above is found, check from the product
        pName = takeProduct().displayName
        // When the product's display name is blank, the name from service_type_detail is used, and
        // orDash covers that one being null too.
        return if (!pName.isNullOrBlank()) takeProduct().displayName.orDash()
        else serviceTypeDetail?.name.orDash()
    }

    /**
     * Reads the integer score field rather than the driver_rating string, and gives 0 when the
     * score is missing.
     */
    fun takeDriverRating(): Float {
        return score?.toFloat() ?: 0F
    }

    fun isFinishedButNotRated(): Boolean {
        return getOrderState().isFinished() && !isRated.orFalse()
    }

    fun isGoldenBird(): Boolean = takeProduct() == ProductEnum.GOLDENBIRD

    fun isSilverBird(): Boolean = takeProduct() == ProductEnum.SILVERBIRD

    /**
     * A null outstanding is also unequal to 0.0, so only an exact zero excludes the order; the
     * payment method must fall in the card or e-wallet category.
     */
    fun isOutstandingPaymentCCorWallet() =
        outstanding != 0.0 && (getPaymentMethod().category == PaymentMethodCategoryEnum.CC || getPaymentMethod().category == PaymentMethodCategoryEnum.EWALLET)

    /**
     * Payment types are matched case-sensitively, and an unlisted or null type gives UNDEFINED,
     * whose category decides isOutstandingPaymentCCorWallet.
     */
    fun getPaymentMethod() = PaymentMethodEnum.values().find { it.type == paymentMethod }
        ?: PaymentMethodEnum.UNDEFINED
    val paymentMethod_2 get() = getPaymentMethod()

    fun getPaymentStatusEnum() =
        OrderPaymentStatusEnum.values().find { it.value.equals(paymentStatus, ignoreCase = true) }
            ?: OrderPaymentStatusEnum.UNKNOWN
    val paymentStatusEnum
        @JvmName("paymentStatusEnumValue") get() = getPaymentStatusEnum()

    /** The same rules as BillingDetails: a charging or recharging payment is still processing. */
    fun isPaymentProcessing(): Boolean = getPaymentStatusEnum() == OrderPaymentStatusEnum.CHARGING ||
        getPaymentStatusEnum() == OrderPaymentStatusEnum.RECHARGING

    /** Failed, unpaid or with an outstanding amount, unless the payment is still processing. */
    fun isPaymentFailed(): Boolean = (getPaymentStatusEnum() == OrderPaymentStatusEnum.FAILED ||
        getPaymentStatusEnum() == OrderPaymentStatusEnum.UNPAID || outstanding.orZero() > 0) && !isPaymentProcessing()

    fun isCanceled(): Boolean = getOrderState() == OrderStateEnum.CANCELED

    /**
     * pickedUpAt holds seconds, so it is multiplied by 1000 for Date's milliseconds; for example
     * 1500 becomes 1,500,000 ms, and 0 or null yields no date.
     */
    fun getPickUpDate() = if (pickedUpAt.orZero() != 0L) Date().apply { time = pickedUpAt.orZero() * 1000 } else null

    fun getDropOffDate() = if (dropOffAt.orZero() != 0L) Date().apply { time = dropOffAt.orZero() * 1000 } else null


    /**
     * Only the first matching branch runs, so the order of the cases is part of the routing rules.
     */
    fun routeWhen(
        active: (Order) -> Unit,
        schedule: (Order) -> Unit,
        goldenBird: (Order) -> Unit,
        finishedNotRated: (Order) -> Unit
    ) = when {
        // Legacy multi-day rentals go to schedule whenever they are unfinished, before any product
        // or state check.
        isRentDailyLegacy && !getOrderState().isFinished() -> schedule(this)
        /* route to Maps schedule instead of active when it is new GB advance and its state is waiting period and
         * its already in active day (multi day check) */
        (takeProduct() == ProductEnum.GOLDENBIRD && takeIsNewGb() && getOrderType() == OrderTypeEnum.ADVANCE &&
                getOrderState().isDriverAssigned() && isRentActiveDay()) -> schedule(this)
        // Reached by a new GB advance order with an assigned driver that failed the rental-day
        // check above. For example, isDaily true with activeDay 2 went to schedule, while
        // activeDay -1 or isDaily false lands here.
        takeProduct() == ProductEnum.GOLDENBIRD && takeIsNewGb() && getOrderType() == OrderTypeEnum.ADVANCE && getOrderState().isDriverAssigned() -> active(this)
        takeProduct() == ProductEnum.GOLDENBIRD && takeIsNewGb() && getOrderType() == OrderTypeEnum.ADVANCE && getOrderState().isTimeout() -> schedule(this)
        // The second operand covers any finished state, so finishedNotRated receives finished
        // orders whether or not they are rated.
        isFinishedButNotRated() || getOrderState().isFinished() -> finishedNotRated(this)
        // Only unfinished old GB orders get here, because finished ones were caught just above.
        takeProduct() == ProductEnum.GOLDENBIRD && !takeIsNewGb() -> goldenBird(this)
        // Applies to advance orders of any product still finding a fleet or timed out; new GB
        // advance timeouts were already sent to schedule.
        getOrderType() == OrderTypeEnum.ADVANCE && (getOrderState().isFindingFleet() || getOrderState().isTimeout()) -> schedule(this)

        // advance orders without map tracking are schedule
        !takeIsMapTrackingEnabled() && getOrderType() == OrderTypeEnum.ADVANCE -> schedule(this)
        else -> active(this)
    }

    /**
     * hasBackStack is passed through unchanged, and the other three values are recomputed from the
     * current fields on each call.
     */
    fun toOrderDetailParam(hasBackStack: Boolean = true) = OrderDetailParam(
        orderId = takeOrderId(),
        productType = takeProduct(),
        maps = takeMapsType(),
        hasBackStack = hasBackStack
    )

    fun takeMapsType(): MapsEnum {
        return when {
            // MAPS_ODRD needs trip id, trip name and consumer token all non-blank and the trip id
            // to carry the active prefix; failing that, an old GB order gets MAPS_DISABLED.
            !(tripId.orEmpty().isBlank() || tripName.orEmpty().isBlank() || consumerToken.orEmpty().isBlank()) && isTripIdActive() -> MapsEnum.MAPS_ODRD
            isGoldenBird() && !takeIsNewGb() -> MapsEnum.MAPS_DISABLED
            else -> MapsEnum.MAPS_NATIVE
        }
    }

    fun isTripIdActive(): Boolean {
        return try {
            // The length check guarantees substring has three characters; a prefix check against
            // GlobalSettings.ODRDActiveTripIdPrefix follows, and any exception gives false.
            takeTripId().orEmpty().length >= 3 && takeTripId()?.substring(0, 3) == GlobalSettings.ODRDActiveTripIdPrefix
        } catch (e: Exception) {
            false
        }
    }

    /**
     * True only for a daily rental whose active day is not -1; a null activeDay counts as 0, as in
     * the waiting-for-driver day, and still counts as active.
     */
    fun isRentActiveDay(): Boolean {
        return isDaily.orFalse() && activeDay.orZero() != -1
    }

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, which naming the
     * companion object CREATOR supplies.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

}
