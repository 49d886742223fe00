/*
 * Runs the screen for searching and choosing a pickup or drop-off place. onPageInit must run
 * first, because it sets the shared page that every other method reads and changes. A search shows
 * the loading state, builds a request from the page's place type, the initial coordinate, the
 * keyword and the preorder tripId, then resets all list sections and shows the one that fits the
 * result. Choosing a place may log a history event, saves the place, and then either closes the
 * page with it or sends the error to a sheet or a toast. The screen is updated only through
 * callbacks passed in by the caller.
 */
package com.belnolin.my.sdk.rent.search_location.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_location.analytics.MRTSearchLocationEvents
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTSearchLocationRequest
import com.belnolin.my.sdk.rent.search_location.domain.usecase.MRTChoosePlaceUseCase
import com.belnolin.my.sdk.rent.search_location.domain.usecase.MRTSearchLocationUseCase
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPage
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageBody
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.rent.search_location.feature.page.mapper.buildItems
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListWidget
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * As a singleton object it holds one page at a time, and each call to onPageInit replaces it.
 */
internal object MRTSearchLocationFeature : MRTBaseFeature() {

    /**
     * Reading this before onPageInit has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var page: MRTSearchLocationPage

    /**
     * Use case untuk melakukan pencarian lokasi.
     */
    val searchLocationUseCase: MRTSearchLocationUseCase by inject()

    /**
     * Use case untuk menyimpan lokasi terpilih (Pickup atau Dropoff).
     */
    private val choosePlaceUseCase: MRTChoosePlaceUseCase by inject()

    /**
     * Use case untuk mengambil data preorder (dipakai untuk tripId).
     */
    private val preorderUseCase: MRTGetPreorderUseCase by inject()

    /**
     * Sends the toolbar at once, fills the search field from the request, then runs the first
     * search; on a normal run onBodyReady is called three times: when loading starts, when it
     * finishes, and when the list is ready.
     */
    suspend fun onPageInit(
        request: MRTSearchLocationPageRequest,
        onToolbarReady: (MRTPageToolBarWidget) -> Unit,
        onBodyReady: (MRTSearchLocationPageBody) -> Unit,
    ) {

        // Must be assigned before anything below reads page, including onSearch.
        page = buildInitialPage(
            feature = MRTSearchLocationFeature,
            request = request,
        )

        // Toolbar langsung ditampilkan
        onToolbarReady(page.ui.toolbar)

        // Isi field pencarian dengan nama tempat dari request
        page.ui.body.ui.searchField = request.takePlaceName()

        // Jalankan pencarian awal dengan isi field pencarian sebagai keyword
        onSearch(
            keyword = page.ui.body.ui.searchField,
            onListLoading = {
                // Tampilkan shimmer di list saat proses loading dimulai
                page.ui.body.ui.list.ui.shimmer = MRTShimmerWidget()
                // Langsung kirim page.ui.body agar ui.searchField yang sudah diisi placeName
                // dan shimmer bisa ditampilkan di UI
                onBodyReady(page.ui.body)
            },
            onListLoadingFinished = {
                // Hapus shimmer setelah proses loading selesai
                page.ui.body.ui.list.ui.shimmer = null
                // Kirim page.ui.body yang sudah diupdate untuk menghilangkan shimmer
                onBodyReady(page.ui.body)
            },
            onListReady = { list ->
                page.ui.body.ui.list = list
                when (page.request.placeType) {
                    // The count reads historyResult items even when that section is hidden, so
                    // after a non-blank keyword search it counts the history items the page
                    // already held, not the search results.
                    MPLPlaceType.PICKUP -> {
                        val historyCount = page.ui.body.ui.list.ui.historyResult.ui.items.size
                        MTL.track(MRTSearchLocationEvents.PickupLocationSearchView(historyCount))
                    }
                    // Same count as for pickup, only the event differs; any other place type
                    // tracks nothing.
                    MPLPlaceType.DROP_OFF -> {
                        val historyCount = page.ui.body.ui.list.ui.historyResult.ui.items.size
                        MTL.track(MRTSearchLocationEvents.DropoffLocationSearchView(historyCount))
                    }
                    else -> Unit
                }
                onBodyReady(page.ui.body)
            }
        )
    }

