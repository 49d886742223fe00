/*
 * Turns nullable trip and payment details from the domain layer into ServiceTypeService calls for
 * service-type lists, Golden Bird detail, handling fees and ETAs. Each repository method awaits
 * the user's token from getToken, maps nulls to empty strings and returns the service's result
 * without transforming it. getServiceType is the only method that picks between two endpoints,
 * based on category. It is also the only one that reads shared state outside the class: the
 * pending pre-order id held by PreOrder. Apart from the injected service, the class keeps no
 * state, so calls need no particular order.
 */
package com.zalnelin.bluebird.data.servicetype

import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.servicetype.ServiceTypeRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.toHTTPQuerySafe

class ServiceTypeRepositoryImpl(@JvmField val serviceTypeService: ServiceTypeService) : ServiceTypeRepository {

    /**
     * Every repository method awaits this call again before building its request, so a token
     * changed in UserUtil between calls is picked up and none is cached here. The function is
     * public and suspending, so it must be called from a coroutine. Its return type is inferred
     * from UserUtil.getToken.
     */
    suspend fun getToken() = UserUtil.getToken()

    /**
     * Ride requests go to the fleet list and also send the schedule, the voucher and any pending
     * pre-order id; other categories go to the merged list, which takes none of these four.
     * Null values are sent as empty strings, since every query key of the service is always sent.
     */
    override suspend fun getServiceType(
        pickupLocation: String?,
        dropOffLocation: String?,
        pickupTime: String?,
        paymentProvider: String?,
        paymentIdentifier: String?,
        tripId: String?,
        pickupPlaceId: String?,
        dropOffPlaceId: String?,
        category: String?,
        addedServiceFee: String?,
        scheduledDate: String?,
        scheduledTime: String?,
        voucherId: String?
    ) = if (category == CategoryEnum.RIDE.value) {
            // A pending pre-order id is taken once and sent along with the ride fleet request
            val preOrderId = PreOrder.consumePreorderId()
            
            // With no pending pre-order the id is sent as an empty string.
            serviceTypeService.getRideFleetList(
                token = getToken(),
                pickupLocation = pickupLocation.orEmpty(),
                dropOffLocation = dropOffLocation.toHTTPQuerySafe().orEmpty(),
                category = category,
                pickupTime = pickupTime.orEmpty(),
                paymentProvider = paymentProvider.orEmpty(),
                paymentIdentifier = paymentIdentifier.orEmpty(),
                tripId = tripId.orEmpty(),
                pickupPlaceId = pickupPlaceId.orEmpty(),
                dropOffPlaceId = dropOffPlaceId.orEmpty(),
                addedServiceFee = addedServiceFee.orEmpty(),
                scheduledDate = scheduledDate.orEmpty(),
                scheduledTime = scheduledTime.orEmpty(),
                voucherId = voucherId.orEmpty(),
                orderId = preOrderId?.toString().orEmpty()
            )
        } else {
            // Only dropOffLocation goes through toHTTPQuerySafe; the other values are
            // sent as given.
            serviceTypeService.getServiceType(
                token = getToken(),
                pickupLocation = pickupLocation.orEmpty(),
                dropOffLocation = dropOffLocation.toHTTPQuerySafe().orEmpty(),
                category = category.orEmpty(),
                pickupTime = pickupTime.orEmpty(),
                paymentProvider = paymentProvider.orEmpty(),
                paymentIdentifier = paymentIdentifier.orEmpty(),
                tripId = tripId.orEmpty(),
                pickupPlaceId = pickupPlaceId.orEmpty(),
                dropOffPlaceId = dropOffPlaceId.orEmpty(),
                addedServiceFee = addedServiceFee.orEmpty()
            )
        }

    /**
     * Unlike getServiceType, dropOffLocation is passed here without toHTTPQuerySafe.
     */
    override suspend fun getGoldenBirdDetail(
        pickupLocation: String?,
        dropOffLocation: String?,
        productType: String?,
        carType: String?,
        packageCode: String?,
        paymentType: String?,
        serviceTypeId: String?,
        pickupTime: String?,
        paymentProvider: String?,
        paymentIdentifier: String?,
        pickupPlaceId: String?,
        dropOffPlaceId: String?
    ) = serviceTypeService.getGoldenBirdDetail(
            token = getToken(),
            pickupLocation = pickupLocation.orEmpty(),
            dropOffLocation = dropOffLocation.orEmpty(),
            productType = productType.orEmpty(),
            carType = carType.orEmpty(),
            packageCode = packageCode.orEmpty(),
            paymentType = paymentType.orEmpty(),
            serviceTypeId = serviceTypeId.orEmpty(),
            pickupTime = pickupTime.orEmpty(),
            paymentProvider = paymentProvider.orEmpty(),
            paymentIdentifier = paymentIdentifier.orEmpty(),
            pickupPlaceId = pickupPlaceId.orEmpty(),
            dropOffPlaceId = dropOffPlaceId.orEmpty()
        )

    /**
     * The fare the fee is quoted for is sent as the service's selectedServicePrice parameter.
     */
    override suspend fun getHandlingFee(
        pickupLocation: String?,
        dropOffLocation: String?,
        category: String?,
        productType: String?,
        pickupTime: String?,
        paymentProvider: String?,
        paymentIdentifier: String?,
        tripId: String?,
        pickupPlaceId: String?,
        dropOffPlaceId: String?,
        serviceTypeId: String?,
        selectedServicePrice: Double
    ) = serviceTypeService.getHandlingFee(
            token = getToken(),
            pickupLocation = pickupLocation.orEmpty(),
            dropOffLocation = dropOffLocation.orEmpty(),
            category = category.orEmpty(),
            productType = productType.orEmpty(),
            pickupTime = pickupTime.orEmpty(),
            paymentProvider = paymentProvider.orEmpty(),
            paymentIdentifier = paymentIdentifier.orEmpty(),
            tripId = tripId.orEmpty(),
            pickupPlaceId = pickupPlaceId.orEmpty(),
            dropOffPlaceId = dropOffPlaceId.orEmpty(),
            serviceTypeId = serviceTypeId.orEmpty(),
            selectedServicePrice = selectedServicePrice
        )

    /**
     * This is the smallest request in the class: the token plus four values. As in
     * getGoldenBirdDetail and getHandlingFee, dropOffLocation is sent without toHTTPQuerySafe. For
     * example, with productType "X" and tripId null, the service receives "X" and "" for those two
     * keys.
     */
    override suspend fun getEta(
        pickupLocation: String?,
        dropOffLocation: String?,
        productType: String?,
        tripId: String?
    ) = serviceTypeService.getEta(
            token = getToken(),
            pickupLocation = pickupLocation.orEmpty(),
            dropOffLocation = dropOffLocation.orEmpty(),
            productType = productType.orEmpty(),
            tripId = tripId.orEmpty()
        )
}
