package com.zalnelin.bluebird.domain.servicetype

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.servicetype.models.HandlingFee
import com.zalnelin.bluebird.data.servicetype.models.ServiceEta
import com.zalnelin.bluebird.data.servicetype.models.TabbedServiceTypeBundle
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * The fleets (service types) offered for a trip, their ETAs and fees.
 */
interface ServiceTypeRepository {

    suspend fun getServiceType(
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
    ): NetworkResponse<RetrofitResponse<TabbedServiceTypeBundle>, GenericErrorResponse>

    suspend fun getGoldenBirdDetail(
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
    ): NetworkResponse<RetrofitResponse<TabbedServiceTypeBundle>, GenericErrorResponse>

    suspend fun getHandlingFee(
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
    ): NetworkResponse<RetrofitResponse<HandlingFee>, GenericErrorResponse>

    suspend fun getEta(
        lat: String?,
        lon: String?,
        bid: String?,
        providerType: String?
    ): NetworkResponse<RetrofitResponse<List<ServiceEta>>, GenericErrorResponse>
}