    /**
     * Used by onPageInit for the first search and can be called again with a new keyword; the
     * callbacks fire in order: loading, loading finished, then list ready.
     */
    suspend fun onSearch(
        keyword: String,
        onListLoading: () -> Unit,
        onListLoadingFinished: () -> Unit,
        onListReady: (MRTSearchLocationListWidget) -> Unit,
    ) {
        // Tampilkan shimmer agar user tahu proses pencarian sedang berjalan
        onListLoading()

        // MRTSearchLocationRequest dibuat dengan placeType 'pickup/dropoff' untuk menentukan apakah user memilih lokasi jemput atau lokasi tujuan
        // tripId diisi dari preorder session
        val request = MRTSearchLocationRequest(
            page.request.placeType,
            MRTCommonFeature.getInitialCoordinate(),
            keyword,
            preorderUseCase().tripId
        )
        // Failures come back as a Result failure rather than a thrown exception, so they are
        // handled by the branches below.
        val result = searchLocationUseCase(request)

        // Sembunyikan shimmer karena proses search sudah selesai, baik berhasil ataupun gagal
        onListLoadingFinished()

        // Reset semua visibility widget agar list lama tidak ikut tampil
        hideAllWidget()

        // On failure the empty state is chosen only by the keyword: a blank keyword such as "   "
        // shows historyNotFound, while "abc" shows searchNotFound.
        when {
            result.exceptionOrNull() != null -> {
                // Jika keyword kosong tampilkan state kosong untuk history
                if (request.keyword.isBlank()) {
                    page.ui.body.ui.list.ui.historyNotFound.data.isVisible = true
                }
                // Jika user mencari keyword, tampilkan state kosong pencarian
                else {
                    page.ui.body.ui.list.ui.searchNotFound.data.isVisible = true
                }
                onListReady(page.ui.body.ui.list)
            }
            // Always true once the failure branch is skipped, so every result reaches one of the
            // two branches.
            result.isSuccess -> {
                val data = result.getOrThrow()

                // Conditions are checked in order: a non-blank keyword always leads to search
                // states whatever the data, and only a blank keyword lets data emptiness choose
                // between the history states; e.g. "" with 3 places shows historyResult with 3
                // items, and "abc" with 0 places shows searchNotFound.
                when (true) {
                    // Jika hasil pencarian kosong tampilkan empty state pencarian
                    request.keyword.isNotBlank() -> {
                        if (data.isEmpty()) {
                            page.ui.body.ui.list.ui.searchNotFound.data.isVisible = true
                        }
                        // Tampilkan hasil pencarian dengan memasukkan item dan aktifkan visibilitas widget.
                        else {
                            // The search items are replaced entirely on each search; the history
                            // items are left as they were.
                            page.ui.body.ui.list.ui.searchResult.ui.items = buildItems(
                                this,
                                data
                            )
                            page.ui.body.ui.list.ui.searchResult.data.isVisible = true
                        }
                    }
                    // Jika data kosong tampilkan empty state history
                    data.isEmpty() -> {
                        page.ui.body.ui.list.ui.historyNotFound.data.isVisible = true
                    }
                    // Tampilkan data history jika keyword kosong
                    else -> {
                        page.ui.body.ui.list.ui.historyResult.ui.items = buildItems(
                            this,
                            data
                        )
                        page.ui.body.ui.list.ui.historyResult.data.isVisible = true
                    }
                }
                onListReady(page.ui.body.ui.list)
            }
        }
    }

