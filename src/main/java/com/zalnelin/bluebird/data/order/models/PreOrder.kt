/*
 * PreOrder holds the booking draft: pickup and drop-off places, the chosen service and fleet
 * options, payment, promo, schedule and delivery contacts. The companion's updaters each read the
 * stored instance through PreOrderUtil, `copy` it with some fields changed, and store the copy
 * back. Instance methods derive flags from the fields and build the outgoing payloads: an
 * analytics map, an OrderRequest, track-widget data and payment-widget data. Parcel support writes
 * every field in a fixed order, with presence flags for nullable values. Creator reads them back
 * in exactly that order, so the two must always change together.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.request.OrderRequest
import com.zalnelin.bluebird.data.order.request.ServicesFeeRequest
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.PaymentMethodWithWalletModel
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget
import com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidgetData
import com.zalnelin.bluebird.utils.AdvertisingInfoUtils
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.constant.type.CancelOrderStatusEnum
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ConverterPreOrder.BOOKING_TYPE
import com.zalnelin.bluebird.utils.constant.type.ConverterPreOrder.CATEGORY
import com.zalnelin.bluebird.utils.constant.type.ConverterPreOrder.ESTIMATED_FARE
import com.zalnelin.bluebird.utils.constant.type.ConverterPreOrder.FARE_TYPE
import com.zalnelin.bluebird.utils.constant.type.ConverterPreOrder.PAYMENT_METHOD
import com.zalnelin.bluebird.utils.constant.type.ConverterPreOrder.SERVICE_TYPE
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.buildDeliveryPickupInstruction
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isNonCash
import com.zalnelin.bluebird.utils.extension.isNonCashExcludingCorporate
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import com.zalnelin.bluebird.utils.sustainabilityfund.isShowSustainabilityFund
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.parcelize.parcelableCreator

data class PreOrder(
    @SerializedName("pickupPlaceModel")
    val pickupPlaceModel: MPLData? = null,

    @SerializedName("isPickupHasSetOnMap")
    val isPickupHasSetOnMap: Boolean = false,

    @SerializedName("dropOffPlaceModel")
    val dropOffPlaceModel: MPLData? = null,

    @SerializedName("serviceTypeBundle")
    val serviceTypeBundle: ServiceTypeBundle? = null,

    @SerializedName("fleetOptions")
    val fleetOptions: List<ServiceTypeBundle>? = null,

    @SerializedName("paymentMethodWithWalletModel")
    var paymentMethodWithWalletModel: PaymentMethodWithWalletModel? = null,

    @SerializedName("tripPurpose")
    var tripPurpose: String? = null,

    @SerializedName("noteToDriver")
    var noteToDriver: String? = null,

    @SerializedName("packetType")
    var packetType: String? = null,

    @SerializedName("serviceArea")
    val serviceArea: ServiceArea? = null,

    @SerializedName("promotionCodeWithValidation")
    val promotionCodeWithValidation: PromotionCodeWithValidation? = null,

    @SerializedName("flightNumber")
    val flightNumber: String? = null,

    @SerializedName("sender")
    val sender: Contact? = null,

    @SerializedName("recipient")
    val recipient: Contact? = null,

    @SerializedName("locationDetailsSender")
    val locationDetailsSender: String? = null,

    @SerializedName("locationDetailsRecipient")
    val locationDetailsRecipient: String? = null,

    @SerializedName("isCCAvailable")
    val isCCAvailable: Boolean? = false,

    @SerializedName("orderId")
    val orderId: Long? = null,

    @SerializedName("isPickupSuggestion")
    var isPickupSuggestion: Boolean? = false,

    @SerializedName("category")
    var category: CategoryEnum? = CategoryEnum.UNKNOWN,

    @SerializedName("isScheduled")
    var isScheduled: Boolean = false,

    @SerializedName("scheduledTime")
    var scheduledTime: TimeSchedule? = null,

    @SerializedName("orderType")
    var orderType: OrderTypeEnum? = null,

    @SerializedName("carNumber")
    var carNumber: String? = null,

    @SerializedName("rentHour")
    var rentHour: Int = 0,

    @SerializedName("toll_package")
    val tollPackage: Double = 0.0,

    @SerializedName("timezone")
    val timezone: String? = null,

    @SerializedName("ezpay_service_type_id")
    var serviceTypeIdEZPay: Int = 0,

    @SerializedName("preorder_id")
    var preorderId: Long? = null
): Parcelable {
    // A null fleetOptions returns an empty list, not the fallback. For example, fleetOptions =
    // null with a selected bundle gives [], while fleetOptions = [] with the same bundle gives
    // [bundle]. An empty list with no bundle also gives [].
    fun takeFleetOptions(): List<ServiceTypeBundle> {
        // an empty fleet list falls back to the selected service
        return fleetOptions?.let { if (it.isEmpty()) listOfNotNull(serviceTypeBundle) else it } ?: emptyList()
    }

    // paymentMethod here is the companion property, so it reads the stored pre-order rather
    // than this instance. If that pre-order has no method yet, the call also stores the selection
    // from PaymentUtil.
    fun isGoldenBirdAirportCC() = serviceTypeBundle?.isGoldenBirdAirportTransfer().orFalse() && paymentMethod?.isCC().orFalse()

    // Comparing with `== true` turns a null anywhere in either chain into false, so both the
    // Golden Bird airport transfer check and the non-cash check must positively hold.
    fun isGoldenBirdAirportTransferNonCash() = serviceTypeBundle?.isGoldenBirdAirportTransfer() == true
            && paymentMethodWithWalletModel?.paymentMethod?.isNonCash() == true

    fun isGoldenBirdOnDemandNonCash() =
        serviceTypeBundle?.isGoldenBirdOnDemand() == true && paymentMethodWithWalletModel?.paymentMethod?.isNonCash() == true

    // Unlike the two checks above, the payment side here uses isNonCashExcludingCorporate rather
    // than isNonCash.
    fun isGoldenBirdNonCash() =
        serviceTypeBundle?.isGoldenBird().orFalse() && paymentMethodWithWalletModel?.paymentMethod?.isNonCashExcludingCorporate().orFalse()

    // True only when no drop-off is set, the service is fixed-fare or paid by e-wallet, and the
    // service type is not rental. For example, a fixed-fare, non-rental booking without a drop-off
    // gives true; the same booking on a rental service type gives false.
    fun isDropOffRequired() =
        dropOffPlaceModel == null && (serviceTypeBundle?.isFixedFare.orFalse() || paymentMethodWithWalletModel?.paymentMethod?.isEWallet().orFalse())
            && serviceTypeBundle?.serviceType?.isRental().orFalse().not()

    // Matches the bundle product's displayName against every ProductEnum entry. A missing bundle,
    // a missing product or an unmatched name all fall back to GOLDENBIRD.
    fun takeProduct(): ProductEnum = serviceTypeBundle?.product?.displayName
        ?.let { name -> ProductEnum.values().find { it.displayName == name } } ?: ProductEnum.GOLDENBIRD

    // An explicit orderType wins. Otherwise the type is ADVANCE when isScheduled and IMMEDIATE
    // when not. toClevertapRequest and toOrderRequest repeat this rule inline, so changing it
    // means changing all three places.
    fun takeBookingType(): String =
        orderType?.value ?: (if (isScheduled) OrderTypeEnum.ADVANCE else OrderTypeEnum.IMMEDIATE).value

    // Builds the analytics event map, keyed by the ConverterPreOrder constant values. Every value
    // is non-null: missing data becomes an empty string or zero.
    fun toClevertapRequest(language: String): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            // Without a service type the value is empty. For the BLUEBIRD_KIRIM service type id it
            // is the bundle name. For anything else it is takeProduct's display name, which means
            // GOLDENBIRD's name whenever the product does not match.
            val serviceType = if (serviceTypeBundle?.serviceType == null) {
                ""
            } else if (serviceTypeBundle?.serviceType?.id == CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId) {
                serviceTypeBundle?.name.orEmpty()
            } else {
                with(takeProduct().displayName) { if (isNullOrBlank()) "" else this }
            }
            put(SERVICE_TYPE.value, serviceType)
            put(
                BOOKING_TYPE.value,
                orderType?.value ?: (if (isScheduled) OrderTypeEnum.ADVANCE else OrderTypeEnum.IMMEDIATE).value
            )
            // The fare type is decided only by the bundle's isFixedFare flag. The estimated-fare
            // entry below compares against this string to pick its fare.
            val fareType = if (serviceTypeBundle?.isFixedFare.orFalse()) FareTypeEnum.FIXED_PRICE.value
            else FareTypeEnum.METERED.value
            put(FARE_TYPE.value, fareType)
            put(PAYMENT_METHOD.value, paymentMethodWithWalletModel?.paymentMethod?.type?.orEmpty() ?: "")
            // Fixed-price bookings report fare.fixed; metered ones report fare.estimationMin.
            // Either missing value becomes 0. getCurrentEstimateFare uses estimationMax instead,
            // so the two can differ for the same metered booking.
            put(
                ESTIMATED_FARE.value,
                if (fareType == FareTypeEnum.FIXED_PRICE.value) {
                    serviceTypeBundle?.fare?.fixed.orZero()
                } else {
                    serviceTypeBundle?.fare?.estimationMin.orZero()
                }
            )
            // The category key always carries the CREATE_ORDER value, whatever this pre-order's
            // own category field holds.
            put(CATEGORY.value, CancelOrderStatusEnum.CREATE_ORDER.value)
        }
    }

    // Builds the server order payload from this instance alone. The caller supplies the booking
    // moment and the external identifiers. Only the advertising id is read from a global, via
    // AdvertisingInfoUtils.
    fun toOrderRequest(
        bookingTime: Date,
        language: String,
        user: User?,
        tripId: String?,
        appsflyerId: String?,
        requestId: String?,
        isUpsell: Boolean,
    ): OrderRequest {
        val serviceTypeData = serviceTypeBundle?.serviceType
        // This local shadows the companion paymentMethod property. The request therefore uses this
        // instance's payment method and never triggers the companion getter's
        // store-from-PaymentUtil side effect.
        val paymentMethod = paymentMethodWithWalletModel?.paymentMethod

        // For EASYRIDE, a nonzero serviceTypeIdEZPay picks the product by service id; 0 falls back
        // to lookup by car number, with an empty string when carNumber is null. Other order types
        // take the bundle's product. The result may be null, which leaves productType null in the
        // request.
        val product: ProductEnum? =
            if (orderType == OrderTypeEnum.EASYRIDE) {
                if (serviceTypeIdEZPay == 0) {
                    ProductEnum.getProductByCarNumber(carNumber.orEmpty())
                } else {
                    CarTypeEnum.getProductByServiceId(serviceTypeIdEZPay)
                }
            } else {
                serviceTypeBundle?.product
            }

        // immediate Golden Bird bookings other than on-demand are sent 15 minutes ahead
        val bookingDate = when {
            // Scheduled bookings take precedence and use the stored scheduled date; a null
            // scheduledTime yields no pickup time. Immediate Golden Bird on-demand bookings keep
            // bookingTime. Other immediate Golden Bird bookings use bookingTime plus 15 minutes,
            // e.g. 10:00 becomes 10:15. All other products get null.
            isScheduled -> scheduledTime?.date
            product == ProductEnum.GOLDENBIRD ->
                if (serviceTypeData?.isGoldenBirdOnDemand().orFalse()) bookingTime else bookingTime.add(Calendar.MINUTE, 15)
            else -> null
        }?.let {
            // The date is formatted with DATE_FORMAT_UTC. The stored timezone is passed only for
            // scheduled bookings; immediate ones pass an empty string.
            DateUtils.dateToString(
                it,
                DateUtils.DATE_FORMAT_UTC,
                if (isScheduled) timezone.orEmpty() else ""
            )
        }

        // This is assigned as a side effect inside the promo chain below. It stays empty unless a
        // valid, eligible promo exists, and it is then sent as promotionCode.
        var voucherRequest = ""
        // A promo counts only when its validation reports isValid and promoUsed is eligible. A
        // null isEligibleToApply counts as eligible, through orTrue.
        val promotionSubscription = with(promotionCodeWithValidation) {
            this?.promotionCodeValidation?.takeIf { it.isValid }
                ?.let { this?.promoUsed?.takeIf { it.isEligibleToApply.orTrue() } }
        }?.let { promo ->
            voucherRequest = promo.code.orEmpty()
            // Marketing metadata is attached only when subscriptionOrderId is nonzero, with null
            // treated as 0. Otherwise metadata is null, but the promo code is still sent.
            promo.takeIf {
                it.subscriptionOrderId.orZero() != 0L
            }?.run {
                OrderRequest.Metadata(OrderRequest.Marketing(descriptionId, descriptionEn))
            }
        }

        val isDeliveryProduct = category == CategoryEnum.DELIVERY
        // For delivery, the pickup instruction is built from both the note and the packet type.
        // Every other category sends the note alone, with an empty string when it is null.
        val comments = if (isDeliveryProduct) {
            buildDeliveryPickupInstruction(noteToDriver.orEmpty(), packetType.orEmpty())
        } else noteToDriver.orEmpty()

        return OrderRequest(
            requestId = requestId,
            productType = product?.id,
            carId = serviceTypeBundle?.carId,
            carType = when (orderType) {
                // EASYRIDE takes the car type from the derived product, with an empty string when
                // no product was found. Every other order type uses the bundle's carType.
                OrderTypeEnum.EASYRIDE -> product?.carType ?: ""
                else -> serviceTypeBundle?.carType
            },
            serviceTypeId = when (orderType) {
                // The nonzero EZPay id overrides the bundle's service type id only for EASYRIDE. A
                // zero id falls back to the bundle, like every other order type.
                OrderTypeEnum.EASYRIDE -> if (serviceTypeIdEZPay != 0) serviceTypeIdEZPay else serviceTypeData?.id
                else -> serviceTypeData?.id
            },
            bookingType = (orderType
                ?: if (isScheduled) {
                    OrderTypeEnum.ADVANCE
                } else {
                    OrderTypeEnum.IMMEDIATE
                }).value,
            customerEmail = user?.email,
            customerName = user?.name,
            customerPhone = user?.phone,
            deviceType = "android",
            paymentMethod = paymentMethod?.type,
            paymentIdentifier = paymentMethod?.takeIdentifier().orEmpty(),
            promotionCode = voucherRequest,
            pickupLatitude = pickupPlaceModel?.takeCoordinate()?.latitude,
            pickupLongitude = pickupPlaceModel?.takeCoordinate()?.longitude,
            pickupAddress = pickupPlaceModel?.takeNameWithAddress(),
            pickupCity = serviceArea?.city,
            pickupTime = if (bookingDate == "null") null else bookingDate,
            pickupInstruction = comments,
            dropoffLatitude = dropOffPlaceModel?.takeCoordinate()?.latitude,
            dropoffLongitude = dropOffPlaceModel?.takeCoordinate()?.longitude,
            dropoffAddress = dropOffPlaceModel?.takeNameWithAddress(),
            carNumber = carNumber?.takeIf { it.isNotBlank() },
            tripPurpose = tripPurpose,
            packageCode = serviceTypeBundle?.packageOption?.code,
            flightNumber = flightNumber,
            senderName = if (isDeliveryProduct) sender?.name else null,
            senderPhone = if (isDeliveryProduct) sender?.phoneNumber else null,
            metadata = promotionSubscription,
            recipientName = if (isDeliveryProduct) recipient?.name else null,
            recipientPhone = if (isDeliveryProduct) recipient?.phoneNumber else null,
            orderId = orderId,
            locationDetailsSender = if (isDeliveryProduct) locationDetailsSender else null,
            locationDetailsRecipient = if (isDeliveryProduct) locationDetailsRecipient else null,
            isPickupSuggestion = if (comments.isNullOrBlank()) true else isPickupSuggestion,
            tripId = tripId,
            appsflyerId = appsflyerId,
            advertisingId = AdvertisingInfoUtils.advertisingId,
            pickupPlaceId = pickupPlaceModel?.externalId,
            dropOffPlaceId = dropOffPlaceModel?.externalId,
            category = if (category == CategoryEnum.EZPAY) CategoryEnum.RIDE.value else category?.value,
            servicesFee = ServicesFeeRequest(
                sustainabilityFund = SustainabilityFundState.state && isShowSustainabilityFund()
            ),
            isUpsell = isUpsell,
            voucherId = paymentMethod?.voucherId,
            fleetOptions = fleetOptions?.map {
                // Each fleet bundle is reduced to its car id, car type and service type id. A null
                // fleetOptions sends null rather than an empty list.
                OrderRequest.FleetOption(carId = it.carId, carType = it.carType, serviceTypeId = it.serviceType?.id)
            }?.toCollection(ArrayList())
        )
    }

    // Both time slots are always null here. isGBRentalDaily needs a Golden Bird bundle and needs
    // RentDailyLegacyUtils to accept rentHour.
    fun toOrderTrackData(language: String): OrderTrackWidgetData = OrderTrackWidgetData(
        pickupAddress = pickupPlaceModel?.takeNameWithAddress().orEmpty(),
        pickupAtTime = null,
        notesDriver = noteToDriver.orEmpty(),
        packetType = packetType.orEmpty(),
        senderName = sender?.name.orEmpty(),
        senderPhone = sender?.phoneNumber.orEmpty(),
        dropOffAddress = dropOffPlaceModel?.takeNameWithAddress().orEmpty(),
        dropOffAtTime = null,
        recipientName = recipient?.name.orEmpty(),
        recipientPhone = recipient?.phoneNumber.orEmpty(),
        flightNumber = flightNumber.orEmpty(),
        isGoldenBirdGoToAirport = serviceArea?.isAirport.orFalse(),
        isGBRentalDaily = serviceTypeBundle?.isGoldenBird().orFalse() && RentDailyLegacyUtils.isRentalGBDaily(rentHour)
    )

    // type, display, isCC and isEcv come from the companion paymentMethod, i.e. the stored
    // pre-order, which may first store PaymentUtil's selection. paymentMethodName comes from this
    // instance. The two can disagree when this instance is not the stored one.
    // isInsufficientBalance is always false, and a null category becomes UNKNOWN.
    fun toPaymentOrderData(isGBConfirmation: Boolean = false) = PaymentOrderWidget.PaymentOrderWidgetData(
        serviceTypeBundle = serviceTypeBundle,
        type = paymentMethod?.type,
        display = paymentMethod?.display,
        paymentMethodName = paymentMethodWithWalletModel?.paymentMethod?.getDisplayName(),
        dropOffAddress = dropOffPlaceModel?.takeAddress(),
        tripFare = this.getTripFare(isGBConfirmation),
        isCC = paymentMethod?.isCC(),
        isEcv = paymentMethod?.isECV(),
        isInsufficientBalance = false,
        category = category ?: CategoryEnum.UNKNOWN
    )

    // Outside Golden Bird confirmation, the result is displayFare, then fixed, then 0. In
    // confirmation it also looks at payment, promo and the ECV global setting. The payment check
    // here also reads the companion paymentMethod.
    private fun getTripFare(isGBConfirmation: Boolean = false): Double {
        val fareGB = serviceTypeBundle?.fare

        if (!isGBConfirmation) {
            return fareGB?.displayFare ?: fareGB?.fixed.orZero()
        }

        // Both ECV and trip-voucher payments take the voucher branch below.
        val isECVVoucher = paymentMethod?.isECV().orFalse() || paymentMethod?.isTripVoucher().orFalse()
        // A promo counts only if its code is non-blank and its validation is present and valid.
        val isPromoApply = isPromoApplied() && with(promotionCodeWithValidation?.promotionCodeValidation){ this?.isValid.orFalse()}
        // a fixed fare differing from the displayed fare is handled like an applied promo
        val isDiscounted = isPromoApply || fareGB?.fixed != fareGB?.displayFare

        // Example with fixed 100, displayFare 100, fixedDiscount 90: with a valid promo the result
        // is 90; without one, isDiscounted is false and the result is 100. For ECV or voucher
        // payments the promo is ignored. The GlobalSettings ride flag alone chooses
        // fixedDiscount-or-fixed versus displayFare.
        val displayFare = if (isECVVoucher) {
            if (GlobalSettings.isGBECVUseDiscount?.ride.orFalse()) {
                fareGB?.fixedDiscount ?: fareGB?.fixed
            } else fareGB?.displayFare
        } else if (isDiscounted) {
            fareGB?.fixedDiscount ?: fareGB?.fixed
        } else {
            fareGB?.displayFare
        }

        return displayFare.orZero()
    }

    // Checks only that the used promo code is non-blank; validity is not checked here.
    fun isPromoApplied() = with(promotionCodeWithValidation?.promoUsed?.code) { !isNullOrBlank() }

    // Also requires the isShowingNotif flag on the promo wrapper to be true; null counts as false.
    fun isPromoAppliedShowingNotif() =
        with(promotionCodeWithValidation?.promoUsed?.code) { !isNullOrBlank() && promotionCodeWithValidation?.isShowingNotif.orFalse() }

    // Also requires the isFromCopied flag on the promo wrapper to be true; null counts as false.
    fun isPromoAppliedFromCopied() =
        with(promotionCodeWithValidation?.promoUsed?.code) { !isNullOrBlank() && promotionCodeWithValidation?.isFromCopied.orFalse() }

    override fun describeContents() = 0

    // Every write here must match, one for one, a read in Creator.createFromParcel in the same
    // position. The two place models go through writeParcelable. Other nested objects are written
    // as an int presence flag followed by their own fields.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(pickupPlaceModel, flags)
        writeInt(if (isPickupHasSetOnMap) 1 else 0)
        writeParcelable(dropOffPlaceModel, flags)
        // each nullable value is preceded by a 0/1 presence flag
        serviceTypeBundle.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // The fleet list is written as the presence flag, then its size, then each bundle in list
        // order, so Creator knows how many bundles to read.
        fleetOptions.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { bundle -> bundle.writeToParcel(dest, flags) }
            }
        }
        paymentMethodWithWalletModel.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        writeString(tripPurpose)
        writeString(noteToDriver)
        writeString(this@PreOrder.packetType)
        serviceArea.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        promotionCodeWithValidation.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        writeString(flightNumber)
        sender.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        recipient.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        writeString(locationDetailsSender)
        writeString(locationDetailsRecipient)
        // A nullable Boolean takes two ints: presence first, then 1 or 0 for the value.
        isCCAvailable.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
        }
        orderId.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(it)
            }
        }
        isPickupSuggestion.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
        }
        // Enums are stored by constant name. Creator restores them with valueOf, which throws when
        // the name is not a constant of the enum.
        category.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(it.name)
            }
        }
        writeInt(if (isScheduled) 1 else 0)
        scheduledTime.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        orderType.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(it.name)
            }
        }
        writeString(carNumber)
        // Non-null primitives go straight in with no presence flag.
        writeInt(rentHour)
        writeDouble(tollPackage)
        writeString(timezone)
        writeInt(serviceTypeIdEZPay)
        // This is the last field written, and Creator reads it last.
        preorderId.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(it)
            }
        }
    }

    // Every updater does get, then copy, then set on the shared stored pre-order. Only
    // consumePreorderId wraps this sequence in synchronized.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreOrder> = Creator()

        fun get() = PreOrderUtil.get()

        fun set(preOrder: PreOrder) = PreOrderUtil.set(preOrder)

        fun delete() = PreOrderUtil.delete()

        /**
         * Overwrites only the flag; the stored place data is untouched.
         */
        fun setPickUpHasSetOnMap(): PreOrder = set(get().copy(isPickupHasSetOnMap = true))

        /**
         * An existing pickup is kept; placeModel is stored only when none is set yet.
         */
        fun updateInitialPickUp(placeModel: MPLData): PreOrder {
            return set(get().copy(pickupPlaceModel = get().pickupPlaceModel ?: placeModel))
        }

        /**
         * A null argument clears the pickup. Otherwise the value from data.copy() is stored.
         */
        fun updatePickUp(data: MPLData?): PreOrder {
            with(get()) {
                return set(
                    copy(
                        pickupPlaceModel = if (data != null) {
                            data.copy()
                        } else {
                            null
                        }
                    )
                )
            }
        }

        fun updateTimezone(timezone: String?): PreOrder = set(get().copy(timezone = timezone))

        /**
         * Sets isScheduled, scheduledTime and orderType together so the scheduling fields agree.
         * The timezone is left as it was.
         */
        fun updateSchedule(date: Date): PreOrder = set(
            get().copy(
                isScheduled = true,
                scheduledTime = TimeSchedule(date = date),
                orderType = OrderTypeEnum.ADVANCE
            )
        )

        /**
         * Reverts all three scheduling fields and also clears the timezone, which toOrderRequest
         * uses only for scheduled bookings.
         */
        fun deleteSchedule() = set(
            preOrder = get().copy(
                isScheduled = false,
                scheduledTime = null,
                orderType = OrderTypeEnum.IMMEDIATE,
                timezone = null
            )
        )

        fun updateDropOff(data: MPLData?): PreOrder = set(get().copy(dropOffPlaceModel = data))

        fun updateFlightNumber(flightNumber: String): PreOrder = set(get().copy(flightNumber = flightNumber))

        fun updateNotesToDriver(notesToDriver: String): PreOrder = set(get().copy(noteToDriver = notesToDriver))

        /**
         * Keeps fleetOptions in step with the selection: a single-element list for a bundle, or
         * null when the bundle is null.
         */
        fun updateService(bundle: ServiceTypeBundle?): PreOrder = set(
            get().copy(
                serviceTypeBundle = bundle,
                fleetOptions = if (bundle != null) {
                    listOf(bundle)
                } else null
            )
        )

        /**
         * The first fleet becomes the selected service. An empty list clears both the selected
         * service and the fleet options.
         */
        fun updateFleetOptions(fleets: List<ServiceTypeBundle>): PreOrder = set(
            get().copy(
                serviceTypeBundle = fleets.firstOrNull(),
                fleetOptions = fleets.takeIf { it.isNotEmpty() }
            )
        )

        fun updateTripPurpose(tripPurpose: String): PreOrder = set(get().copy(tripPurpose = tripPurpose))

        /**
         * Reading this property can write. When the stored pre-order has no payment method and
         * PaymentUtil.selected is non-null, that selection is stored first and then returned.
         * Otherwise the stored value is returned unchanged.
         */
        val paymentMethod: PaymentMethod?
            get() {
                if (get().paymentMethodWithWalletModel?.paymentMethod == null) {
                    PaymentUtil.selected?.run { updatePaymentMethod(this) }
                }
                return get().paymentMethodWithWalletModel?.paymentMethod
            }

        /**
         * Replaces the whole wallet model; the second argument is always null, so any wallet data
         * stored before is dropped.
         */
        fun updatePaymentMethod(paymentMethod: PaymentMethod): PreOrder {
            return set(
                get().copy(
                    paymentMethodWithWalletModel = PaymentMethodWithWalletModel(paymentMethod, null)
                )
            )
        }

        fun updateOrderType(orderType: OrderTypeEnum) = set(get().copy(orderType = orderType))

        /**
         * Returns the stored id and clears it, so a second call returns null. When no id is
         * stored, it returns null without writing.
         */
        fun consumePreorderId() = synchronized(this) {
            get().preorderId?.also { set(get().copy(preorderId = null)) }
        }

        /**
         * Stores the category and returns the same value so callers can chain on it.
         */
        fun updateCategory(category: CategoryEnum): CategoryEnum = category.also {
            set(get().copy(category = category))
        }

        fun updateServiceArea(area: ServiceArea?): PreOrder {
            return set(get().copy(serviceArea = area))
        }

        fun updateCarNumber(carNumber: String) = set(get().copy(carNumber = carNumber))

        fun updateRentHour(rentHour: Int): PreOrder {
            return set(get().copy(rentHour = rentHour))
        }

        fun updatePacketType(value: String) = set(get().copy(packetType = value))

        /**
         * isSender chooses which contact is replaced. Unlike most updaters, this returns Unit
         * instead of the stored pre-order.
         */
        fun updateContact(isSender: Boolean, name: String, phone: String) {
            val contact = Contact(name, phone)
            if (isSender) {
                set(get().copy(sender = contact))
            } else {
                set(get().copy(recipient = contact))
            }
        }

        fun updatePromoCodeWithValidation(validation: PromotionCodeWithValidation?) = set(
            get().copy(promotionCodeWithValidation = validation)
        )

        fun updateServiceTypeIdEZPay(serviceTypeIdEZPay: Int) = set(get().copy(serviceTypeIdEZPay = serviceTypeIdEZPay))

        /**
         * Fixed-fare services give fare.fixed; others give fare.estimationMax. Missing values
         * become 0.
         */
        fun getCurrentEstimateFare() = with(get()) {
            (if (serviceTypeBundle?.isFixedFare == true) {
                serviceTypeBundle?.fare?.fixed
            } else {
                serviceTypeBundle?.fare?.estimationMax
            }).orZero()
        }
    }

    // Reads fields back in exactly the order writeToParcel wrote them. A presence flag of 0
    // becomes null with nothing further read for that field.
    class Creator : Parcelable.Creator<PreOrder> {
        override fun createFromParcel(parcel: Parcel): PreOrder =
            with(parcel) {
                // Named arguments are evaluated left to right, so their textual order is the
                // parcel read order. Reordering them shifts every later read.
                PreOrder(
                    pickupPlaceModel = readParcelable(PreOrder::class.java.classLoader),
                    isPickupHasSetOnMap = readInt() != 0,
                    dropOffPlaceModel = readParcelable(PreOrder::class.java.classLoader),
                    serviceTypeBundle = if (readInt() == 0) null else parcelableCreator<ServiceTypeBundle>().createFromParcel(this),
                    fleetOptions = if (readInt() == 0) null else arrayListOf<ServiceTypeBundle>().apply {
                        // The stored count is read first, and that many bundles are then read in
                        // sequence.
                        repeat(readInt()) {
                            add(parcelableCreator<ServiceTypeBundle>().createFromParcel(this@with))
                        }
                    },
                    paymentMethodWithWalletModel =
                    if (readInt() == 0) null else PaymentMethodWithWalletModel.CREATOR.createFromParcel(this),
                    tripPurpose = readString(),
                    noteToDriver = readString(),
                    packetType = readString(),
                    serviceArea = if (readInt() == 0) null else parcelableCreator<ServiceArea>().createFromParcel(this),
                    promotionCodeWithValidation =
                    if (readInt() == 0) null else parcelableCreator<PromotionCodeWithValidation>().createFromParcel(this),
                    flightNumber = readString(),
                    sender = if (readInt() == 0) null else Contact.CREATOR.createFromParcel(this),
                    recipient = if (readInt() == 0) null else Contact.CREATOR.createFromParcel(this),
                    locationDetailsSender = readString(),
                    locationDetailsRecipient = readString(),
                    isCCAvailable = if (readInt() == 0) null else (readInt() != 0),
                    orderId = if (readInt() == 0) null else readLong(),
                    isPickupSuggestion = if (readInt() == 0) null else (readInt() != 0),
                    category = if (readInt() == 0) null else CategoryEnum.valueOf(readString()!!),
                    isScheduled = readInt() != 0,
                    scheduledTime = if (readInt() == 0) null else TimeSchedule.CREATOR.createFromParcel(this),
                    orderType = if (readInt() == 0) null else OrderTypeEnum.valueOf(readString()!!),
                    carNumber = readString(),
                    rentHour = readInt(),
                    tollPackage = readDouble(),
                    timezone = readString(),
                    serviceTypeIdEZPay = readInt(),
                    preorderId = if (readInt() == 0) null else readLong()
                )
            }

        /**
         * Required by Parcelable.Creator; it returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<PreOrder?> {
            return arrayOfNulls(size)
        }
    }

}
