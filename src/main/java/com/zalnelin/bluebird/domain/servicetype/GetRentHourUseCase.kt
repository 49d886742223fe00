/*
 * Lists the distinct rental package hours available for a route. It loads joined service types in
 * the RENT category and reduces them to sorted whole-hour values.
 */
package com.zalnelin.bluebird.domain.servicetype

import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Date

class GetRentHourUseCase(
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase
) {

    suspend operator fun invoke(
        pickupLatLng: LatLng?,
        dropoffLatLng: LatLng?,
        date: Date?
    ): List<Int> {
        // A missing pickup is replaced by LatLng(0.0, 0.0), and null is passed for the third and
        // fourth arguments.
        val joinedServiceTypes = getJoinedServiceTypeUseCase(
            pickupLatLng ?: LatLng(0.0, 0.0),
            dropoffLatLng,
            null,
            null,
            CategoryEnum.RENT,
            date
        )

        // Types with no package option or hour map to 0 and are dropped by the filter. For
        // example, hours null, 3, 2, 3 become 0, 3, 2, 3, then [2, 3].
        return joinedServiceTypes.serviceTypes
            .map { serviceType ->
                serviceType.packageOption?.hour.orZero()
            }
            .filter { 1 <= it }
            .distinct()
            .sorted()
    }

}
