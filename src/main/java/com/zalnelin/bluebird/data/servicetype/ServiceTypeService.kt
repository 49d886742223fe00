/*
 * Declares the Retrofit endpoints for ride options on a route: arrival estimates, two fleet or
 * service-type list lookups, a handling fee for a chosen service, and a detail lookup keyed by car
 * type and package code. Every call is a suspend GET that sends the caller's token in the Token
 * header and passes route, payment and trip values as query strings. Results arrive as
 * NetworkResponse, so callers branch on a success holding a RetrofitResponse or an error holding a
 * GenericErrorResponse instead of catching HTTP failures. That only works if Retrofit builds this
 * interface with that library's call adapter registered.
 */
package com.zalnelin.bluebird.data.servicetype

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.servicetype.models.HandlingFee
import com.zalnelin.bluebird.data.servicetype.models.ServiceEta
import com.zalnelin.bluebird.data.servicetype.models.TabbedServiceTypeBundle
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface ServiceTypeService {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's own path. Every
     * parameter is a non-null String, so each one is always sent, and an empty string still
     * produces an empty parameter.
     */
    @GET ("v6/eta_info")
    suspend fun getEta(
        @Header("Token") token: String,
        @Query("pickup_location") pickupLocation: String,
        @Query("dropoff_location") dropOffLocation: String,
        @Query("product_type") productType: String,
        @Query("trip_id") tripId: String
    ) : NetworkResponse<RetrofitResponse<List<ServiceEta>>, GenericErrorResponse>

    /**
     * Takes the same route and payment inputs as getServiceType plus scheduling, voucher and order
     * ids. It decodes into the same TabbedServiceTypeBundle, so callers can switch between the two
     * without changing how they read the result.
     */
    @GET ("ride/fleet-list")
    suspend fun getRideFleetList(
        @Header("Token") token: String,
        @Query("pickup_location") pickupLocation: String,
        @Query("dropoff_location") dropOffLocation: String,
        @Query("category_type") category: String,
        @Query("pickup_time") pickupTime: String,
        @Query("payment_provider") paymentProvider: String,
        @Query("payment_identifier") paymentIdentifier: String,
        @Query("trip_id") tripId: String,
        @Query("pickup_place_id") pickupPlaceId: String,
        @Query("dropoff_place_id") dropOffPlaceId: String,
        @Query("added_services_fee") addedServiceFee: String,
        @Query("scheduled_date") scheduledDate: String,
        @Query("scheduled_time") scheduledTime: String,
        @Query("voucher_id") voucherId: String,
        @Query("order_id") orderId : String
    ) : NetworkResponse<RetrofitResponse<TabbedServiceTypeBundle>, GenericErrorResponse>

    @GET ("fleet-list/merged")
    suspend fun getServiceType(
        @Header("Token") token: String,
        @Query("pickup_location") pickupLocation: String,
        @Query("dropoff_location") dropOffLocation: String,
        @Query("category_type") category: String,
        @Query("pickup_time") pickupTime: String,
        @Query("payment_provider") paymentProvider: String,
        @Query("payment_identifier") paymentIdentifier: String,
        @Query("trip_id") tripId: String,
        @Query("pickup_place_id") pickupPlaceId: String,
        @Query("dropoff_place_id") dropOffPlaceId: String,
        @Query("added_services_fee") addedServiceFee: String
    ) : NetworkResponse<RetrofitResponse<TabbedServiceTypeBundle>, GenericErrorResponse>

    /**
     * The selected price is a Double, unlike the other inputs, and Retrofit writes it in its
     * toString form, so 150000 goes out as selected_service_price=150000.0.
     */
    @GET("handling_fee")
    suspend fun getHandlingFee(
        @Header("Token") token: String,
        @Query("pickup_location") pickupLocation: String,
        @Query("dropoff_location") dropOffLocation: String,
        @Query("category_type") category: String,
        @Query("product_type") productType: String,
        @Query("pickup_time") pickupTime: String,
        @Query("payment_provider") paymentProvider: String,
        @Query("payment_identifier") paymentIdentifier: String,
        @Query("trip_id") tripId: String,
        @Query("pickup_place_id") pickupPlaceId: String,
        @Query("dropoff_place_id") dropOffPlaceId: String,
        @Query("service_type_id") serviceTypeId: String,
        @Query("selected_service_price") selectedServicePrice: Double
    ) : NetworkResponse<RetrofitResponse<HandlingFee>, GenericErrorResponse>

    /**
     * Returns the same bundle type as the fleet-list calls, but it is narrowed by car type,
     * package code, payment type and service type id, and it takes no trip id.
     */
    @GET("v6/service_types/goldenbird_detail")
    @Headers("Content-Type: application/json")
    suspend fun getGoldenBirdDetail(
        @Header("Token") token: String,
        @Query("pickup_location") pickupLocation: String,
        @Query("dropoff_location") dropOffLocation: String,
        @Query("product_type") productType: String,
        @Query("car_type") carType: String,
        @Query("package_code") packageCode: String,
        @Query("payment_type") paymentType: String,
        @Query("service_type_id") serviceTypeId: String,
        @Query("pickup_time") pickupTime: String,
        @Query("payment_provider") paymentProvider: String,
        @Query("payment_identifier") paymentIdentifier: String,
        @Query("pickup_place_id") pickupPlaceId: String,
        @Query("dropoff_place_id") dropOffPlaceId: String
    ): NetworkResponse<RetrofitResponse<TabbedServiceTypeBundle>, GenericErrorResponse>
}
