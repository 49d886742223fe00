/*
 * Builds the list of service types offered for a trip by asking the service-type use case once for
 * the chosen category, then reordering the entries, adding ETAs and adjusting a Golden Bird fare.
 * invoke reads the current payment method from PreOrder, packs the trip into
 * JoinedServiceTypeParam and hands it to transformResult. transformResult calls getServiceTypes,
 * which calls getServiceTypesPerProduct to make the network request. Two lists travel side by
 * side: a display list, which outside RIDE is regrouped by product, and an original list kept in
 * server order. Outside RIDE, missing ETAs are fetched per product through getAllETA and merged by
 * service type id, and onLoaded receives the display list just before the result is returned.
 */
package com.zalnelin.bluebird.domain.servicetype

import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.JoinedServiceTypes
import com.zalnelin.bluebird.data.servicetype.models.ServiceEta
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Holds no state beyond the three injected use cases; payment details are read from PreOrder on
 * each call, so results depend on what PreOrder holds at call time.
 */
class GetJoinedServiceTypeUseCase(
    private val getServiceTypeUseCase: GetServiceTypeUseCase,
    private val getEtaUseCase: GetEtaUseCase,
    private val getGoldenBirdDetailUseCase: GetGoldenBirdDetailUseCase
) {

    /**
     * Carries the request inputs into transformResult, including the payment provider, identifier
     * and voucher id taken from PreOrder; transformResult reads them through with(param).
     */
    data class JoinedServiceTypeParam(
        val pickupLocation: LatLng,
        val dropOffLocation: LatLng?,
        val category: CategoryEnum,
        val pickupTime: Date?,
        val timezone: String?,
        val paymentProvider: String?,
        val paymentIdentifier: String?,
        val pickupPlaceId: String?,
        val dropOffPlaceId: String?,
        val addedServiceFee: String?,
        val voucherId: String?
    )

    /**
     * Defaults are an empty timezone string, no previous selection and a no-op onLoaded. Payment
     * fields are read when this is called, so calling again after the selected payment method in
     * PreOrder changes sends the new provider and voucher.
     */
    suspend operator fun invoke(
        pickupLocation: LatLng,
        dropOffLocation: LatLng?,
        pickupPlaceId: String?,
        dropOffPlaceId: String?,
        category: CategoryEnum,
        pickupTime: Date?,
        timezone: String? = "",
        previousServiceType: ServiceTypeBundle? = null,
        onLoaded: (serviceTypes: List<ServiceTypeBundle>) -> Unit = {},
        addedServiceFee: String? = null
    ): JoinedServiceTypes {

        // When PreOrder has no wallet payment model, svc is null and the provider, identifier and
        // voucher id all go out as null.
        val svc = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
        val paymentProvider = svc?.type
        val paymentIdentifier = svc?.identifier
        val voucherId = svc?.voucherId

        return transformResult(
            pickupLocation,
            JoinedServiceTypeParam(
                pickupLocation,
                dropOffLocation,
                category,
                pickupTime,
                timezone,
                paymentProvider,
                paymentIdentifier,
                pickupPlaceId,
                dropOffPlaceId,
                addedServiceFee,
                voucherId
            ),
            previousServiceType,
            onLoaded
        )
    }

    suspend fun transformResult(
        pickupLocation: LatLng,
        param: JoinedServiceTypeParam,
        previousServiceType: ServiceTypeBundle?,
        onLoaded: (serviceTypes: List<ServiceTypeBundle>) -> Unit
    ): JoinedServiceTypes {

        with(param) {

            // Coordinates are sent as one "lat,lng" string, so 1.5 and 103.8 become "1.5,103.8"; a
            // missing drop-off becomes an empty string rather than null.
            val pickupLoc = "${pickupLocation.latitude},${pickupLocation.longitude}"
            val dropOffLoc =
                dropOffLocation?.let { "${it.latitude.orZero()},${it.longitude.orZero()}" }.orEmpty()

            val result = getServiceTypes(
                pickupLoc,
                dropOffLoc,
                category,
                pickupTime,
                timezone,
                paymentProvider,
                paymentIdentifier,
                pickupPlaceId,
                dropOffPlaceId,
                addedServiceFee,
                voucherId
            )

            var serviceTypesResult = result.serviceTypes.toMutableList()
            var serviceTypesOriginalResult = result.serviceTypesOriginal.toMutableList()
            val hashingResult = result.hashing
            // Distance flags are kept only for RIDE; every other category reports null here.
            val displayWarningDistance =
                if (category == CategoryEnum.RIDE) result.displayWarningDistance else null
            val displayProhibitionDistance =
                if (category == CategoryEnum.RIDE) result.displayProhibitionDistance else null

            // The distinct products of the unfiltered list decide which ETA requests are made, so
            // a product dropped from the display list is still queried.
            val products = serviceTypesOriginalResult.distinctBy { it.product }.map { it.product }

            if (serviceTypesResult.isNotEmpty()) {
                // Only the first entry's eta is checked: if it is set, the whole list is taken as
                // filled and no ETA call is made. RIDE never triggers an ETA fetch here.
                if (serviceTypesResult.first().eta == null && category != CategoryEnum.RIDE) {
                    val etaResult = getAllETA(
                        pickupLoc,
                        dropOffLoc,
                        products)
                    serviceTypesResult =
                        mapETAWithServiceType(serviceTypesResult, etaResult).toMutableList()
                }
            }

            if (serviceTypesOriginalResult.isNotEmpty()) {
                // The original list is checked on its own, and when it qualifies getAllETA runs
                // again with the same inputs instead of reusing the earlier ETA list.
                if (serviceTypesOriginalResult.first().eta == null && category != CategoryEnum.RIDE) {
                    val etaResult = getAllETA(
                        pickupLoc,
                        dropOffLoc,
                        products)
                    serviceTypesOriginalResult =
                        mapETAWithServiceType(
                            serviceTypesOriginalResult,
                            etaResult
                        ).toMutableList()
                }
            }

            // ECV status comes from PreOrder.paymentMethod, which is read separately from the
            // payment fields captured in invoke; a null payment method counts as not ECV.
            val isECV = PreOrder.paymentMethod?.isECV().orFalse()

            // The fare replacement happens only when all three conditions hold: a previous
            // selection exists, it is Golden Bird, and the payment is ECV. Otherwise the display
            // list is returned as fetched.
            if (previousServiceType != null) {
                if (previousServiceType.product == ProductEnum.GOLDENBIRD) {
                    if (isECV) {
                        // Requests the detail for the exact previous selection; a missing car type
                        // or package code is sent as an empty string, and a missing service type
                        // id is sent as zero.
                        val gbECVDetail = getGoldenBirdDetailUseCase(
                            pickupLocation,
                            dropOffLocation,
                            previousServiceType.product.id,
                            category,
                            previousServiceType.carType.orEmpty(),
                            previousServiceType.packageOption?.code.orEmpty(),
                            previousServiceType.serviceType?.id.orZero(),
                            pickupTime,
                            pickupPlaceId,
                            dropOffPlaceId
                        )
                        if (gbECVDetail != null) {
                            var index = -1
                            // The loop does not stop at a match. When several entries share
                            // product id, car type, package code and service type id, the last one
                            // is replaced. No match leaves index at -1 and the list unchanged.
                            for ((i, bundle) in serviceTypesResult.withIndex()) {
                                if (bundle.product.id == gbECVDetail.product.id
                                    && bundle.carType == gbECVDetail.carType
                                    && bundle.packageOption?.code == gbECVDetail.packageOption?.code
                                    && bundle.serviceType?.id == gbECVDetail.serviceType?.id
                                ) {
                                    index = i
                                }
                            }

                            if (index >= 0) {
                            // Replace the entry at the matched index with the ECV-adjusted fare
                            val top = serviceTypesResult.filterIndexed { i, _ -> i < index }
                            // Example: with five entries and index 2, top holds entries 0 and 1,
                            // bot holds entries 3 and 4, and the rebuilt list keeps five entries
                            // with the adjusted bundle at position 2. The new entry is built from
                            // previousServiceType, not from the list entry it replaces.
                            val bot = serviceTypesResult.filterIndexed { i, _ -> i > index }
                            serviceTypesResult.clear()
                            serviceTypesResult.addAll(top)
                            serviceTypesResult.add(
                                previousServiceType.updateFareWithGBECVRules(
                                    gbECVDetail,
                                    isECV
                                )
                            )
                            serviceTypesResult.addAll(bot)
                            }
                        }
                    }
                }
            }

            // onLoaded is a plain call on the current coroutine and receives the final display
            // list, after any ETA merge and fare replacement.
            onLoaded(serviceTypesResult)

            // The original list keeps any merged ETAs but never receives the ECV fare replacement;
            // the error code and message pass through unchanged from the fetch.
            return JoinedServiceTypes(
                serviceTypesResult,
                serviceTypesOriginalResult,
                hashingResult,
                false,
                displayWarningDistance,
                displayProhibitionDistance,
                result.errorCode,
                result.message
            )
        }
    }

    suspend fun getServiceTypes(
        pickupLocation: String,
        dropOffLocation: String,
        category: CategoryEnum,
        pickupTime: Date?,
        timezone: String?,
        paymentProvider: String?,
        paymentIdentifier: String?,
        pickupPlaceId: String?,
        dropOffPlaceId: String?,
        addedServiceFee: String?,
        voucherId: String?
    ): JoinedServiceTypes = coroutineScope {
        // The async block is awaited on the next line, so the fetch finishes before anything else
        // here runs, and an exception thrown inside it propagates out of coroutineScope.
        val serviceTypesDeferred = async {
            getServiceTypesPerProduct(
                pickupLocation,
                dropOffLocation,
                category,
                pickupTime,
                timezone,
                paymentProvider,
                paymentIdentifier,
                pickupPlaceId,
                dropOffPlaceId,
                addedServiceFee,
                voucherId
            )
        }
        val fleetList = serviceTypesDeferred.await()
        val result = arrayListOf<ServiceTypeBundle>()
        val originalResult = arrayListOf<ServiceTypeBundle>()
        val hashing = fleetList.hashing
        // originalResult takes every returned bundle in server order, while result below may
        // reorder or drop entries.
        originalResult.addAll(fleetList.serviceTypes)
        var displayWarningDistance: Boolean? = null
        var displayProhibitionDistance: Boolean? = null
        when (category) {
            CategoryEnum.RIDE -> {
                result.addAll(fleetList.serviceTypes)
                displayWarningDistance = fleetList.displayWarningDistance
                displayProhibitionDistance = fleetList.displayProhibitionDistance
            }
            else -> {
                // Outside RIDE the display list is regrouped as Blue Bird, then Silver Bird, then
                // Golden Bird. Bundles of any other product are left out of result but stay in
                // originalResult. For example, server order [GB, BB, SB, BB] becomes [BB, BB, SB,
                // GB], and the two BB entries keep their relative order.
                result.addAll(
                    fleetList.serviceTypes.filter { it.product == ProductEnum.BLUEBIRD })
                result.addAll(
                    fleetList.serviceTypes.filter { it.product == ProductEnum.SILVERBIRD })
                // Golden Bird entries are sorted ascending by the airport-transfer key and then by
                // the on-demand key; sortedWith is stable, so entries with equal keys keep server
                // order.
                result.addAll(
                    fleetList.serviceTypes.filter { it.product == ProductEnum.GOLDENBIRD }
                        .sortedWith(
                            compareBy({ it.isGoldenBirdAirportTransfer() },
                                { it.isGoldenBirdOnDemand() })
                        )
                )
            }
        }
        JoinedServiceTypes(
            result,
            originalResult,
            hashing,
            false,
            displayWarningDistance,
            displayProhibitionDistance,
            fleetList.errorCode,
            fleetList.message
        )
    }

    suspend fun getServiceTypesPerProduct(
        pickupLocation: String,
        dropOffLocation: String,
        category: CategoryEnum,
        pickupTime: Date?,
        timezone: String?,
        paymentProvider: String?,
        paymentIdentifier: String?,
        pickupPlaceId: String?,
        dropOffPlaceId: String?,
        addedServiceFee: String?,
        voucherId: String?
    ): JoinedServiceTypes {

        // Sends category.value as the category. The response is reduced to a JoinedServiceTypes
        // whose original list is always empty, because getServiceTypes fills that list itself.
        when (val response = getServiceTypeUseCase(
            pickupLocation,
            dropOffLocation,
            pickupTime,
            timezone,
            paymentProvider,
            paymentIdentifier,
            pickupPlaceId,
            dropOffPlaceId,
            category.value,
            addedServiceFee,
            voucherId
        )) {
            is NetworkResponse.Success -> {
                val data = response.body.data
                // RIDE and RENT each read their own list, and every other category reads the
                // delivery list; a null data body gives an empty list.
                val list = when (category) {
                    CategoryEnum.RIDE -> data?.ride.orEmpty()
                    CategoryEnum.RENT -> data?.rent.orEmpty()
                    else -> data?.delivery.orEmpty()
                }
                return JoinedServiceTypes(
                    list,
                    emptyList(),
                    data?.hashing,
                    false,
                    if (category == CategoryEnum.RIDE) data?.displayWarningDistance else null,
                    if (category == CategoryEnum.RIDE) data?.displayProhibitionDistance else null
                )
            }
            is NetworkResponse.ServerError -> return JoinedServiceTypes(
                listOf(),
                emptyList(),
                null,
                false,
                null,
                null,
                response.body?.errorCode,
                response.body?.message
            )
            is NetworkResponse.NetworkError -> return JoinedServiceTypes(
                listOf(),
                emptyList(),
                null,
                true
            )
            else -> return JoinedServiceTypes(listOf(), emptyList(), null)
        }
    }

    suspend fun getAllETA(
        pickupLocation: String,
        dropOffLocation: String,
        products: List<ProductEnum>
    ): List<ServiceEta> {
        // Requests run one product at a time in the order given, and their results are
        // concatenated. A product whose call fails adds nothing, so the returned list may be
        // partial or empty.
        val list = arrayListOf<ServiceEta>()
        for (product in products)
            list.addAll(getEtaPerProduct(pickupLocation, dropOffLocation, product))
        return list
    }

    fun mapETAWithServiceType(
        serviceTypes: List<ServiceTypeBundle>,
        eta: List<ServiceEta>?
    ): List<ServiceTypeBundle> {
        // The output keeps the input order and size. Each bundle takes the eta of the first ETA
        // entry whose serviceTypeId equals its service type id. It keeps its own eta when nothing
        // matches, when the match has a null eta, or when the eta list itself is null.
        val result = mutableListOf<ServiceTypeBundle>()
        for (serviceType in serviceTypes) {
            var temp = serviceType
            eta?.firstOrNull { it.serviceTypeId == serviceType.serviceType?.id }?.eta?.let {
                temp = serviceType.copy(eta = it)
            }
            result.add(temp)
        }
        return result
    }

    suspend fun getEtaPerProduct(
        pickupLocation: String,
        dropOffLocation: String,
        product: ProductEnum
    ): List<ServiceEta> {
        // Any response other than Success, including server and network errors, yields an empty
        // list instead of an error.
        when (val response = getEtaUseCase(pickupLocation, dropOffLocation, product.id)) {
            is NetworkResponse.Success -> {
                return response.body.data.orEmpty()
            }
            else -> {
                return emptyList()
            }
        }
    }

}
