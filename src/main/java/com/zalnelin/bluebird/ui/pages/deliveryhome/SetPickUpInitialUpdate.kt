package com.zalnelin.bluebird.ui.pages.deliveryhome

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.data.order.models.PreOrder

/**
 * Stores the selected pickup location into
 * [PreOrder] and triggers a UI refresh.
 */
class SetPickUpInitialUpdate(
    private val viewModel: DeliveryHomeViewModel
) {
    fun update(placeModel: MPLData?) {
        // A null place is ignored: the pickup is not updated and no refresh is posted.
        placeModel?.let { pickUp ->
            PreOrder.updateInitialPickUp(pickUp)
            viewModel.refresh.postAction()
        }
    }
}