    /**
     * Saves the tapped place for the page's place type and closes the page with it; every error
     * keeps the page open and goes to a sheet or a toast.
     */
    suspend fun onLocationSelected(
        widget: MRTSearchLocationItemWidget,
        showLoadingDialog: () -> Unit,
        hideLoadingDialog: () -> Unit,
        openOutsideOperationalAreaSheet: (MRTDialogSheetRequest) -> Unit,
        showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
        closePage: (MRTPlace) -> Unit,
    ) {
        val historyItems = page.ui.body.ui.list.ui.historyResult.ui.items
        // History membership is matched by place id against historyResult items, and only while
        // the history list is the one shown on the page.
        val isFromHistory = page.ui.body.ui.list.ui.historyResult.data.isVisible &&
            historyItems.any { it.data.place.data.id == widget.data.place.data.id }
        // The history event is sent before the save, so it is logged even when the save then
        // fails.
        if (isFromHistory) {
            when (page.request.placeType) {
                MPLPlaceType.PICKUP -> MTL.track(MRTSearchLocationEvents.PickupHistorySelect())
                MPLPlaceType.DROP_OFF -> MTL.track(MRTSearchLocationEvents.DropoffHistorySelect())
                else -> Unit
            }
        }
        // Showing the dialog inside try means the finally block hides it on success, on every
        // caught error and on cancellation.
        try {
            showLoadingDialog()

            // getOrThrow turns a failed Result into a thrown error so that the catch blocks below
            // can sort it by type.
            choosePlaceUseCase(
                type = page.request.placeType,
                place = widget.data.place
            ).getOrThrow()

            // Reached only after the place has been saved.
            closePage(
                widget.data.place,
            )
        } catch (e: MFDError.NetworkError) {
            when (true) {
                // When offline, the no-internet sheet's retry runs the whole selection again with
                // the same callbacks, so a history event may be tracked again.
                e.isOffline -> {
                    MRTNoInternetFeature.showNoInternetSheet(
                        onRetryClicked = {
                            onLocationSelected(
                                widget = widget,
                                showLoadingDialog = showLoadingDialog,
                                hideLoadingDialog = hideLoadingDialog,
                                openOutsideOperationalAreaSheet = openOutsideOperationalAreaSheet,
                                showPreorderSessionExpiredSheet = showPreorderSessionExpiredSheet,
                                closePage = closePage,
                            )
                        }
                    )
                }
                else -> {
                    // Any other network error shows its message as a toast.
                    MRTGlobalCallbacks.showToastError(
                        e.message
                    )
                }
            }
        } catch (e: MFDError.ServerError) {
            // Unknown codes fall to the else branch; both outside-area codes share one sheet built
            // from the error values, and a missing key becomes an empty string.
            when (MRTErrorCode.fromCode(e.errorCode)) {
                MRTErrorCode.GeoServicePickupOutsideArea,
                MRTErrorCode.GeoServiceDropoffOutsideArea -> {
                    openOutsideOperationalAreaSheet(
                        MRTDialogSheetRequest(
                            image = e.getErrorValue("IMAGE") ?: "",
                            title = e.getErrorValue("TITLE") ?: "",
                            message = e.getErrorValue("MESSAGE") ?: "",
                            button = e.getErrorValue("BUTTON") ?: "",
                            buttonPreset = ButtonWidgetPreset.PRIMARY,
                        )
                    )
                }
                // An expired preorder session is shown through its own sheet, built from this
                // error.
                MRTErrorCode.PreorderSessionExpired -> {
                    showPreorderSessionExpiredSheet(
                        MRTPreorderSessionExpiredSheetRequest(
                            parent = e.asErrorConfirmationSheet(),
                        ),
                    )
                }
                else -> {
                    MRTGlobalCallbacks.showToastError(
                        e.message
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the coroutine; this catch must stay above the
            // Exception catch, or cancellation would be caught and shown as a toast.
            throw e
        } catch (e: Exception) {
            // Any other exception shows a plain error toast and keeps the page open.
            MRTGlobalCallbacks.showToastError(
                e.message ?: ""
            )
        } finally {
            // Runs after any sheet or toast has been requested, so the dialog is hidden behind it.
            hideLoadingDialog()
        }
    }

    /**
     * Sembunyikan semua widget hasil pencarian sebelum render state baru
     * agar data lama tidak ikut tertampil.
     */
    private fun hideAllWidget() {
        // Only the visibility flags are reset and the items are kept, which is why
        // onLocationSelected also checks that historyResult is visible before treating a place as
        // coming from history.
        page.ui.body.ui.list.ui.historyResult.data.isVisible = false
        page.ui.body.ui.list.ui.searchResult.data.isVisible = false
        page.ui.body.ui.list.ui.searchNotFound.data.isVisible = false
        page.ui.body.ui.list.ui.historyNotFound.data.isVisible = false
    }

    /**
     * Logs the set-on-map event for the place type, then opens the picker with values from the
     * page's first request; the current search keyword is not passed.
     */
    suspend fun onPlacePickerClick(
        openPlacePicker: (MRTPlacePickerPageRequest) -> Unit,
    ) {
        when (page.request.placeType) {
            MPLPlaceType.PICKUP -> MTL.track(MRTSearchLocationEvents.PickupSetOnMapClick())
            MPLPlaceType.DROP_OFF -> MTL.track(MRTSearchLocationEvents.DropoffSetOnMapClick())
            else -> Unit
        }
        openPlacePicker(
            MRTPlacePickerPageRequest(
                placeType = page.request.placeType,
                selectedLocation = page.request.selectedLocation,
                deviceCoordinate = page.request.deviceCoordinate,
            )
        )
    }

    suspend fun onContinueClick(
        then: () -> Unit,
    ) {
        // Only calls the given callback; nothing is saved or tracked here.
        then()
    }
}
