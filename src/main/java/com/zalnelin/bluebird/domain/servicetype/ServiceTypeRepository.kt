/*
 * Declares four suspend calls that price and time a trip. getServiceType and getGoldenBirdDetail
 * both return a TabbedServiceTypeBundle; the other two return the handling fee for a picked
 * service and a list of per-service ETAs.
 */
package com.zalnelin.bluebird.domain.servicetype

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.servicetype.models.HandlingFee
import com.zalnelin.bluebird.data.servicetype.models.ServiceEta
import com.zalnelin.bluebird.data.servicetype.models.TabbedServiceTypeBundle
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * The fleets (service types) offered for a trip, their ETAs and fees. The use cases pass the
 * arguments by position in the order of ServiceTypeService's query parameters.
 */
interface ServiceTypeRepository {

    /**
     * All thirteen arguments are String?, so a swapped pair still compiles and only the gateway's
     * answer would show the mistake.
     */
    suspend fun getServiceType(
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
    ): NetworkResponse<RetrofitResponse<TabbedServiceTypeBundle>, GenericErrorResponse>

    /**
     * Takes pickup and drop-off first like getServiceType, then product, car, package, payment
     * type and service type id. It takes no trip id, scheduling or voucher.
     */
    suspend fun getGoldenBirdDetail(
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
    ): NetworkResponse<RetrofitResponse<TabbedServiceTypeBundle>, GenericErrorResponse>

    /**
     * selectedServicePrice is the only non-null argument, so the price of the picked service must
     * be known before the fee is asked for.
     */
    suspend fun getHandlingFee(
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
    ): NetworkResponse<RetrofitResponse<HandlingFee>, GenericErrorResponse>

    suspend fun getEta(
        pickupLocation: String?,
        dropOffLocation: String?,
        productType: String?,
        tripId: String?
    ): NetworkResponse<RetrofitResponse<List<ServiceEta>>, GenericErrorResponse>
}
