/*
 * Requests a share-trip link for an active order card from a view-model-scoped coroutine, using
 * the card's product type and order id as the request.
 */
package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.order.MFDOrderFeature
import com.belnolin.my.sdk.foundation.feature.order.params.GetShareTripParam
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import kotlinx.coroutines.launch

fun HomeViewModel.getShareTripUrl(order: MFDActiveOrderCardData) {
    viewModelScope.launch {
        // On success the result is posted as a string; on failure the error's message is posted.
        MFDOrderFeature.getShareTripUrl(GetShareTripParam(
                order.productType,
                order.orderId
        ), ShareTripUrlPoster(shareTripUrlLiveData), ShareTripErrorMessagePoster(shareTripErrorMessageLiveData))
    }
}
