package com.belnolin.my.sdk.rent.area_simulator.feature

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaSimulatorRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTSimulatorAreaData
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTValidateAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.usecase.MRTCheckLocationAreaUseCase
import com.belnolin.my.sdk.rent.area_simulator.domain.usecase.MRTGetSimulatorAreaUseCase
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPage
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageBody
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageHeader
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.area_simulator.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.rent.area_simulator.feature.page.mapper.buildPageWithApiData
import com.belnolin.my.sdk.rent.area_simulator.feature.page.mapper.buildPageWithLocation
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest

import org.koin.core.component.inject

/**
 * Feature cho màn hình Area Simulator (Khả năng thuê theo khu vực).
 * Quản lý state và logic cho page và các interactions.
 */
object MRTAreaSimulatorFeature : MRTBaseFeature() {
    
    /** Page instance hiện tại */
    lateinit var page: MRTAreaSimulatorPage
    
    /**
     * The injected use cases are resolved on first access. Because this is an object, they and all
     * state here are shared by every opening of the page.
     */
    val getSimulatorAreaUseCase by inject<MRTGetSimulatorAreaUseCase>()
    val checkLocationAreaUseCase by inject<MRTCheckLocationAreaUseCase>()
    
    /** Simulator area data cho việc rebuild page */
    private var simulatorAreaData: MRTSimulatorAreaData? = null

    /**
     * Callback khi init page.
     *
     * @param request Request chứa initial place
     * @param onShown Callback khi page đã show
     * @param onLoadingFinished Callback khi loading hoàn thành
     * @param onError Callback khi có lỗi
     * @param onSessionExpired Callback khi preorder session đã hết hạn
     * @param onHeader Callback khi header được tạo
     * @param onBody Callback khi body được tạo
     */
    suspend fun onPageInit(
        request: MRTAreaSimulatorPageRequest,
        onShown: () -> Unit,
        onLoadingFinished: () -> Unit,
        onError: (String) -> Unit,
        onSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit = {
            // Simply call onError with the session expired message
            onError(it.parent.message)
        },
        onHeader: (MRTAreaSimulatorPageHeader) -> Unit,
        onBody: (MRTAreaSimulatorPageBody) -> Unit
    ) {
        // Step 1: Build initial page với place từ request (if any)
        page = buildInitialPage(request)
        simulatorAreaData = null
        // The header and body are sent, and the page marked shown, before the API call. The screen
        // shows initial content while loading; without this nothing would render until the request
        // ended.
        onHeader(page.ui.header)
        onBody(page.ui.body)
        onShown()

        // Step 2: Call API để get simulator area data
        getSimulatorAreaUseCase(MRTAreaSimulatorRequest(
            sessionId = MRTCommonFeature.getPreorder().sessionId
        )).onSuccess { data ->
            onLoadingFinished()
            
            // Store data
            simulatorAreaData = data
            
            // Step 3: Rebuild page với API data
            page = buildPageWithApiData(request, data)
            // The API data replaces the page, so both the header and the body are sent again.
            onHeader(page.ui.header)
            onBody(page.ui.body)
            
        }.onFailure { thrown ->
            onLoadingFinished()
            
            // Check nếu ServerError với PreorderSessionExpired
            val error = thrown as? MFDError.ServerError
            if (error != null) {
                val errorCode = MRTErrorCode.fromCode(error.errorCode)
                // Only a server error with the PreorderSessionExpired code gets the
                // session-expired sheet. Other server errors and non-server failures fall through
                // to onError.
                if (errorCode == MRTErrorCode.PreorderSessionExpired) {
                    // Build error confirmation sheet và call callback
                    val errorSheet = error.asErrorConfirmationSheet()
                    onSessionExpired(
                        MRTPreorderSessionExpiredSheetRequest(
                            errorSheet
                        )
                    )
                    // Because onFailure takes an inline lambda, this return exits onPageInit
                    // itself. It skips the generic onError below, so a session-expired failure
                    // reaches only onSessionExpired.
                    return
                }
            }
            
            // Fallback: Normal error handling
            onError(thrown.message.orEmpty())
        }
    }

    /**
     * Handle search field click.
     * Navigate đến MRTSearchAreaPage.
     */
    suspend fun onAreaFieldClick(onSearchArea: (MRTSearchAreaPageRequest) -> Unit) {
        // This reads the lateinit page, so calling it before onPageInit throws
        // UninitializedPropertyAccessException.
        onSearchArea(
            MRTSearchAreaPageRequest(
                selectedArea = page.request.place,
                deviceCoordinate = MRTCommonFeature.getInitialCoordinate()
            )
        )
    }

    /**
     * Callback khi location được selected từ search sheet.
     * Call API checkLocationArea để verify location.
     * 
     * @param place Place được selected
     * @param onStart Callback start loading
     * @param onLoadingFinished Callback khi loading hoàn thành
     * @param onError Callback khi có lỗi
     * @param onBody Callback khi body được update
     */
    suspend fun onLocationSelected(
        place: MRTPlace,
        onStart: () -> Unit,
        onLoadingFinished: () -> Unit,
        onError: (String) -> Unit,
        onBody: (MRTAreaSimulatorPageBody) -> Unit
    ) {

        // Location selection is ignored until onPageInit has stored simulator data from a
        // successful load. In that case onStart is not called either, so no loading state appears.
        // The local copy fixes the data used for this whole call.
        val simulatorAreaData = simulatorAreaData ?: return
        onStart()

        // Step 1: Call API validate
        checkLocationAreaUseCase(MRTValidateAreaRequest(
            sessionId = MRTCommonFeature.getPreorder().sessionId,
            place = place.data
        )).onSuccess { locationCheckResult ->
            onLoadingFinished()
            
            // Step 3: Rebuild page với location check result
            page = buildPageWithLocation(page.request, place, simulatorAreaData, locationCheckResult)
            // Only the body is rebuilt from the location check, so only the body is sent.
            onBody(page.ui.body)
            
        }.onFailure { thrown ->
            onLoadingFinished()
            // A failure with no message reaches onError as an empty string.
            onError(thrown.message.orEmpty())
        }
    }

    /**
     * Select area card.
     *
     * @param areaName Tên area được click
     */
    suspend fun onAreaCardClick(
        areaName: String,
        onBodyChanged: (MRTAreaSimulatorPageBody) -> Unit
    ) {
        
        // Update area simulator widget với selected area
        val updatedMapWidget = page.ui.body.areaSimulator.copy(
            data = page.ui.body.areaSimulator.data.copy(
                selectedLocation = areaName
            )
        )
        val updatedBody = page.ui.body.copy(
            areaSimulator = updatedMapWidget
        )
        // The page is stored back so later reads of page.ui.body show the selected area name.
        page = page.copy(ui = page.ui.copy(body = updatedBody))
        onBodyChanged(updatedBody)
    }
}
