package com.zalnelin.bluebird.data.servicetype

import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.servicetype.ServiceTypeRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.toHTTPQuerySafe

/**
 * Each repository call forwards its arguments to serviceTypeService, adding the token read by
 * getToken.
 */
class ServiceTypeRepositoryImpl(@JvmField val serviceTypeService: ServiceTypeService) : ServiceTypeRepository {

    /**
     * The token is read again on every request rather than cached here.
     */
    suspend fun getToken() = UserUtil.getToken()

    /**
     * Ride requests go to the fleet list and also send note, promo code, remark and any pending
     * pre-order id; other categories send none of these four.
     */
    override suspend fun getServiceType(
        origin: String?,
        originName: String?,
        destination: String?,
        destinationName: String?,
        stop1: String?,
        stop2: String?,
        stop3: String?,
        stop4: String?,
        category: String?,
        date: String?,
        note: String?,
        promoCode: String?,
        remark: String?
    ) = if (category == CategoryEnum.RIDE.value) {
            // A pending pre-order id is taken once and sent along with the ride fleet request
            val preOrderId = PreOrder.consumePreorderId()
            
            // remark and the pre-order id are passed by position after named arguments, so they
            // must stay at those two places in getRideFleetList's parameter list. With no pending
            // pre-order the id is sent as null.
            serviceTypeService.getRideFleetList(
                token = getToken(),
                origin = origin,
                originName = originName,
                category = category,
                destination = destination.toHTTPQuerySafe(),
                destinationName = destinationName,
                stop1 = stop1,
                stop2 = stop2,
                stop3 = stop3,
                stop4 = stop4,
                date = date,
                note = note,
                promoHash = promoCode,
                remark, preOrderId?.toString()
            )
        } else {
            // Only destination goes through toHTTPQuerySafe; destinationName and the stops are
            // sent as given.
            serviceTypeService.getServiceType(
                token = getToken(),
                origin = origin,
                originName = originName,
                category = category.orEmpty(),
                destination = destination.toHTTPQuerySafe(),
                destinationName = destinationName,
                stop1 = stop1,
                stop2 = stop2,
                stop3 = stop3,
                stop4 = stop4,
                date = date
            )
        }

    /**
     * Unlike getServiceType, destination is passed here without toHTTPQuerySafe.
     */
    override suspend fun getGoldenBirdDetail(
        origin: String?,
        originName: String?,
        destination: String?,
        destinationName: String?,
        stop1: String?,
        stop2: String?,
        stop3: String?,
        stop4: String?,
        fleetHash: String?,
        date: String?,
        vehicleType: String?,
        promoCode: String?
    ) = serviceTypeService.getGoldenBirdDetail(
            token = getToken(),
            origin = origin,
            originName = originName,
            destination = destination,
            destinationName = destinationName,
            stop1 = stop1,
            stop2 = stop2,
            stop3 = stop3,
            stop4 = stop4,
            fleetHash = fleetHash,
            date = date,
            vehicleType = vehicleType,
            promoCode = promoCode
        )

    /**
     * amount is sent as the service's totalPayment parameter.
     */
    override suspend fun getHandlingFee(
        origin: String?,
        originName: String?,
        destination: String?,
        destinationName: String?,
        stop1: String?,
        stop2: String?,
        stop3: String?,
        stop4: String?,
        fleetHash: String?,
        date: String?,
        vehicleType: String?,
        amount: Double
    ) = serviceTypeService.getHandlingFee(
            token = getToken(),
            origin = origin,
            originName = originName,
            destination = destination,
            destinationName = destinationName,
            stop1 = stop1,
            stop2 = stop2,
            stop3 = stop3,
            stop4 = stop4,
            fleetHash = fleetHash,
            date = date,
            vehicleType = vehicleType,
            totalPayment = amount
        )

    override suspend fun getEta(
        lat: String?,
        lon: String?,
        bid: String?,
        providerType: String?
    ) = serviceTypeService.getEta(
            token = getToken(),
            lat = lat,
            lon = lon,
            bid = bid,
            providerType = providerType
        )
}
