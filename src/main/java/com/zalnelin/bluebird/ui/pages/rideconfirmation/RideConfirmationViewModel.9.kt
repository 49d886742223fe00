package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.FleetSnackbarEvent
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.ui.widgets.ride.fleetUniqueKey
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class RideConfirmationViewModel(
    private val context: Context,
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase
) : BaseViewModel() {

    val fleetListWidgetParam = ProLiveData<RideFleetListWidget.RideFleetListWidgetParam>()
    val showErrorServerBusyLiveData = PostLiveData<String>()

    private var isFirstFleetLoad: Boolean = true
    private var pendingComposeFleets: List<MPRRideSelectedFleet> = emptyList()
    private val _fleetSnackbarEvent = Channel<FleetSnackbarEvent>(Channel.BUFFERED)

    /**
     * Reloads the fleet list: fetches the joined service types, selects the fleets to show
     * and posts the resulting widget state.
     */
    fun getFleetServiceList(
        isFleetListOnly: Boolean = false,
        isCashOrECV: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Shows the shimmer and clears the old lists before the fetch. Because of `copy` on a
            // nullable value, nothing is posted while the widget param is still unset.
            fleetListWidgetParam.postValue(
                fleetListWidgetParam.value?.copy(
                    showShimmer = true,
                    availableFleetItems = listOf(),
                    selectedFleetItems = listOf(),
                    spsServiceData = listOf()
                )
            )
            if (!isFleetListOnly) getRefresh().postAction()
            // Create a list of requested service types
            val preferredFleetBundle = PreOrder.get().serviceTypeBundle
            // Read now, because `PreOrder.updateFleetOptions` below replaces these options with
            // the fleets chosen in this call.
            val requestedServiceTypeBundleList = PreOrder.get().fleetOptions.orEmpty()
            getJoinedServiceTypeUseCase(
                pickupCoordinate = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
                    ?: LatLng(0.0, 0.0),
                dropOffCoordinate = PreOrder.get().dropOffPlaceModel?.takeCoordinate()
                    ?.toLatLng(),
                pickupPlaceExternalId = PreOrder.get().pickupPlaceModel?.externalId,
                dropOffPlaceExternalId = PreOrder.get().dropOffPlaceModel?.externalId,
                categoryEnum = CategoryEnum.RIDE,
                scheduledTime = PreOrder.get().scheduledTime?.date,
                timeZone = PreOrder.get().timezone,
                preferredServiceTypeBundle = preferredFleetBundle,
                sustainabilityAddToFleetName = if (SustainabilityFundState.state && !isCashOrECV) context.getString(
                    R.string.sustainability_add_to_fleet
                ) else null
            ).let {
                val allFleetSReturned = it.serviceTypes
                // A network error only stops the reload when no service types came back. A network
                // error that still returned fleets is handled like a normal result.
                if (it.isNetworkError && allFleetSReturned.isEmpty()) {
                    fleetListWidgetParam.postValue(
                        fleetListWidgetParam.value?.copy(
                            showShimmer = false
                        )
                    )

                    getShowConnectionNotAvailableModal().postAction()
                    // Leaves `isFirstFleetLoad` unchanged, so the next successful load still
                    // counts as the first one.
                    return@launch
                }

                val originalFleetsRequested =
                    requestedServiceTypeBundleList.any { it.serviceType?.isBluebirdPrime == true }

                val newEmergencyFound =
                    allFleetSReturned.any { it.serviceType?.isBluebirdPrime == true }

                // Bluebird Prime was requested but is no longer returned
                if (originalFleetsRequested && !newEmergencyFound) {
                    // `trySend` does not suspend. If the buffered channel is full, this event is
                    // dropped.
                    _fleetSnackbarEvent.trySend(FleetSnackbarEvent.BluebirdPrimeUnavailable)
                }

                val greyedOutConditions = allFleetSReturned
                    .filter { fleet -> fleet.greyedOut != null }
                    .map { fleet -> fleet.fleetUniqueKey() }
                    .toSet()

                // Keeps the requested order but uses the returned instances. Requested fleets that
                // were not returned are dropped.
                val requestedServiceTypeBundleListFiltered =
                    requestedServiceTypeBundleList.mapNotNull { origin ->
                        allFleetSReturned.firstOrNull { it.isSameFleet(origin) }
                    }
                val requestedServiceTypeBundleListFilteredGreyCondition =
                    requestedServiceTypeBundleListFiltered.filter { is_condition ->
                        is_condition.fleetUniqueKey() !in greyedOutConditions
                    }
                // Compose fleets match on service type id and car type, and only when the fleet is
                // not greyed out.
                val requestedServiceTypeBundleListFilteredCompose =
                    pendingComposeFleets.mapNotNull { compose ->
                        allFleetSReturned.firstOrNull {
                            it.serviceType?.id == compose.serviceTypeId &&
                                    it.carType == compose.carType &&
                                    it.greyedOut == null
                        }
                    }
                // Compose fleets apply to a single reload only, whatever the outcome.
                pendingComposeFleets = emptyList()
                // Set when no deeplink or preferred fleet matched and another fleet was picked instead
                var isFallbackFleetSelected = false
                // Priority order: compose fleets, then requested fleets that are still selectable,
                // then at most one fallback fleet. The list is empty when every returned fleet is
                // greyed out.
                var fallbackFleetsList = when {
                    requestedServiceTypeBundleListFilteredCompose.isNotEmpty() -> requestedServiceTypeBundleListFilteredCompose
                    requestedServiceTypeBundleListFilteredGreyCondition.isNotEmpty() -> requestedServiceTypeBundleListFilteredGreyCondition
                    else -> {
                        val fleetsList = allFleetSReturned.filter { it.greyedOut == null }

                        // Prefer the deeplink-requested fleet, or the preferred fleet when no
                        // deeplink service type is set.
                        val matchedFleet = if (!DeepLinkUtils.serviceTypeID.isNullOrZero()) {
                            // A blank deeplink car type accepts any car type for that service type
                            // id.
                            fleetsList.firstOrNull { fleet ->
                                fleet.serviceType?.id == DeepLinkUtils.serviceTypeID &&
                                        (DeepLinkUtils.carType.isBlank() || fleet.carType == DeepLinkUtils.carType)
                            }
                        } else {
                            fleetsList.firstOrNull { fleet -> fleet.isSameFleet(preferredFleetBundle) }
                        }

                        // Falls back to the last-used fleet, then to the first selectable fleet.
                        val resolved = matchedFleet
                            ?: fleetsList.firstOrNull { fleet -> fleet.isLastUsed == true }
                            ?: fleetsList.firstOrNull()
                        // This is only true when `resolved` is non-null, so the list holds exactly
                        // one fleet and `first()` below cannot throw.
                        isFallbackFleetSelected = matchedFleet == null && resolved != null
                        listOfNotNull(resolved)
                    }
                }

                if (isFallbackFleetSelected) {
                    // Clears the flight number whenever the fallback fleet is not a Golden Bird
                    // airport transfer.
                    if (!fallbackFleetsList.first().isGoldenBirdAirportTransfer()) {
                        setFlightNumber("")
                    }
                    setUpdateFleet(true)
                    // The flight number sheet opens only if the fallback is an airport transfer
                    // that requires a flight number and none is set yet.
                    if (fallbackFleetsList.first().isGoldenBirdAirportTransfer() &&
                        isFlightNumberRequired() && getFlightNumber().isEmpty()
                    ) {
                        getOpenFlightNumberBottomSheet().postAction()
                    }
                }

                PreOrder.updateFleetOptions(fallbackFleetsList)
                val selectedKeys = fallbackFleetsList.map { it.fleetUniqueKey() }.toSet()
                // Each tab lists its fleet keys with the selected ones first. `partition` keeps
                // the returned order within each group.
                val tabByFleetKeys = PriceTypeTab.values().associateWith { tab ->
                    val tabItems = allFleetSReturned.filter { tab.matches(it) }
                    val (selectedFirst, rest) = tabItems.partition {
                        it.fleetUniqueKey() in selectedKeys
                    }
                    (selectedFirst + rest).map { it.fleetUniqueKey() }
                }

                // Defaults to METERED when there is no previous widget state.
                val currentTab = fleetListWidgetParam.value?.activeTab
                    ?: PriceTypeTab.METERED
                val currentTabHasItems = allFleetSReturned.any {
                    currentTab.matches(it)
                }

                // Keep the cursor on the currently-open / last-selected tab across
                // re-fetches as long as it still has items. Only re-derive the tab from the
                // selected fleet when this is the first load, no requested fleet is still
                // selectable, or the current tab emptied.
                val resolvedActiveTab = if (isFirstFleetLoad ||
                    requestedServiceTypeBundleListFilteredGreyCondition.isEmpty() ||
                    !currentTabHasItems
                ) {
                    // Falls back to the current tab when the selected fleet belongs to no tab, or
                    // when nothing is selected.
                    fallbackFleetsList.firstOrNull()
                        ?.let { PriceTypeTab.forItem(it) ?: currentTab }
                        ?: currentTab
                } else {
                    currentTab
                }
                isFirstFleetLoad = false

                fleetListWidgetParam.postValue(fleetListWidgetParam.value?.copy(
                    showShimmer = false,
                    availableFleetItems = allFleetSReturned,
                    selectedFleetItems = fallbackFleetsList,
                    isCopyAlertAvailable = PreOrder.get().dropOffPlaceModel == null,
                    hashing = it.hashing,
                    spsServiceData = it.serviceTypesOriginal,
                    activeTab = resolvedActiveTab,
                    selectedFleetKeys = selectedKeys,
                    greyedOutFleetKeys = greyedOutConditions,
                    tabByFleetKeys = tabByFleetKeys
                ))

                // Fires only when this reload set a service type bundle that was absent when the
                // call started.
                if (PreOrder.get().serviceTypeBundle != null && preferredFleetBundle == null) {
                    getFleetlistInitialLiveData().postAction()
                }
                getDirections(fallbackFleetsList.firstOrNull())
                // The server-busy error code takes precedence over the empty-result notice.
                when {
                    it.errorCode == "API-0156" -> {
                        showErrorServerBusyLiveData.postValue(
                            it.message ?: ""
                        )
                    }

                    allFleetSReturned.isEmpty() -> {
                        getFleetServiceNotFound().postAction()
                    }
                }
                // Confirmation events and the payment check are skipped for list-only reloads, the
                // same as the refresh above.
                if (!isFleetListOnly) {
                    getSendOrderConfirmationEvent().postAction()
                    checkPaymentsByFleet(fallbackFleetsList.firstOrNull())
                }
                setDisplayWarningDistance(it.displayWarningDistance.orFalse())
                setDisplayProhibitionDistance(it.displayProhibitionDistance.orFalse())
            }

        }
    }
}
