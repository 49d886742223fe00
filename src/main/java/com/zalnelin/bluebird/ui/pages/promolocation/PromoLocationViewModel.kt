/*
 * Keeps the promo location list widget state in one observable value that starts in simple mode;
 * each update copies the current state, changing only the given fields.
 */
package com.zalnelin.bluebird.ui.pages.promolocation

import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam
import com.zalnelin.bluebird.utils.ProLiveData

class PromoLocationViewModel : BaseViewModel() {

    /**
     * Starts in the simple (collapsed) mode.
     */
    val promoLocationWidgetParam = ProLiveData(
        PromoLocationListWidgetParam(isSimpleMode = true)
    )

    fun updateData(
        pickUpList: List<PromoLocationDetailResponse>,
        destinationList: List<PromoLocationDetailResponse>
    ) {
        // If the current value is null, copy is skipped and null is written back, so the lists are
        // not stored.
        promoLocationWidgetParam.value = promoLocationWidgetParam.value?.copy(
            pickupList = pickUpList,
            destinationList = destinationList
        )
    }

    /**
     * The argument is stored as isSimpleMode; both lists are kept.
     */
    fun setPromoLocationListMode(pickUpMode: Boolean) {
        promoLocationWidgetParam.value = promoLocationWidgetParam.value?.copy(
            isSimpleMode = pickUpMode
        )
    }
}
