/*
 * Builds one list of subscriptions and promos for a promo page by running two lookups in sequence
 * and merging their results. The first lookup fetches the promo list. The second converts the
 * service type bundles and payment methods into subscription prevalidation requests. Both lookups
 * fill four lists held on the instance. Those lists are cleared at the start of every call and
 * read only by the final merge. A lookup that does not succeed adds nothing, so the page still
 * comes back with whatever the other lookup produced, possibly empty.
 */
package com.zalnelin.bluebird.domain.promo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationMinimumFareRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationPaymentMethodRequest
import com.zalnelin.bluebird.domain.promo.mapper.toPromoList
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionPrevalidationUseCase
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.utils.extension.orZero

class GetJoinedPromoListV2PageUseCase(
    private val getSubscriptionPrevalidationUseCase: GetSubscriptionPrevalidationUseCase,
    private val getPromoListV2UseCase: GetPromoListV2UseCase
) {

    /**
     * The four lists are shared by every method below. Each call rebuilds them from scratch, and
     * createResponse copies them in a fixed order.
     */
    private var promosValid: MutableList<PromoV2> = arrayListOf()
    private var promosInvalid: MutableList<PromoV2> = arrayListOf()
    private var subsValid: MutableList<PromoV2> = arrayListOf()
    private var subsInvalid: MutableList<PromoV2> = arrayListOf()

    /**
     * Passes every argument unchanged to transformResult, which holds the actual sequence.
     */
    suspend operator fun invoke(
        sessionToken: String?,
        userType: String?,
        businessUnit: String?,
        promoTypes: List<Int>?,
        source: String?,
        service: String?,
        pickupLocationId: String?,
        size: Int,
        itemId: String?,
        channel: String?,
        paymentProductTypeId: Long,
        carClassId: Double?,
        productType: Double?,
        lat: Double,
        lon: Double,
        vucherCouponParam: String?,
        totalDistance: Double,
        serviceTypeBundles: List<ServiceTypeBundle>?,
        paymentMethods: List<PaymentMethod>,
        version: String?
    ): List<PromoV2> {
        return transformResult(
            sessionToken,
            userType,
            businessUnit,
            promoTypes,
            source,
            service,
            pickupLocationId,
            size,
            itemId,
            channel,
            paymentProductTypeId,
            carClassId,
            productType,
            lat,
            lon,
            vucherCouponParam,
            totalDistance,
            serviceTypeBundles,
            paymentMethods,
            version
        )
    }

    private suspend fun transformResult(
        sessionToken: String?,
        userType: String?,
        businessUnit: String?,
        promoTypes: List<Int>?,
        source: String?,
        service: String?,
        pickupLocationId: String?,
        size: Int,
        itemId: String?,
        channel: String?,
        paymentProductTypeId: Long,
        carClassId: Double?,
        productType: Double?,
        lat: Double,
        lon: Double,
        vucherCouponParam: String?,
        totalDistance: Double,
        serviceTypeBundles: List<ServiceTypeBundle>?,
        paymentMethods: List<PaymentMethod>,
        version: String?,
    ): List<PromoV2> {

        // Clearing first keeps items from an earlier call on this instance out of the new result.
        subsValid.clear()
        promosValid.clear()
        subsInvalid.clear()
        promosInvalid.clear()

        // Promos are fetched before subscriptions. The order only affects timing, because
        // createResponse decides the output order.
        getPromoList(paymentMethods, serviceTypeBundles, size)

        // A null bundle list becomes empty here, so the prevalidation request then carries no
        // minimum fares.
        getSubscriptionPrevalidation(
            sessionToken,
            userType,
            businessUnit,
            promoTypes,
            source,
            service,
            pickupLocationId,
            size,
            itemId,
            channel,
            paymentProductTypeId,
            carClassId,
            productType,
            lat,
            lon,
            vucherCouponParam,
            totalDistance,
            serviceTypeBundles.orEmpty(),
            paymentMethods,
            version
        )

        return createResponse()
    }

    private suspend fun getPromoList(
        paymentMethods: List<PaymentMethod>,
        serviceTypeBundles: List<ServiceTypeBundle>?,
        size: Int,
    ) {
        val promoListResponse = getPromoListV2UseCase(
            paymentMethods,
            serviceTypeBundles,
            size
        )
        // Any non-Success response leaves both promo lists empty. A null data body also reaches
        // toPromoList as null.
        if(promoListResponse is NetworkResponse.Success) {
            val result = promoListResponse.body.data

            // Valid promos are mapped with true as the first argument, and invalid ones with
            // false.
            promosValid.addAll(result?.promoValid.toPromoList(false, null))
            promosInvalid.addAll(result?.promoInvalid.toPromoList(true, null))
        }
    }

    private suspend fun getSubscriptionPrevalidation(
        sessionToken: String?,
        userType: String?,
        businessUnit: String?,
        promoTypes: List<Int>?,
        source: String?,
        service: String?,
        pickupLocationId: String?,
        size: Int,
        itemId: String?,
        channel: String?,
        paymentProductTypeId: Long,
        carClassId: Double?,
        productType: Double?,
        lat: Double,
        lon: Double,
        vucherCouponParam: String?,
        totalDistance: Double,
        serviceTypeBundles: List<ServiceTypeBundle>,
        paymentMethods: List<PaymentMethod>,
        version: String?,
    ) {
        // Each bundle gives one minimum fare. A fixed-fare bundle uses fare.fixed, and any other
        // bundle uses fare.estimationMin, with a missing value becoming 0. For example, a
        // fixed-fare bundle with fixed 50000 yields minimumEstimation 50000, while a bundle with
        // no fare yields 0.
        val minimumFares = arrayListOf<SubscriptionPrevalidationMinimumFareRequest>()
        serviceTypeBundles.forEach {
            val minFare = if (it.isFixedFare) {
                it.fare?.fixed.orZero()
            } else {
                it.fare?.estimationMin.orZero()
            }
            minimumFares.add(
                SubscriptionPrevalidationMinimumFareRequest(
                    minimumEstimation = minFare,
                    serviceType = it.carType.orEmpty(),
                    serviceTypeId = it.serviceType?.id.orZero()
                )
            )
        }

        // Each payment method maps identifier to epaymentToken and type to name, with nulls
        // replaced through orEmpty.
        val convertedPaymentMethods = arrayListOf<SubscriptionPrevalidationPaymentMethodRequest>()
        paymentMethods.forEach {
            convertedPaymentMethods.add(
                SubscriptionPrevalidationPaymentMethodRequest(
                    epaymentToken = it.identifier.orEmpty(),
                    name = it.type.orEmpty()
                )
            )
        }
        // Null carClassId and productType are sent as zero, because this call takes them as
        // non-null values.
        val result = getSubscriptionPrevalidationUseCase(
            sessionToken,
            userType,
            businessUnit,
            promoTypes,
            source,
            service,
            pickupLocationId,
            size,
            itemId,
            channel,
            paymentProductTypeId,
            carClassId.orZero(),
            productType.orZero(),
            lat,
            lon,
            vucherCouponParam,
            totalDistance,
            minimumFares,
            convertedPaymentMethods,
            version
        )

        // Results other than Success add no subscriptions.
        if (result is GetSubscriptionPrevalidationUseCase.Result.Success) {
            val subscriptions = result.data

            // Only ACTIVE and ACTIVE_IN_PROGRESS subscriptions are kept, and any other status is
            // dropped entirely.
            val subscriptionsAll = subscriptions.filter {
                it.status in setOf(
                    SubscriptionStatus.ACTIVE,
                    SubscriptionStatus.ACTIVE_IN_PROGRESS
                )
            }

            // Enabled active subscriptions become valid entries, and disabled active ones become
            // invalid entries. For example, an enabled ACTIVE one is valid, and a disabled
            // ACTIVE_IN_PROGRESS one is invalid.
            subsValid.addAll(subscriptionsAll.filter { it.isDisable.not() }.mapToPromoV2List())
            subsInvalid.addAll(subscriptions.filter {
                it.isDisable && it.status in setOf(
                    SubscriptionStatus.ACTIVE,
                    SubscriptionStatus.ACTIVE_IN_PROGRESS
                )
            }.mapToPromoV2List())
        }
    }

    /**
     * A null receiver yields an empty list instead of failing.
     */
    private fun List<MySubscription>?.mapToPromoV2List(): List<PromoV2> =
        this?.map { it.toPromoV2() } ?: emptyList()

    /**
     * The output order puts valid entries before invalid ones, with subscriptions ahead of promos
     * in each group. Building a new list means callers never hold the instance's working lists.
     */
    private fun createResponse(): List<PromoV2> {
        return arrayListOf<PromoV2>().apply {
            addAll(subsValid)
            addAll(promosValid)
            addAll(subsInvalid)
            addAll(promosInvalid)
        }
    }
}
