/*
 * Loads the call center list and tells the view which city's centres to put first. loadCallCenters
 * flattens the gateway's answer into one CallCenterItem per dial number, tagged with its city's
 * area, and any failure goes to showError. updateLocation asks for the area at a coordinate and,
 * when a city name comes back, hands it to the view as a filter. The two calls run independently,
 * so the list and the filter can arrive in either order.
 */
package com.zalnelin.bluebird.callcenter

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.common.GeneralServiceRepository
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.model.callcenter.CallCenterItem
import com.zalnelin.bluebird.model.filter.CallCenterFilter
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The call centers of every city from the gateway, one row per number; the rider's location
 * tells the gateway's area of the rider, whose call centers are then shown first.
 */
class CallCenterPresenter @Inject constructor(
    private val view: CallCenterContract.View,
    private val generalServiceRepository: GeneralServiceRepository,
    private val getArea: GetAreaUseCase,
) : ScopedPresenter() {

    fun loadCallCenters() {
        // Null data, null cities and null contact or dial lists add no rows. For example, a city
        // with two contacts holding 2 and 1 numbers gives three items, all carrying that city's
        // area.
        call({ generalServiceRepository.getCallCenters() }, view::showError) { response ->
            view.showCallCenters(response.data.orEmpty().filterNotNull().flatMap { city ->
                city.contactCenters.orEmpty().flatMap { contact ->
                    contact.dial.orEmpty().map { number -> CallCenterItem(city.area, number) }
                }
            })
        }
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        scope.launch {
            val response = getArea(MPLCoordinate(latitude, longitude))
            // A failed response, or a missing or blank city, leaves the current filter as it was
            // and shows no error.
            val city = (response as? NetworkResponse.Success)?.body?.data?.city
            if (!city.isNullOrBlank()) view.setFilter(CallCenterFilter(city))
        }
    }
}
