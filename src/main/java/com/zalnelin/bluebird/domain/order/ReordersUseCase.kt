/*
 * Rebuilds a bookable draft order from an earlier order. invoke loads the order detail, or uses
 * one passed in. For rent orders it stops early with a page request. Otherwise it resolves the
 * pickup and drop-off places through autosnap, looks up the service area, the matching service
 * type and the payment method, then stores the resulting PreOrder and passes it to the Action
 * callback for the order's category. Each return path after onReorderLoading(true) calls
 * onReorderLoading(false) before its single error or result callback.
 */
package com.zalnelin.bluebird.domain.order

import androidx.annotation.StringRes
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodUseCase
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import java.util.Date

/**
 * The collaborators are injected and only called, so this class keeps no state of its own between
 * invocations; the shared state lives in PreOrder and PromoListV2FleetUtil.
 */
class ReordersUseCase(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getTripUseCase: GetTripUseCase,
    private val getAreaUseCase: GetAreaUseCase,
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase,
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase
) {

    /**
     * Callbacks that receive the loading state, errors as string resource ids, and the rebuilt
     * order. The two onReorderRent overloads differ: one takes a rent page request and the other
     * takes a category and a PreOrder.
     */
    interface Action {

        fun onReorderLoading(isLoading: Boolean)

        fun onReorderDelivery(order: PreOrder)

        fun onReorderError(@StringRes messageId : Int)

        fun onReorderRide(order : PreOrder)

        fun onReorderRent(request : MRTHomePageRequest)

        fun onReorderRent(category : CategoryEnum, order: PreOrder)

    }

    /**
     * The coordinate is only used to build the rent page request. When detail is non-null, the
     * order detail fetch is skipped.
     */
    suspend operator fun invoke(
        coordinate : MPLCoordinate,
        pe : ProductEnum,
        preorderId : Long,
        detail : OrderDetail? = null,
        action : Action) {

        // Start Edit Order
        action.onReorderLoading(true)

        // Clearing Existing Preorder
        PreOrder.consumePreorderId()

        // GET ORDER DETAIL
        val orderDetail = detail?: getOrderDetail(pe, preorderId)

        // This is reached when no detail was passed and getOrderDetail returned null, whether from
        // a failed response or an empty body.
        if (orderDetail == null) {
            action.onReorderLoading(false)

            action.onReorderError(R.string.reorder_usecase_get_order_failed)

            return
        }

        // CHECK IF RENT, THEN GENERATE PAGE REQUEST
        if(orderDetail.category_2 == CategoryEnum.RENT) {
            action.onReorderLoading(false)

            action.onReorderRent(
                MRTHomePageRequest(deviceCoordinate = MRTCoordinate(coordinate),
                    orderId = preorderId.toString()))
            return
        }

        // GET ORDER PICKUP COORDINATE
        val pickupCoordinate = orderDetail.takePickupCoordinate()

        // Every non-rent order needs a pickup coordinate, because both the place snap and the
        // service area depend on it.
        if (pickupCoordinate == null) {
            action.onReorderLoading(false)

            action.onReorderError(R.string.reorder_usecase_pickup_not_found)

            return
        }

        // GET CURRENT TRIP
        val currentTrip = getTripUseCase()

        // GET ORDER PICKUP PLACE
        var pickupResponse = MPLAutoSnapFeature.getOrNull(
            MPLAutoSnapRequest(MPLAutoSnapProvider.GMO, MPLPlaceType.PICKUP, null,
                MPLCoordinate(pickupCoordinate.latitude, pickupCoordinate.longitude), true,
                currentTrip?.tripId))

        // pickupResponse is a var because it may be replaced with the order's own address text
        // further down.
        if (pickupResponse == null) {
            action.onReorderLoading(false)

            action.onReorderError(R.string.reorder_usecase_get_order_pickup_failed)

            return
        }

        // GET ORDER DROPOFF PLACE
        var dropOffResponse: MPLData? = null

        // The drop-off is optional. It is only snapped when the order has a drop-off coordinate,
        // and a failed snap just leaves it null here.
        val dropOffCoordinate = orderDetail.takeDropOffCoordinate()
        if(dropOffCoordinate != null) {
            dropOffResponse = MPLAutoSnapFeature.getOrNull(
                MPLAutoSnapRequest(MPLAutoSnapProvider.GMO, MPLPlaceType.DROP_OFF, null,
                    MPLCoordinate(dropOffCoordinate.latitude, dropOffCoordinate.longitude), true,
                    currentTrip?.tripId))
        }

        // Only delivery requires a resolved drop-off. Other categories continue with a null
        // drop-off.
        if (orderDetail.category_2 == CategoryEnum.DELIVERY && dropOffResponse == null) {
            action.onReorderLoading(false)

            action.onReorderError(R.string.reorder_usecase_get_order_dropoff_failed)

            return
        }

        // GET SERVICE AREA
        val area = getArea(pickupCoordinate)

        // The service area is looked up by the pickup coordinate, not by the device coordinate.
        if (area == null) {
            action.onReorderLoading(false)

            action.onReorderError(R.string.reorder_usecase_get_service_area_failed)

            return
        }

        // GET JOINED SERVICE TYPE
        val serviceTypeList = getJoinedServiceTypeUseCase(pickupCoordinate.toLatLng(),
            orderDetail.takeDropOffCoordinate()?.toLatLng(),
            orderDetail.pickupPlaceId?: pickupResponse.externalId,
            orderDetail.dropOffPlaceId ?: dropOffResponse?.externalId,
            orderDetail.category_2,
            null,
            addedServiceFee = if (SustainabilityFundState.state) "sustainability_fund" else null)

        // The chosen service type is the first entry whose id and carType equal the order's. For
        // RENT it must also match the rent hours, with a missing package hour counted as 0. For
        // example, rentHour 4 matches a package with hour 4, while an entry without a package only
        // matches rentHour 0.
        val serviceType = when(orderDetail.category_2) {
            CategoryEnum.RENT -> {
                serviceTypeList.serviceTypes.firstOrNull {
                    val service = it.serviceType
                    if (service == null) {
                        false
                    } else {
                        val serviceId = service.id
                        if (serviceId == null) {
                            false
                        }else {
                            serviceId == orderDetail.takeServiceId() &&
                                    it.carType == orderDetail.takeCarType() &&
                                    (orderDetail.rentHour == it.packageOption?.hour.orZero())
                        }
                    }
                }
            }
            else -> {
                serviceTypeList.serviceTypes.firstOrNull {
                    val service = it.serviceType
                    if (service == null) {
                        false
                    } else {
                        val serviceId = service.id
                        if (serviceId == null) {
                            false
                        }else {
                            serviceId == orderDetail.takeServiceId() && it.carType == orderDetail.takeCarType()
                        }
                    }
                }
            }
        }

        // Only RENT treats a missing match as an error. Other categories build the preorder with a
        // null service type.
        if(orderDetail.category_2 == CategoryEnum.RENT && serviceType == null) {
            action.onReorderLoading(false)

            action.onReorderError(R.string.reorder_usecase_get_service_failed)

            return
        }

        // GET PAYMENT METHOD
        val paymentResponse = getPaymentMethodUseCase(orderDetail.paymentMethod?: "",
            orderDetail.paymentIdentifier?: "", orderDetail.productType, orderDetail.serviceType,
            orderDetail.packageCode, Date(), orderDetail.voucherId)

        // If the payment lookup fails, cash orders fall back to a plain cash PaymentMethod. Any
        // other method becomes null.
        var paymentMethod =
            if (paymentResponse is NetworkResponse.Success) {
                paymentResponse.body.data
            } else {
                if(orderDetail.paymentMethod_2 == PaymentMethodEnum.CASH) PaymentMethod(type = PaymentMethodEnum.CASH.type) else null
            }

        // Without subplaces, name and address are taken from the order's own address text
        if (pickupResponse.takeSubplaces().isEmpty()) {
            val wholeName = orderDetail.takePickupAddress().orEmpty()
            val name = wholeName.split(",").firstOrNull().orEmpty()
            // For example, "Mall A, Street 1, City" gives the name "Mall A" and the address
            // "Street 1, City". Text without a comma becomes both the name and the address, and
            // empty text gives empty strings for both.
            val address = wholeName.replaceFirst("$name, ", "")
            // The order's own pickup coordinate wins, and the snapped coordinate is used only when
            // the order has none.
            pickupResponse = pickupResponse.withChangeAddress(name, address,
                orderDetail.takePickupCoordinate() ?: pickupResponse.takeCoordinate())
        }

        if (dropOffResponse != null && dropOffResponse.takeSubplaces().isEmpty()) {
            val wholeName = orderDetail.takeDropOffAddress().orEmpty()
            val name = wholeName.split(",").firstOrNull().orEmpty()
            val address = wholeName.replaceFirst("$name, ", "")

            // The drop-off gets the same name and address split, but it is applied with copy, so
            // only name, coordinate and address change.
            dropOffResponse = dropOffResponse.copy(name = name,
                coordinate = orderDetail.takeDropOffCoordinate() ?: dropOffResponse.takeCoordinate(),
                address = address)
        }

        // CONSTRUCT PREORDER DATA
        val preOrder = orderDetail.toPreOrderData(pickupResponse, dropOffResponse, area,
            serviceType, paymentMethod)

        // SET PREORDER AS ACTIVE
        PreOrder.delete()
        // The rebuilt order is always immediate, whatever type the earlier order had.
        preOrder.orderType = OrderTypeEnum.IMMEDIATE

        if(orderDetail.category_2 == CategoryEnum.RIDE) {
            // Only rides carry the earlier preorder id onto the new draft.
            preOrder.preorderId = preorderId
        }

        // The draft is stored before the callbacks run, so handlers that read PreOrder see this
        // order.
        PreOrder.set(preOrder)

        // STOP EDIT ORDER
        action.onReorderLoading(false)

        when (orderDetail.category_2) {
            CategoryEnum.RENT -> {
                // For rent, the full service type list and its hash are also stored, with a
                // missing hash stored as an empty string.
                PromoListV2FleetUtil.set(PromoListV2FleetHolder(serviceTypeList.serviceTypes, serviceTypeList.serviceTypesOriginal, serviceTypeList.hashing ?: ""))
                action.onReorderRent(orderDetail.category_2, preOrder)
            }

            CategoryEnum.DELIVERY -> {
                action.onReorderDelivery(preOrder)
            }

            CategoryEnum.RIDE -> {
                action.onReorderRide(preOrder)
            }

            else -> {
                // At this point the preorder has already been stored, but an error is still
                // reported for any category other than rent, delivery or ride.
                action.onReorderError(R.string.reorder_usecase_unknown_error)
            }
        }


    }

    /**
     * Any non-success NetworkResponse maps to null, and so does a successful response whose body
     * has no data.
     */
    suspend fun getOrderDetail(pe : ProductEnum, preorderId : Long) : OrderDetail? {
        val response = getOrderDetailUseCase(pe, preorderId)

        return if (response is NetworkResponse.Success) {
            response.body.data
        } else {
            null
        }
    }

    /**
     * The service area lookup follows the same pattern: null on any failure, otherwise the
     * response data, which may itself be null.
     */
    suspend fun getArea(coordinate : MPLCoordinate) : ServiceArea? {
        val response = getAreaUseCase(coordinate)

        return if (response is NetworkResponse.Success) {
            response.body.data
        } else {
            null
        }
    }

}
