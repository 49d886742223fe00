package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.orFalse
import kotlinx.coroutines.launch

class RideConfirmationViewModel : BaseViewModel() {

    var oldDropOff: MPLData? = null

    val pickupMarker = PostLiveData()

    val dropOffMarker = PostLiveData()

    val floatingOrderLocationWidget = ActionLiveData()

    fun updateSetOnMapData(result: SetOnMapParam) {
        when (result.placeType) {
            MPLPlaceType.PICKUP -> {
                if (result.placeModel?.takeAddress() != PreOrder.get().pickupPlaceModel?.takeAddress() && oldDropOff == null) {
                    oldDropOff = PreOrder.get().pickupPlaceModel
                }
                // The area lookup runs asynchronously, so the service area may update after the
                // new pickup and notes are stored. A null coordinate skips it.
                result.placeModel?.takeCoordinate()?.let {
                    updateArea(it)
                }
                PreOrder.updatePickUp(result.placeModel)
                PreOrder.updateNotesToDriver(notesToDriver = result.noteToDriver)
                PreOrder.updateFlightNumber(flightNumber = result.flightNumber)
            }
            else -> {
                PreOrder.updateDropOff(result.placeModel)
            }
        }
        // Runs for drop-off results too, so their flight number is also written.
        PreOrder.updateFlightNumber(flightNumber = result.flightNumber)
        floatingOrderLocationWidget.postAction()
    }

    fun updateNotesToDriver(notesToDriver: String) {
        PreOrder.updateNotesToDriver(notesToDriver = notesToDriver)
    }

    fun updatePickupAndDropOffBySwitch(pickup: MPLData?, dropOff: MPLData?) {
        pickup?.takeCoordinate()?.let {
            updateArea(it)
        }
        pickupMarker.postValue(pickup)
        dropOffMarker.postValue(dropOff)
        PreOrder.updatePickUp(mpl = pickup)
        PreOrder.updateDropOff(mpl = dropOff)
        getFleetServiceList()
        // Notes come only from a favorite pickup. Otherwise they are reset to empty so notes from
        // the previous pickup do not carry over.
        val driverNotes = pickup?.takeFavorite()?.driverNotes ?: ""
        if (driverNotes.isNotBlank()) {
            PreOrder.updateNotesToDriver(notesToDriver = driverNotes)
        } else {
            PreOrder.updateNotesToDriver(notesToDriver = "")
        }
        floatingOrderLocationWidget.postAction()
        val order = PreOrder.get()
        // The service type checks are evaluated but no further action follows.
        if (order.serviceTypeBundle?.serviceType?.isBluebirdOrSilverbirdFixedPrice().orFalse() || order.serviceTypeBundle?.serviceType?.isGoldenBirdOnDemand().orFalse() || order.serviceTypeBundle?.serviceType?.isGoldenBirdAirportTransfer().orFalse()) {
        }
    }

    fun updateArea(pickup: MPLCoordinate) {
        // Bound to viewModelScope, so clearing the ViewModel cancels a pending lookup and the
        // service area stays unchanged.
        viewModelScope.launch {
            val area = getArea(pickup)
            PreOrder.updateServiceArea(area)
        }
    }
}
