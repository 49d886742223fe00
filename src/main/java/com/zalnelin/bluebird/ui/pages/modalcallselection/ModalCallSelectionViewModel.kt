/*
 * Resolves a call-center phone number for an order and publishes it through callCenterPhone.
 * getCallCenters finds the pickup city, falling back to a default city, and picks a fallback
 * number by product. It then passes both to getCallCenterPerArea, which fetches the call-center
 * list and matches it by area and product, ignoring case. If a lookup finds nothing, the fallback
 * number is published.
 */
package com.zalnelin.bluebird.ui.pages.modalcallselection

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.domain.common.GetCallCentersMethodsUseCase
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.launch

class ModalCallSelectionViewModel(
    private val getAreaUseCase: GetAreaUseCase,
    private val getCallCentersMethodsUseCase: GetCallCentersMethodsUseCase
) : BaseViewModel() {

    /**
     * Starts empty, and each getCallCenterPerArea run overwrites it.
     */
    val callCenterPhone = ProLiveData("")

    fun getCallCenters(order: Order, defaultCity: String = "Jakarta") {
        viewModelScope.launch {
            var area = defaultCity
            // With no pickup coordinate, the area lookup is skipped and defaultCity is used.
            order.takePickupCoordinate()?.let {
                area = getArea(it, defaultCity)
            }
            // SILVERBIRD and GOLDENBIRD each have their own fallback, and every other product,
            // including null, shares the third.
            val defaultPhone = when (order.takeProduct()) {
                ProductEnum.SILVERBIRD -> "(021) 5550101"
                ProductEnum.GOLDENBIRD -> "(021) 5550102"
                else -> "(021) 5550100"
            }
            // A null productType becomes "", which matches only a service that is also empty.
            getCallCenterPerArea(area, order.productType ?: "", defaultPhone)
        }
    }

    suspend fun getArea(pickupCoordinate: MPLCoordinate, locationDefault: String): String {
        val resultServiceArea = getAreaUseCase(pickupCoordinate)
        if (resultServiceArea is NetworkResponse.Success) {
            // A null data or city falls through to locationDefault, as does any non-Success
            // result.
            val city = (resultServiceArea.body as RetrofitResponse<ServiceArea>).data?.city
            if (city != null) {
                return city
            }
        }

        return locationDefault
    }

    fun getCallCenterPerArea(area: String, product: String, contactCenterDefault: String) {
        viewModelScope.launch {

            showLoadingWidget()
            val resultCallCenter = getCallCentersMethodsUseCase()

            // On server, network or unknown errors the product default number is used.
            when (resultCallCenter) {
                is NetworkResponse.Success -> {
                    // The first entry whose area matches ignoring case wins, so "jakarta" matches
                    // "JAKARTA". Null entries and a null list are dropped first.
                    val callCenter = resultCallCenter.body.data.orEmpty().filterNotNull().find {
                            data -> data.area.equals(area, true)
                    }
                    // Uses the first dial of the first matching service, and a missing service or
                    // an empty dial list gives null.
                    val contactCenter = callCenter
                        ?.contactCenters.orEmpty()
                        .find { centers -> centers.service.equals(product, true) }
                        ?.dial
                        ?.firstOrNull()
                    callCenterPhone.value =
                        contactCenter ?: contactCenterDefault
                }

                is NetworkResponse.ServerError, is NetworkResponse.NetworkError, is NetworkResponse.UnknownError -> {
                    callCenterPhone.value = contactCenterDefault
                }
            }
            hideLoadingWidget()
        }
    }

}
