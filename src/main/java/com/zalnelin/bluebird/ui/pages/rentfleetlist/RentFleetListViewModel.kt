/*
 * Drives the rent fleet list page. It takes pickup, drop-off and the selected item from the
 * fragment arguments, loads rent service types for the current pre-order, and publishes every
 * state through one widget-parameter LiveData. initPage must run first, because it sets the
 * lateinit args and pickUp that getFleetServiceList reads. A load posts a cleared loading state,
 * then a result that keeps only packages matching the pre-order's rent hour, and fires a modal
 * action when none match. updateData reloads with values from the rent form, and updateService
 * writes the chosen service and then its pickup area into the shared PreOrder.
 */
package com.zalnelin.bluebird.ui.pages.rentfleetlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.ui.pages.rentform.RentFormResult
import com.zalnelin.bluebird.ui.widgets.FleetListWidget.FleetListWidgetParam
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toFormat
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RentFleetListViewModel(
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase,
    private val getAreaUseCase: GetAreaUseCase
) : ViewModel() {

    lateinit var args: RentFleetListFragmentArgs

    var selectedItem: ServiceTypeBundle? = null

    lateinit var pickUp: MPLData

    var dropOff: MPLData? = null

    /**
     * Read once from PreOrder when the view model is built; only updateData changes it afterwards.
     */
    val selectedHour = MutableLiveData<Int>().apply {
        value = PreOrder.get().rentHour
    }

    val scheduledTime = MutableLiveData<String>().apply {
        value = PreOrder.get().scheduledTime?.date.toFormat("dd MMM yyyy")
    }

    /**
     * Same date as scheduledTime but with the full month name; this form is the one handed to the
     * widget.
     */
    val scheduleDates: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = PreOrder.get().scheduledTime?.date.toFormat("dd MMMM yyyy")
    }

    val serviceNotAvailableModal = ActionLiveData()

    /**
     * Properties initialize in declaration order, so this must stay below selectedHour and
     * scheduleDates, or it would read their values as null.
     */
    val fleetListWidgetParam = MutableLiveData<FleetListWidgetParam>().apply {
        value = FleetListWidgetParam(
            category = CategoryEnum.RENT,
            isRent = true,
            rentHour = selectedHour.value,
            scheduleDate = scheduleDates.value
        )
    }

    // -----------------------------------------------------------------------------------------
    // region => Lifecycle
    // -----------------------------------------------------------------------------------------

    fun initPage(args: RentFleetListFragmentArgs) {
        this.args = args

        selectedItem = args.param.selectedItem
        pickUp = args.param.pickUp
        dropOff = args.param.dropOff

        getFleetServiceList()
    }

    // endregion

    // -----------------------------------------------------------------------------------------
    // region => Fleets data
    // -----------------------------------------------------------------------------------------

    fun getFleetServiceList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clears all three lists before the request, so the widget never shows the previous
            // hour's fleets as current.
            fleetListWidgetParam.postValue(
                fleetListWidgetParam.value?.copy(
                    isLoading = true,
                    fleetList = listOf(),
                    allRentFleetList = listOf(),
                    rentHour = PreOrder.get().rentHour,
                    fleetListOriginal = listOf()
                )
            )

            // Locations come from this view model, while time and place ids come from PreOrder, so
            // both must already hold the user's current choices.
            val data = getJoinedServiceTypeUseCase.invoke(
                pickupLocation = pickUp.takeCoordinate().toLatLng(),
                dropOffLocation = dropOff?.takeCoordinate()?.toLatLng(),
                category = CategoryEnum.RENT,
                pickupTime = PreOrder.get().scheduledTime?.date,
                pickupPlaceId = PreOrder.get().pickupPlaceModel?.externalId,
                dropOffPlaceId = PreOrder.get().dropOffPlaceModel?.externalId
            )

            // Only keep the packages matching the selected rent duration
            val filteredServiceTypes = mutableListOf<ServiceTypeBundle>()

            // Example: with packages of 4, 8 and 12 hours and a rent hour of 8, only the 8-hour
            // package is kept.
            for (it in data.serviceTypes) {
                if (it.packageOption?.hour == PreOrder.get().rentHour) {
                    filteredServiceTypes.add(it)
                }
            }

            // allRentFleetList keeps the unfiltered response, so the widget still has every
            // duration while fleetList shows the matching ones.
            fleetListWidgetParam.postValue(fleetListWidgetParam.value?.copy(
                isLoading = false,
                fleetList = filteredServiceTypes,
                allRentFleetList = data.serviceTypes,
                rentHour = PreOrder.get().rentHour,
                scheduleDate = scheduleDates.value,
                hashing = data.hashing,
                fleetListOriginal = data.serviceTypesOriginal
            ))

            // Fired after the result is posted, so the empty list is already in place when the
            // modal appears.
            if (filteredServiceTypes.isEmpty()) {
                serviceNotAvailableModal.postAction()
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the loader's postValue calls.
     */
    fun updateData(result: RentFormResult) {
        selectedHour.value = result.selectedHour
        scheduledTime.value = result.scheduleDate.toFormat("dd MMM yyyy")
        scheduleDates.value = result.scheduleDate.toFormat("dd MMMM yyyy")
        pickUp = result.pickUp
        dropOff = result.dropOff
        getFleetServiceList()
    }

    fun updateService(item: ServiceTypeBundle) {
        // Stored before the area lookup, so the new service is kept even if that lookup fails; on the
        // caller's thread, as the caller goes on to change the pre-order (a copy read meanwhile would drop it).
        PreOrder.updateService(item)
        viewModelScope.launch(Dispatchers.IO) {
            // If the pre-order has no pickup place, the lookup is skipped and the service stored
            // above stays without an area.
            val coordinate = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()?.toCoordinate() ?: return@launch

            val serviceArea = getArea(coordinate)

            PreOrder.updateServiceArea(serviceArea)
        }
    }

    /**
     * Any response other than success yields null, and updateService then stores that null as the
     * service area.
     */
    private suspend fun getArea(coordinate: MPLCoordinate): ServiceArea? {
        val result = getAreaUseCase.invoke(coordinate)

        return when (result) {
            is NetworkResponse.Success -> (result.body as RetrofitResponse<ServiceArea>).data
            else -> null
        }
    }

    /**
     * Bundles the fleet list and the POI list into one holder and hands it to the shared promo
     * utility.
     */
    fun setPromoListFleet(dataFleets: List<ServiceTypeBundle>?, poiList: List<ServiceTypeBundle>?) = PromoListV2FleetUtil.set(PromoListV2FleetHolder(dataFleets, poiList))

    // endregion
}
