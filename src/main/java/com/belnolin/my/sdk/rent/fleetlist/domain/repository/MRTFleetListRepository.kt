package com.belnolin.my.sdk.rent.fleetlist.domain.repository

import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTChooseFleetRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTFleetListRequest

/**
 * The `MRTFleetListRepository` interface defines methods for retrieving fleet information.
 */
interface MRTFleetListRepository {

    /**
     * Fetches the fleet list based on the provided request.
     *
     * @param request The request parameters for fetching the fleet list.
     * @return A result containing the fetched fleet list.
     */
    suspend fun getFleetList(request: MRTFleetListRequest): Result<MRTFleetListData>

    /**
     * Allows a user to choose a fleet based on the provided request.
     *
     * @param request The request parameters for choosing a fleet.
     * @return A result indicating success or failure of the fleet selection.
     */
    suspend fun chooseFleet(request: MRTChooseFleetRequest): Result<MRTChooseFleetData>
}
