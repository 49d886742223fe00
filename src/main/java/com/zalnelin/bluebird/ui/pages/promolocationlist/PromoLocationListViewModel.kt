/*
 * Holds the location widget's param as live data, which the layout observes through the binding.
 */
package com.zalnelin.bluebird.ui.pages.promolocationlist

import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget
import com.zalnelin.bluebird.utils.ProLiveData

class PromoLocationListViewModel : BaseViewModel() {
    val promoLocationWidgetParam = ProLiveData(
        PromoLocationListWidget.PromoLocationListWidgetParam()
    )

    fun updateData(
        pickUpList: List<PromoLocationDetailResponse>,
        destinationList: List<PromoLocationDetailResponse>
    ) {
        // copy replaces both lists and keeps the param's other fields. If the current value is
        // null, the result is null and no lists are stored.
        promoLocationWidgetParam.value = promoLocationWidgetParam.value?.copy(
            pickupList = pickUpList,
            destinationList = destinationList
        )
    }
}
