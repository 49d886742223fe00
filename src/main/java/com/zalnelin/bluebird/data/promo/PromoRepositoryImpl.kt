/*
 * Implements the promo repository from two sources: CleverTap data on the device (inbox messages
 * and native display units, filtered here into promo, ads, exploration and cross-sell lists) and
 * PromoService network calls. Each network call reads the session token from UserUtil when it is
 * made. The pre-validation and auto-apply builders also read the shared PreOrder state, the
 * signed-in user and the payment methods when they are called. Both builders send pickup time as
 * whole seconds and rename easy-ride bookings to "easy_ride". Display-unit readers return an empty
 * list when CleverTap gives no instance or no units.
 */
package com.zalnelin.bluebird.data.promo

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.InboxModel
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.request.AutoApplyRequest
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.promo.request.PromoExplorationRequest
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import com.zalnelin.bluebird.data.promo.request.PromoPreValidationMinimumFare
import com.zalnelin.bluebird.data.promo.request.PromoPreValidationRequest
import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest
import com.zalnelin.bluebird.data.promo.request.PromotionDiscountRequest
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.promo.PromoRepository
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orValue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toInboxModelList
import com.zalnelin.bluebird.utils.extension.toDisplayUnit
import com.zalnelin.bluebird.utils.extension.setMarkAsRead

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import com.zalnelin.bluebird.data.promo.response.AutoApplyResponse
import com.zalnelin.bluebird.data.promo.response.GetLocationResponse
import com.zalnelin.bluebird.data.promo.response.PromoExplorationDetailResponse
import com.zalnelin.bluebird.data.promo.response.PromoExplorationResponse
import com.zalnelin.bluebird.data.promo.response.PromoFilterResponse
import com.zalnelin.bluebird.data.promo.response.PromoListPreValidationResponse
import com.zalnelin.bluebird.data.promo.response.PromoLocationResponse
import com.zalnelin.bluebird.data.promo.response.PromotionCodeResponse
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountResponse
import com.zalnelin.bluebird.data.promo.response.RideAutoApplyResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Holds only the Context, used for the CleverTap instance and the app language, and the
 * PromoService. Results depend on PreOrder and UserUtil as they stand at each call, so callers
 * must fill the pre-order before asking for pre-validation or auto-apply.
 */
