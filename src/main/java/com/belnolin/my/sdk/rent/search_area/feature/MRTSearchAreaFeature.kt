/*
 * Drives a search-area screen. onPageInit builds the page model, pushes the toolbar, seeds the
 * search field from the initial request and runs a first search. onSearch shows a shimmer and
 * queries with the current preorder's trip id and the initial coordinate. On a result it clears
 * every list section through hideAllWidget and turns on at most one of them. All methods share the
 * single lateinit page, so onPageInit must run before the others. onAreaSelected writes the chosen
 * place into the preorder and reports it.
 */
package com.belnolin.my.sdk.rent.search_area.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTSetPreorderUseCase
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_area.analytics.MRTSearchAreaEvents
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.search_area.domain.model.MRTSearchAreaRequest
import com.belnolin.my.sdk.rent.search_area.domain.usecase.MRTSearchAreaUseCase
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPage
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.rent.search_area.feature.page.mapper.buildItems
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageBody
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidget
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaListWidget
import org.koin.core.component.inject

internal object MRTSearchAreaFeature : MRTBaseFeature() {
  val searchAreaUseCase: MRTSearchAreaUseCase by inject()
  val preorderUseCase: MRTGetPreorderUseCase by inject()
  private val setPreorderUseCase: MRTSetPreorderUseCase by inject()

  /**
   * Assigned only in onPageInit; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var page: MRTSearchAreaPage

  suspend fun onPageInit(
    initialData: MRTSearchAreaPageRequest,
    onToolbar: (MRTPageToolBarWidget) -> Unit,
    onBody: (MRTSearchAreaPageBody) -> Unit,
    onPreorderSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
  ) {
    page = buildInitialPage(initialData)
    onToolbar(page.ui.toolbar)
    // The first search uses this seeded name as its keyword, so a blank name makes the initial
    // load show popular results.
    page.ui.body.ui.searchField = initialData.takePlaceName()
    // Each callback changes the shared page and then re-emits the whole body through onBody, so
    // the caller always renders the latest state. Showing the list also records the view analytics
    // event.
    onSearch(
      keyword = page.ui.body.ui.searchField,
      showShimmer = {
        page.ui.body.ui.list.ui.shimmer = MRTShimmerWidget()
        onBody(page.ui.body)
      },
      hideShimmer = {
        page.ui.body.ui.list.ui.shimmer = null
        onBody(page.ui.body)
      },
      showPreorderSessionExpiredSheet = onPreorderSessionExpired,
      showListWidget = {
        page.ui.body.ui.list = it
        MTL.track(MRTSearchAreaEvents.LocationSearchView(
          page = page
        ))
        onBody(page.ui.body)
      },
    )
  }

  suspend fun onSearch(
    keyword: String,
    showShimmer: () -> Unit,
    hideShimmer: () -> Unit,
    showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
    showListWidget: (MRTSearchAreaListWidget) -> Unit,
  ) {
    showShimmer()
    val request = MRTSearchAreaRequest(
      type = MPLPlaceType.NEUTRAL,
      coordinate = MRTCommonFeature.getInitialCoordinate(),
      keyword = keyword,
      tripId = preorderUseCase().tripId,
    )
    searchAreaUseCase(request).onFailure { throwable ->
      hideShimmer()
      // Clearing first keeps a section from an earlier search from staying visible next to the new
      // outcome.
      hideAllWidget()
      when (throwable) {
        is MFDError.NetworkError -> when {
          // Retry re-runs onSearch with the same keyword and callbacks, so the shimmer and list
          // handling repeat. No list is shown while offline.
          throwable.isOffline -> MRTNoInternetFeature.showNoInternetSheet(
            onRetryClicked = {
              onSearch(
                keyword = keyword,
                showShimmer = showShimmer,
                hideShimmer = hideShimmer,
                showPreorderSessionExpiredSheet = showPreorderSessionExpiredSheet,
                showListWidget = showListWidget,
              )
            }
          )
          else -> MRTGlobalCallbacks.showToastError(throwable.message)
        }
        is MFDError.ServerError -> when (MRTErrorCode.fromCode(throwable.errorCode)) {
          // This branch opens only the session-expired sheet and leaves every list section hidden.
          MRTErrorCode.PreorderSessionExpired -> showPreorderSessionExpiredSheet(
            MRTPreorderSessionExpiredSheetRequest(
              parent = throwable.asErrorConfirmationSheet()
            )
          )
          else -> {
            // Server errors other than an expired session are shown as the not-found section
            // rather than as an error message.
            page.ui.body.ui.list.ui.notFound.data.isVisible = true
            showListWidget(page.ui.body.ui.list)
          }
        }
        else -> {
          page.ui.body.ui.list.ui.notFound.data.isVisible = true
          showListWidget(page.ui.body.ui.list)
        }
      }
    }.onSuccess { items ->
      hideShimmer()
      hideAllWidget()
      when {
        // A keyword of "  " is blank, so it goes to popular results even when items is empty. A
        // keyword of "mall" with zero items shows not-found instead.
        request.keyword.isBlank().not() -> when {
          items.isNotEmpty() -> {
            page.ui.body.ui.list.ui.searchResult.ui.items = buildItems(items)
            page.ui.body.ui.list.ui.searchResult.data.isVisible = true
          }
          else -> {
            page.ui.body.ui.list.ui.notFound.data.isVisible = true
          }
        }
        else -> {
          page.ui.body.ui.list.ui.popularResult.ui.items = buildItems(items)
          page.ui.body.ui.list.ui.popularResult.data.isVisible = true
        }
      }
      // Runs for every successful outcome, so the list is re-emitted even when only not-found is
      // visible.
      showListWidget(page.ui.body.ui.list)
    }
  }

  suspend fun onAreaSelected(
    item: MRTSearchAreaItemWidget,
    onSelected: (MRTPlace) -> Unit,
  ) {
    MTL.track(MRTSearchAreaEvents.LocationSelect(
      selectedLocation = item.ui.title,
      page = page,
    ))
    // Reads the current preorder, sets its area in place, and saves that same object. onSelected
    // fires only after the save call returns.
    setPreorderUseCase(
      preorderUseCase().also {
        it.area = item.data.place
      }
    ).also {
      onSelected(item.data.place)
    }
  }

  /**
   * Hides all three sections. The onSearch branches then switch one of them back on.
   */
  fun hideAllWidget() {
    page.ui.body.ui.list.ui.run {
      popularResult.data.isVisible = false
      searchResult.data.isVisible = false
      notFound.data.isVisible = false
    }
  }
}
