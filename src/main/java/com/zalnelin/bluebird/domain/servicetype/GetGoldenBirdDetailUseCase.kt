/*
 * Looks up one priced service option by fetching the tabbed catalogue from the repository and
 * picking a single bundle out of it. invoke formats the departure time and reads the payment
 * method from the shared PreOrder state. It then delegates the network call to getFromServer,
 * which turns any non-success response into null. Finally it selects the list for the business
 * mode and returns the first bundle whose ids all match, or null.
 */
package com.zalnelin.bluebird.domain.servicetype

import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.servicetype.models.TabbedServiceTypeBundle
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toHTTPQuerySafe
import java.util.Date

class GetGoldenBirdDetailUseCase(private val serviceTypeRepository: ServiceTypeRepository) {
    suspend operator fun invoke(currentLocation: LatLng,
                                destinationLocation: LatLng?,
                                selectedTariffId: String?,
                                businessMode: CategoryEnum,
                                currentProductId: String?,
                                currentCarType: String?,
                                selectedServiceId: Int,
                                departureTime: Date?,
                                selectedPaymentId: String?,
                                selectedPromoCode: String?): ServiceTypeBundle? {
        // A null departure time stays null and is still passed through toHTTPQuerySafe; otherwise
        // it becomes a string in the DATE_FORMAT_UTC pattern.
        val departureTimeGMT = departureTime?.let { DateUtils.dateToString(it, DateUtils.DATE_FORMAT_UTC) }
        // Payment type and identifier come from PreOrder rather than from the parameters, so they
        // reflect whatever was stored there before this call; either may be null.
        val paymentMethod = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod

        getFromServer(
                currentLocation,
                destinationLocation,
                selectedTariffId,
                currentProductId,
                currentCarType,
                selectedServiceId,
                paymentMethod?.type,
                paymentMethod?.identifier,
                departureTimeGMT,
                selectedPaymentId,
                selectedPromoCode).run {
            // A null catalogue, a null list or a mode other than RIDE, RENT or DELIVERY gives an
            // empty list, so find returns null. A match needs all four of these: product id equals
            // selectedTariffId, carType equals currentProductId, packageOption code equals
            // currentCarType, and serviceType id equals selectedServiceId.
            return when (businessMode) {
                CategoryEnum.RIDE -> this?.ride ?: listOf()
                CategoryEnum.RENT -> this?.rent ?: listOf()
                CategoryEnum.DELIVERY -> this?.delivery ?: listOf()
                else -> listOf()
            }.find {
                (it as ServiceTypeBundle).product.id == selectedTariffId && it.carType == currentProductId && it.packageOption?.code == currentCarType && it.serviceType?.id == selectedServiceId
            }
        }
    }

    /**
     * Coordinates are sent as "lat,lng" text, so (-6.2, 106.8) becomes "-6.2,106.8", and a missing
     * destination is sent as an empty string. The payment type is passed twice, once defaulted to
     * an empty string and once as given.
     */
    suspend fun getFromServer(currentLocation: LatLng,
                              destinationLocation: LatLng?,
                              selectedTariffId: String?,
                              currentProductId: String?,
                              currentCarType: String?,
                              selectedServiceId: Int,
                              type: String?,
                              identifier: String?,
                              departureTime: String?,
                              selectedPaymentId: String?,
                              selectedPromoCode: String?): TabbedServiceTypeBundle? = serviceTypeRepository
            .getGoldenBirdDetail(
                    "${currentLocation.latitude},${currentLocation.longitude}",
                    if (destinationLocation != null) "${destinationLocation.latitude.orZero()},${destinationLocation.longitude.orZero()}" else "",
                    selectedTariffId,
                    currentProductId,
                    currentCarType,
                    type ?: "",
                    selectedServiceId.toString(),
                    departureTime.toHTTPQuerySafe(),
                    type,
                    identifier,
                    selectedPaymentId,
                    selectedPromoCode).let {
                // Only a Success response yields data; every other NetworkResponse variant, such
                // as a server or network error, becomes null.
                when (it) {
                    is NetworkResponse.Success -> {
                        it.body.data
                    }
                    else -> {
                        null
                    }
                }
            }
}