class PromoRepositoryImpl(
        private val context: Context,
        private val promoService: PromoService
) : PromoRepository {

    /**
     * Resolved on first access and then reused. It is nullable, so every reader goes through safe
     * calls and falls back to an empty result when CleverTap has no default instance.
     */
    val cleverTapAPIInstance: CleverTapAPI? by lazy {
        CleverTapAPI.getDefaultInstance(context)
    }

    /**
     * A missing instance or a null message list gives an empty list rather than null.
     */
    override suspend fun getInbox(): List<InboxModel> =
            cleverTapAPIInstance?.allInboxMessages?.toInboxModelList() ?: emptyList()

    /**
     * Returns only units whose category is exactly "promo". The null check reads allDisplayUnits,
     * and the filter reads it again; the elvis at the end covers the second read coming back null.
     */
    override suspend fun getInboxNativeDisplay(): List<NativeDisplayUnit> {
        if (cleverTapAPIInstance?.allDisplayUnits == null)
            return arrayListOf<NativeDisplayUnit>()

        return cleverTapAPIInstance?.allDisplayUnits
            ?.toDisplayUnit()
            ?.filter { it.category == "promo" }
            ?: listOf<NativeDisplayUnit>()
    }

    /**
     * The extension receives the possibly null instance. A null id is passed on as an empty
     * string.
     */
    override suspend fun markAsRead(notificationId: String?): Boolean = cleverTapAPIInstance.setMarkAsRead(notificationId.orEmpty())

    /**
     * Plain pass-through. Only the token is added, read at call time, so a logged-out user sends
     * whatever UserUtil returns then.
     */
    override suspend fun validatePromoDiscount(request: PromotionDiscountRequest): NetworkResponse<PromotionDiscountResponse, GenericErrorResponse>
            = promoService.validatePromotionDiscount(token = UserUtil.getToken(), promotionDiscountRequest = request)

    override suspend fun getRideAutoApply(request: RideAutoApplyRequest?): NetworkResponse<RetrofitResponse<List<RideAutoApplyResponse>>, GenericErrorResponse>
            = promoService.getRideAutoApply(UserUtil.getToken(), request)

    override suspend fun validatePromoCode(request: PromotionCodeRequest): NetworkResponse<PromotionCodeResponse<Any>, GenericErrorResponse>
            = promoService.validatePromotionCode(UserUtil.getToken(), request)

    /**
     * Same shape as getInboxNativeDisplay, but keeps category "ads_on".
     */
    override suspend fun getAdsOnList(): List<NativeDisplayUnit> {
        if (cleverTapAPIInstance?.allDisplayUnits == null)
            return arrayListOf<NativeDisplayUnit>()

        return cleverTapAPIInstance?.allDisplayUnits
            ?.toDisplayUnit()
            ?.filter { it.category == "ads_on" }
            ?: listOf<NativeDisplayUnit>()
    }

    /**
     * Null filters are sent as empty strings, since the service sends every query key.
     */
    override suspend fun getPromoLocation(promoCode: String?,
                                          serviceType: String?,
                                          serviceTypeId: String?,
                                          bookingType: String?
    ): NetworkResponse<PromoLocationResponse, GenericErrorResponse>
            = promoService.getPromoLocation(
            token = UserUtil.getToken(),
            promoCode = promoCode,
            serviceType = serviceType.orEmpty(),
            serviceTypeId = serviceTypeId.orEmpty(),
            bookingType = bookingType.orEmpty()
    )

    /**
     * A missing user sends an empty userId rather than failing.
     */
    override suspend fun getPromoExploration(request: PromoExplorationRequest,
                                             language: String
    ): NetworkResponse<RetrofitResponse<List<PromoExplorationResponse>>, GenericErrorResponse>
            = promoService.getPromoExploration(
            token = UserUtil.getToken(),
            userId = UserUtil.getUser()?.userId ?: "",
            language = language,
            body = request
    )

    /**
     * Example: a unit with promo code "X" and no subscription id is kept. A unit with "X" and a
     * subscription id, or with a blank code, is dropped.
     */
    override suspend fun getPromoExplorationIds(): List<NativeDisplayUnit> {
        if (cleverTapAPIInstance?.allDisplayUnits == null)
            return arrayListOf<NativeDisplayUnit>()

        // Only units carrying a promo code that are not tied to a subscription
        return cleverTapAPIInstance?.allDisplayUnits
            ?.toDisplayUnit()
            ?.filter { !it.promoCode.isNullOrBlank() && it.subscriptionId.isNullOrEmpty() }
            ?: listOf<NativeDisplayUnit>()
    }

    override suspend fun getPromoListPreValidation(
        paymentMethods: List<PaymentMethod>,
        minFares: List<ServiceTypeBundle>?,
        subscribeId: Int,
        excludePromoCodes: List<String>?
    ): NetworkResponse<RetrofitResponse<PromoListPreValidationResponse>, GenericErrorResponse> {
        // Reads the shared pre-order once; every derived field below comes from this snapshot.
        val preOrder = PreOrder.get()
        val userId = UserUtil.getUser()?.userId ?: ""
        val phoneNumber = UserUtil.getUser()?.phone ?: ""
        val email = UserUtil.getUser()?.email ?: ""
        // Example: an easy-ride booking with subscribeId 5 takes its car type from
        // CarTypeEnum.getProductByServiceId(5). Any other booking, or subscribeId 0, uses the
        // pre-order bundle's carType, or "" if there is no bundle. serviceTypeId is still sent as
        // subscribeId in both cases.
        val minPriceBundleId = run {
            if (preOrder.takeBookingType() == OrderTypeEnum.EASYRIDE.value && subscribeId != 0)
                CarTypeEnum.getProductByServiceId(subscribeId).carType
            else
                preOrder.serviceTypeBundle?.carType ?: ""
        }
        // Missing places leave these null, and they are later sent as 0.0 coordinates.
        val dropOffLocation = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val pickupLocationLatLng = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
        // Only easy ride is renamed. Other booking types are sent exactly as takeBookingType
        // returns them.
        val orderType = if (preOrder.takeBookingType() == OrderTypeEnum.EASYRIDE.value) {
            "easy_ride"
        } else
            preOrder.takeBookingType()

        // The scheduled date is used only when a time is set and the isScheduled flag is on.
        // Otherwise the current time applies.
        val scheduledDate = if (preOrder.scheduledTime != null && preOrder.isScheduled)
            preOrder.scheduledTime?.date
        else
            null

        val preValidationCalendar = Calendar.getInstance().apply {
            time = scheduledDate ?: Date()
        }

        // Treats the millisecond value as microseconds and converts it to milliseconds, which
        // divides by 1000. Example: 5,000,123 becomes 5,000, so the request carries whole seconds.
        val orderTime = TimeUnit.MILLISECONDS.convert(preValidationCalendar.timeInMillis, TimeUnit.MICROSECONDS)
        // Each payment method maps its type to name and its identifier to the e-payment token,
        // keeping order and duplicates.
        val paymentMethodsResponse = paymentMethods.map {
            PromoPaymentMethod(
                name = it.type,
                ePaymentToken = it.identifier
            )
        }

        // A null minFares list becomes an empty list. A fixed-fare bundle reports fare.fixed and
        // any other bundle reports fare.estimationMin; when that field is missing, orValue
        // supplies minFare, and minFare is zero when null.
        val minFarePreValidationResponse = minFares.orEmpty().map {
            PromoPreValidationMinimumFare(
                minimumEstimation = if (it.isFixedFare)
                    it.fare?.fixed.orValue(it.minFare.orZero())
                else
                    it.fare?.estimationMin.orValue(it.minFare.orZero()),
                serviceTypeId = it.serviceType?.id.orZero(),
                serviceType = it.carType ?: "",
                rentHour = it.packageOption?.hour
            )
        }
        // The promotionCode field carries the code already applied to the pre-order, or "" when
        // none is applied. Codes to exclude go separately in promotionCodes.
        val promoClaimedPreOrder = preOrder.promotionCodeWithValidation?.promoUsed
        val itemList = promoClaimedPreOrder?.code ?: ""

        val authToken = UserUtil.getToken()

        // isRent and isEzpay come from the pre-order category, so at most one of them is true. The
        // language is the app language, with "en" passed to LocaleHelper.
        return promoService.getPreValidationPromo(
            token = authToken,
            promoPreValidationRequest = PromoPreValidationRequest(
                promotionCode = itemList,
                userId = userId,
                phoneNumber = phoneNumber,
                email = email,
                serviceType = minPriceBundleId,
                serviceTypeId = subscribeId,
                pickupTime = orderTime,
                minimumFares = minFarePreValidationResponse,
                destinationLatitude = dropOffLocation?.latitude.orZero(),
                destinationLongitude = dropOffLocation?.longitude.orZero(),
                pickupLatitude = pickupLocationLatLng?.latitude.orZero(),
                pickupLongitude = pickupLocationLatLng?.longitude.orZero(),
                bookingType = orderType,
                paymentMethods = paymentMethodsResponse,
                language = LocaleHelper.retrieveAppLanguage(context, "en"),
                promotionCodes = excludePromoCodes,
                rentHour = preOrder.rentHour,
                isRent = preOrder.category == CategoryEnum.RENT,
                isEzpay = preOrder.category == CategoryEnum.EZPAY
            )
        )
    }

    /**
     * A null language is sent as "". The promo code is passed through unchanged, null included.
     */
    override suspend fun getPromoDetail(promoCode: String?,
                                        language: String?,
                                        request: PromoExplorationDetailRequest
    ): NetworkResponse<RetrofitResponse<PromoExplorationDetailResponse>, GenericErrorResponse> = promoService.getPromoDetail(
            token = UserUtil.getToken(),
            promoCode = promoCode,
            language = language.orEmpty(),
            body = request
    )

    override suspend fun getFilterPartners(): NetworkResponse<RetrofitResponse<List<PromoFilterResponse>>, GenericErrorResponse> = promoService.getFilterPartners(UserUtil.getToken())

    /**
     * Unlike pre-validation, this takes the payment method from PreOrder.paymentMethod and its
     * minimum fare from the pre-order bundle alone.
     */
    override suspend fun getAutoApply(
            promoClaimed: MutableList<PaymentMethod>?,
            subscribeId: Int?,
            priceId: Int?
    ): NetworkResponse<RetrofitResponse<AutoApplyResponse>, GenericErrorResponse> {
        val preOrder = PreOrder.get()
        val userId = UserUtil.getUser()?.userId ?: ""
        val phoneNumber = UserUtil.getUser()?.phone ?: ""
        val email = UserUtil.getUser()?.email ?: ""
        // True only for easy ride with a non-null, non-zero priceId. Example: priceId 5 gives the
        // car type from getProductByServiceId(5) and serviceTypeId 5. With priceId null, both come
        // from the pre-order bundle, defaulting to "" and 0.
        val isPriceId = preOrder.takeBookingType() == OrderTypeEnum.EASYRIDE.value && priceId.orZero() != 0
        val carType = if (isPriceId)
            CarTypeEnum.getProductByServiceId(priceId).carType
        else
            preOrder.serviceTypeBundle?.carType ?: ""

        val priceBundlesId = if (isPriceId)
            priceId.orZero()
        else
            preOrder.serviceTypeBundle?.serviceType?.id.orZero()

        val dropOffLocation = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val pickupLocationLatLng = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
        val requestOrderType = if (preOrder.takeBookingType() == OrderTypeEnum.EASYRIDE.value) {
            "easy_ride"
        } else
            preOrder.takeBookingType()

        // There is no minFare fallback here. A missing bundle or fare field sends 0.
        val minimumFare = if (preOrder.serviceTypeBundle?.isFixedFare.orFalse())
            preOrder.serviceTypeBundle?.fare?.fixed.orZero()
        else
            preOrder.serviceTypeBundle?.fare?.estimationMin.orZero()

        // Read from PreOrder itself, not from the preOrder snapshot. With no method selected, the
        // type becomes "" and the token null.
        val paymentMethod = PreOrder.paymentMethod
        val paymentMethodsResponse = PromoPaymentMethod(
            name = paymentMethod?.type ?: "",
            ePaymentToken = paymentMethod?.takeIdentifier()
        )

        val scheduledDate = if (preOrder.scheduledTime != null && preOrder.isScheduled)
            preOrder.scheduledTime?.date
        else
            null

        // Null when nothing is scheduled. It uses the same divide-by-1000 conversion as
        // pre-validation, giving seconds.
        val preValidationCalendar = scheduledDate?.let {
            TimeUnit.MILLISECONDS.convert(Calendar.getInstance().apply {
                time = it
            }.timeInMillis, TimeUnit.MICROSECONDS)
        }
        // Calendar.getInstance() already starts at the present moment, so nowMilis is the current
        // epoch milliseconds.
        val now = Calendar.getInstance().apply { time.time = System.currentTimeMillis() }
        val nowMilis = now.timeInMillis

        // A scheduled pickup wins. Otherwise the current time is sent, also as seconds, and is
        // later narrowed to Int for the request.
        val orderTime = preValidationCalendar ?: TimeUnit.MILLISECONDS.convert(nowMilis, TimeUnit.MICROSECONDS)

        // Entries with a blank type or identifier are dropped, so the request never holds a
        // half-filled payment method. The elvis defaults only satisfy nullability, since both
        // values are already known to be non-blank. A null list sends an empty list.
        val safePromoClaimed = mutableListOf<AutoApplyRequest.PaymentMethods>()
        promoClaimed?.forEach {
            if (!it.type.isNullOrBlank() && !it.identifier.isNullOrBlank()) {
                safePromoClaimed.add(AutoApplyRequest.PaymentMethods(
                    it.type ?: "",
                    it.identifier ?: ""
                ))
            }
        }

        // The user's identifier, phone and email default to "" when no user is signed in.
        val autoApplyRequest = AutoApplyRequest(
            identifier = userId,
            paymentType = paymentMethodsResponse.name,
            epaymentToken = paymentMethodsResponse.ePaymentToken,
            serviceType = carType,
            pickupTime = orderTime.toInt(),
            pickupLatitude = pickupLocationLatLng?.latitude.orZero(),
            pickupLongitude = pickupLocationLatLng?.longitude.orZero(),
            dropOffLatitude = dropOffLocation?.latitude.orZero(),
            dropOffLongitude = dropOffLocation?.longitude.orZero(),
            bookingType = requestOrderType,
            phoneNumber = phoneNumber,
            email = email,
            serviceTypeId = priceBundlesId,
            minimumFare = minimumFare,
            paymentMethods = safePromoClaimed
        )

        return promoService.getAutoApply(UserUtil.getToken(), autoApplyRequest)
    }

    /**
     * Keeps any unit with at least one non-blank banner image in either language field, whatever
     * its category.
     */
    override suspend fun getCrossSellFleetListBanner(): List<NativeDisplayUnit> {
        if (cleverTapAPIInstance?.allDisplayUnits == null)
            return arrayListOf<NativeDisplayUnit>()

        return cleverTapAPIInstance?.allDisplayUnits
            ?.toDisplayUnit()
            ?.filter {
                !it.bannerImageEn.isNullOrBlank()
                        || !it.bannerImageId.isNullOrBlank()
            } ?: listOf<NativeDisplayUnit>()
    }

    /**
     * Keeps units whose crossSellDescription is non-empty, whatever their category.
     */
    override suspend fun getCrossSellBanner(): List<NativeDisplayUnit> {
        if (cleverTapAPIInstance?.allDisplayUnits == null)
            return arrayListOf<NativeDisplayUnit>()

        return cleverTapAPIInstance?.allDisplayUnits
            ?.toDisplayUnit()
            ?.filter { it.crossSellDescription.isNotEmpty() }
            ?: listOf<NativeDisplayUnit>()
    }

    /**
     * Null id or type is sent as "" so the service always gets both values.
     */
    override suspend fun getLocation(id: String?, type: String?): NetworkResponse<RetrofitResponse<GetLocationResponse>, GenericErrorResponse> = promoService.getLocation(UserUtil.getToken(), id.orEmpty(), type.orEmpty())

}
