/*
 * Holds the billing record of one order as parsed from JSON by Gson field names, and derives from
 * its raw strings and numbers the states, dates and display text the rest of the app reads. Status
 * codes, payment status strings and payment method types are mapped onto enums by scanning each
 * enum's values, with an UNKNOWN or UNDEFINED fallback when nothing matches. Two timestamp strings
 * are normalised and handed to DateUtils for parsing. The object also implements Parcelable by
 * hand: writeToParcel and CREATOR.createFromParcel must walk the fields in exactly the same order
 * and use the same null-flag scheme, or every later field is misread.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.servicetype.models.ServiceFee
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.OrderPaymentStatusEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ServiceFeeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.ArrayList
import java.util.Date

/**
 * Every constructor property is nullable, so each derived getter below has to cope with a missing
 * value, usually by falling back to an enum default or to false.
 */
data class BillingDetails(
    @SerializedName("order_id")
    val orderId: Long?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("job_id")
    val jobId: String?,
    @SerializedName("discount_value")
    val discountValue: Double?,
    @SerializedName("extra_time_fee")
    val extraTimeFee: Double?,
    @SerializedName("extra_value")
    val extraValue: Double?,
    @SerializedName("final_fare")
    val finalFare: Double?,
    @SerializedName("order_canceled_at")
    val orderCancelledAt: String?,
    @SerializedName("outstanding")
    val outstanding: Double?,
    @SerializedName("paid_amount")
    val paidAmount: Double?,
    @SerializedName("payment_display_name")
    val paymentDisplayName: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("payment_at")
    val paymentAt: String?,
    @SerializedName("handling_fee")
    val handlingFee: Double?,
    @SerializedName("is_subscription")
    val isSubscription: Boolean? = null,
    @SerializedName("payment_status")
    val paymentStatus: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("tips")
    val tips: Double?,
    @SerializedName("trip_fare")
    val tripFare: Double?,
    @SerializedName("payment_icon")
    val paymentIcon: String?,
    @SerializedName("dropoff_at")
    val dropOffAt: String? = null,
    @SerializedName("promotion_code")
    var promotionCode: String? = null,
    @SerializedName("trip_purpose")
    var tripPurpose: String? = null,
    @SerializedName("admin_fee")
    var adminFee: Double?,
    @SerializedName("cancellation_fee")
    var cancellationFee: Double?,
    @SerializedName("overtime_payment_type")
    var overtimePaymentType: String?,
    @SerializedName("overtime_payment_display_name")
    var overtimePaymentDisplayName: String?,
    @SerializedName("overtime_payment_icon")
    var overtimePaymentIcon: String?,
    @SerializedName("subtotal_initial_fare")
    val subtotalInitialFare: Double?,
    @SerializedName("subtotal_additional_fee")
    val subtotalAdditionalFee: Double?,
    @SerializedName("fuel_type")
    val fuelType: String? = null,
    @SerializedName("carbon_emission")
    val carbonEmission: Double? = null,
    @SerializedName("services_fee")
    val servicesFee: List<ServiceFee>? = null,
    @SerializedName("display_order_id")
    val displayOrderId: String? = null,
    @SerializedName("is_promo_noteligible_alert")
    val isPromoNotEligibleAlert: Boolean? = false,
    @SerializedName("tnc_promo_url")
    val tncPromoUrl: String? = null,
) : Parcelable {
    // Compares the numeric status with each OrderStateEnum value in declaration order and takes
    // the first match; a null status or an unlisted code gives UNKNOWN.
    val orderState: OrderStateEnum
        get() = OrderStateEnum.values().firstOrNull { it.value == this.status } ?: OrderStateEnum.UNKNOWN

    // True for FAILED or UNPAID, or when a positive outstanding amount remains, but a payment
    // still in progress always wins: CHARGING with outstanding 5.0 gives false.
    val isPaymentFailed: Boolean
        get() {
            return (this.paymentStatusEnum == OrderPaymentStatusEnum.FAILED
                || this.paymentStatusEnum == OrderPaymentStatusEnum.UNPAID
                || this.outstanding.orZero() > 0) && !this.isPaymentProcessing
        }

    // A null outstanding amount is treated as 0.0, so it counts as not outstanding; only a value
    // strictly above zero gives true.
    val isOutStanding: Boolean
        get() = (outstanding?.orZero() ?: 0.0) > 0

    // CHARGING and RECHARGING both count as in progress; isPaymentFailed relies on this to
    // suppress a failure state while a charge is still running.
    val isPaymentProcessing: Boolean
        get() {
            return this.paymentStatusEnum == OrderPaymentStatusEnum.CHARGING
                || this.paymentStatusEnum == OrderPaymentStatusEnum.RECHARGING
        }

    val isPaymentReschedule: Boolean
        get() {
            return this.paymentStatusEnum == OrderPaymentStatusEnum.RESCHEDULE
        }

    val isPaymentRefundProcess: Boolean
        get() {
            return this.paymentStatusEnum == OrderPaymentStatusEnum.REFUND_PROCESS
        }

    val isPaymentRefundSuccess: Boolean
        get() {
            return this.paymentStatusEnum == OrderPaymentStatusEnum.REFUND_SUCCESS
        }

    // Matches the raw payment status string against each enum value ignoring case, so "failed" and
    // "FAILED" map the same; a null or unrecognised status gives UNKNOWN, and every is-payment
    // check above reads this getter.
    val paymentStatusEnum: OrderPaymentStatusEnum
        get() = OrderPaymentStatusEnum.values().firstOrNull {
            it.value.equals(
                this.paymentStatus,
                true
            )
        }
            ?: OrderPaymentStatusEnum.UNKNOWN

    // Parses dropOffAt after normalising it; a null or blank string returns null without any
    // parsing attempt.
    val dropOffDate: Date?
        get() {
            var dropOffTime = this.dropOffAt
            var dateFormat = DateUtils.DATE_FORMAT_UTC
            if (!dropOffTime.isNullOrBlank()) {
                // Strip the fractional seconds after "."
                if (dropOffTime?.contains(".") == true) {
                    // Removes the "." and the digits after it, so a time like "10:15:30.123Z"
                    // becomes "10:15:30Z" (and "10:15:30.123+07:00" becomes "10:15:30+07:00") and
                    // can be parsed without a fractional-seconds field.
                    dropOffTime = dropOffTime?.replaceFirst(Regex("\\.\\d*"), "")
                }
                // After stripping, a string ending in "Z" is parsed with a pattern that matches
                // the Z as a literal character, while any other suffix such as "+07:00" keeps the
                // default DateUtils.DATE_FORMAT_UTC pattern.
                if (dropOffTime?.endsWith("Z") == true) dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                // The elvis fallback to an empty string cannot trigger here, because the blank
                // check above already ensured the value is non-null.
                return DateUtils.stringToDate(dropOffTime ?: "", dateFormat)
            }
            return null
        }

    // Uses the same normalisation and format choice as dropOffDate, applied to orderCancelledAt; a
    // null or blank value gives null.
    val orderCancelledDate: Date?
        get() {
            var cancelledDate = this.orderCancelledAt
            var dateFormat = DateUtils.DATE_FORMAT_UTC
            if (!cancelledDate.isNullOrBlank()) {
                // Strip the fractional seconds after "."
                if (cancelledDate?.contains(".") == true) {
                    // Only the first "." and the digits after it are removed, which is the
                    // fractional-seconds part of an ISO-style timestamp.
                    cancelledDate = cancelledDate?.replaceFirst(Regex("\\.\\d*"), "")
                }
                // The literal-Z pattern is chosen only when the stripped string still ends in "Z";
                // otherwise the default pattern from DateUtils is used unchanged.
                if (cancelledDate?.endsWith("Z") == true) dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                return DateUtils.stringToDate(cancelledDate ?: "", dateFormat)
            }
            return null
        }

    // Masks the payment display name down to its last four characters. With a display name of
    // "ABCD123456789012", true gives "**** - **** -9012" (no space after the final dash) and false
    // gives "**** 9012".
    fun getDisplayCC(useLongDigitCC: Boolean): String {
        // Names of four characters or fewer are not masked, so "Cash" is returned as is, and a
        // null name yields an empty string.
        return if ((paymentDisplayName ?: "").length > 4) {
            // The substring runs from length minus 4 to length, which is always in range because
            // this branch is only reached when the length exceeds 4.
            if (useLongDigitCC) "**** - **** -${paymentDisplayName?.substring((paymentDisplayName?.length ?: 0) - 4, paymentDisplayName?.length ?: 0)}"
            else "**** ${paymentDisplayName?.substring((paymentDisplayName?.length
                ?: 0) - 4, paymentDisplayName?.length ?: 0)}"
        } else {
            paymentDisplayName ?: ""
        }
    }

    // Matching on the method type string is exact and case-sensitive, unlike paymentStatusEnum; a
    // null or unknown type gives UNDEFINED.
    val paymentMethodEnum: PaymentMethodEnum
        get() {
            return PaymentMethodEnum.values().firstOrNull { it.type == this.paymentMethod }
                ?: PaymentMethodEnum.UNDEFINED
        }

    // Resolves the payment method used for overtime charges from overtimePaymentType with the same
    // exact match and UNDEFINED fallback as paymentMethodEnum.
    val overtimePaymentMethod: PaymentMethodEnum
        get() {
            return PaymentMethodEnum.values().firstOrNull { it.type == this.overtimePaymentType }
                ?: PaymentMethodEnum.UNDEFINED
        }

    // Returns the first service fee whose type equals the sustainability fund value; null when
    // servicesFee is null, empty or has no such entry.
    val sustainabilityFund: ServiceFee?
        get() = this.servicesFee?.firstOrNull { it.type == ServiceFeeEnum.SUSTAINABILITY_FUND.value }

    // Looks up the handling fee entry inside servicesFee by the SDK fee type; this is separate
    // from the numeric handlingFee property, and it returns null when no entry matches.
    fun takeHandlingFee(): ServiceFee? {
        return servicesFee?.firstOrNull { it.type == MFDFeeType.HANDLING_FEE.type }
    }

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable primitives are written as an int flag, 0 for null and 1 for present, followed by
    // the value only when present: a null orderId writes just 0, while orderId 42 writes 1 then
    // the long 42. Strings go through writeString, which carries null itself, so they need no
    // flag. The order here is the wire format that createFromParcel reads back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        dest.writeString(userId)
        dest.writeString(jobId)
        if (discountValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discountValue)
        }
        if (extraTimeFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(extraTimeFee)
        }
        if (extraValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(extraValue)
        }
        if (finalFare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(finalFare)
        }
        dest.writeString(orderCancelledAt)
        if (outstanding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(outstanding)
        }
        if (paidAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(paidAmount)
        }
        dest.writeString(paymentDisplayName)
        dest.writeString(paymentMethod)
        dest.writeString(paymentAt)
        if (handlingFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(handlingFee)
        }
        // Nullable booleans take two ints: the presence flag, then 1 for true or 0 for false.
        if (isSubscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSubscription) 1 else 0)
        }
        dest.writeString(paymentStatus)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        if (tips == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tips)
        }
        if (tripFare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tripFare)
        }
        dest.writeString(paymentIcon)
        dest.writeString(dropOffAt)
        dest.writeString(promotionCode)
        dest.writeString(tripPurpose)
        // Copying the var property into a local lets the compiler smart-cast it to non-null for
        // writeDouble, which it will not do on a mutable property.
        val adminFee = this.adminFee
        if (adminFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(adminFee)
        }
        val cancellationFee = this.cancellationFee
        if (cancellationFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cancellationFee)
        }
        dest.writeString(overtimePaymentType)
        dest.writeString(overtimePaymentDisplayName)
        dest.writeString(overtimePaymentIcon)
        if (subtotalInitialFare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(subtotalInitialFare)
        }
        if (subtotalAdditionalFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(subtotalAdditionalFee)
        }
        dest.writeString(fuelType)
        if (carbonEmission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(carbonEmission)
        }
        // The list is written as a presence flag, then its size, then each ServiceFee's own parcel
        // form in list order; createFromParcel rebuilds it element by element with
        // ServiceFee.CREATOR.
        if (servicesFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(servicesFee.size)
            for (i in servicesFee) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(displayOrderId)
        // Although the constructor defaults this flag to false, it can still be null when JSON or
        // a caller supplies null, so the same flag-then-value scheme applies.
        if (isPromoNotEligibleAlert == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPromoNotEligibleAlert) 1 else 0)
        }
        // tncPromoUrl is the final entry; any field added to the class must be appended on both
        // the write side and the read side in the same position.
        dest.writeString(tncPromoUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingDetails> {
            // Reads fields in the exact order writeToParcel wrote them; reading one field out of
            // order or skipping a flag shifts every later read and yields wrong values rather than
            // an error.
            override fun createFromParcel(source: Parcel): BillingDetails {
                val orderId: Long?
                if (source.readInt() == 0) {
                    orderId = null
                } else {
                    orderId = source.readLong()
                }
                val userId = source.readString()
                val jobId = source.readString()
                val discountValue: Double?
                if (source.readInt() == 0) {
                    discountValue = null
                } else {
                    discountValue = source.readDouble()
                }
                val extraTimeFee: Double?
                if (source.readInt() == 0) {
                    extraTimeFee = null
                } else {
                    extraTimeFee = source.readDouble()
                }
                val extraValue: Double?
                if (source.readInt() == 0) {
                    extraValue = null
                } else {
                    extraValue = source.readDouble()
                }
                val finalFare: Double?
                if (source.readInt() == 0) {
                    finalFare = null
                } else {
                    finalFare = source.readDouble()
                }
                val orderCancelledAt = source.readString()
                val outstanding: Double?
                if (source.readInt() == 0) {
                    outstanding = null
                } else {
                    outstanding = source.readDouble()
                }
                val paidAmount: Double?
                if (source.readInt() == 0) {
                    paidAmount = null
                } else {
                    paidAmount = source.readDouble()
                }
                val paymentDisplayName = source.readString()
                val paymentMethod = source.readString()
                val paymentAt = source.readString()
                val handlingFee: Double?
                if (source.readInt() == 0) {
                    handlingFee = null
                } else {
                    handlingFee = source.readDouble()
                }
                val isSubscription: Boolean?
                if (source.readInt() == 0) {
                    isSubscription = null
                } else {
                    // The second int carries the boolean value; any nonzero int reads as true.
                    isSubscription = source.readInt() != 0
                }
                val paymentStatus = source.readString()
                val status: Int?
                if (source.readInt() == 0) {
                    status = null
                } else {
                    status = source.readInt()
                }
                val tips: Double?
                if (source.readInt() == 0) {
                    tips = null
                } else {
                    tips = source.readDouble()
                }
                val tripFare: Double?
                if (source.readInt() == 0) {
                    tripFare = null
                } else {
                    tripFare = source.readDouble()
                }
                val paymentIcon = source.readString()
                val dropOffAt = source.readString()
                val promotionCode = source.readString()
                val tripPurpose = source.readString()
                val adminFee: Double?
                if (source.readInt() == 0) {
                    adminFee = null
                } else {
                    adminFee = source.readDouble()
                }
                val cancellationFee: Double?
                if (source.readInt() == 0) {
                    cancellationFee = null
                } else {
                    cancellationFee = source.readDouble()
                }
                val overtimePaymentType = source.readString()
                val overtimePaymentDisplayName = source.readString()
                val overtimePaymentIcon = source.readString()
                val subtotalInitialFare: Double?
                if (source.readInt() == 0) {
                    subtotalInitialFare = null
                } else {
                    subtotalInitialFare = source.readDouble()
                }
                val subtotalAdditionalFee: Double?
                if (source.readInt() == 0) {
                    subtotalAdditionalFee = null
                } else {
                    subtotalAdditionalFee = source.readDouble()
                }
                val fuelType = source.readString()
                val carbonEmission: Double?
                if (source.readInt() == 0) {
                    carbonEmission = null
                } else {
                    carbonEmission = source.readDouble()
                }
                // An ArrayList is built with the recorded size as its capacity and filled one
                // parcelled ServiceFee at a time, preserving the original list order.
                val servicesFee: ArrayList<ServiceFee>?
                if (source.readInt() == 0) {
                    servicesFee = null
                } else {
                    // The size read here was written just before the elements, so exactly that
                    // many ServiceFee records follow in the parcel.
                    val size = source.readInt()
                    servicesFee = ArrayList(size)
                    for (i in 0 until size) {
                        servicesFee.add(ServiceFee.CREATOR.createFromParcel(source))
                    }
                }
                val displayOrderId = source.readString()
                val isPromoNotEligibleAlert: Boolean?
                if (source.readInt() == 0) {
                    isPromoNotEligibleAlert = null
                } else {
                    isPromoNotEligibleAlert = source.readInt() != 0
                }
                val tncPromoUrl = source.readString()
                // Arguments are passed positionally, so their order must match the constructor's
                // parameter order exactly; two adjacent values of the same type, such as the two
                // subtotal fares, would swap silently if reordered.
                return BillingDetails(
                    orderId,
                    userId,
                    jobId,
                    discountValue,
                    extraTimeFee,
                    extraValue,
                    finalFare,
                    orderCancelledAt,
                    outstanding,
                    paidAmount,
                    paymentDisplayName,
                    paymentMethod,
                    paymentAt,
                    handlingFee,
                    isSubscription,
                    paymentStatus,
                    status,
                    tips,
                    tripFare,
                    paymentIcon,
                    dropOffAt,
                    promotionCode,
                    tripPurpose,
                    adminFee,
                    cancellationFee,
                    overtimePaymentType,
                    overtimePaymentDisplayName,
                    overtimePaymentIcon,
                    subtotalInitialFare,
                    subtotalAdditionalFee,
                    fuelType,
                    carbonEmission,
                    servicesFee,
                    displayOrderId,
                    isPromoNotEligibleAlert,
                    tncPromoUrl
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill when unparcelling arrays of this type.
            override fun newArray(size: Int): Array<BillingDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
