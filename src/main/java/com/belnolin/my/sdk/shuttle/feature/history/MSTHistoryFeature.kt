/*
 * Drives the shuttle history detail screen by building widgets and page data, then returning every
 * result through caller-supplied callbacks instead of return values. applyPage builds the toolbar
 * and contact center, delivers the page, and then emits a GetHistoryDetailParam with the same
 * order id, which is the input getHistoryDetail takes. getHistoryDetail and deleteHistoryOrder
 * wrap their use case calls in onStart and onFinish, and send success and error to separate
 * callbacks. onReorder maps loaded detail data into a HomePageParam.
 */
package com.belnolin.my.sdk.shuttle.feature.history

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformContactCenterUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.DeleteOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetHistoryDetailUseCase
import com.belnolin.my.sdk.shuttle.feature.history.page.MSTHistoryDetailPage
import com.belnolin.my.sdk.shuttle.feature.history.params.GetHistoryDetailParam
import com.belnolin.my.sdk.shuttle.feature.history.params.HistoryDetailPageParam
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailData
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailWidget
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature

import kotlinx.coroutines.delay

import org.koin.core.component.inject

/**
 * A singleton object, so every caller shares the three injected use cases; it keeps no other state
 * between calls.
 */
internal object MSTHistoryFeature : MSTBaseFeature() {

    /**
     * Koin resolves each use case lazily on first access, not when the object is created.
     */
    val transformContactCenterUseCase: TransformContactCenterUseCase by inject()
    val getHistoryDetailUseCase: GetHistoryDetailUseCase by inject()
    val deleteOrderUseCase: DeleteOrderUseCase by inject()

    /**
     * Apply and show history detail page
     * @param param parameters that are needed to show the page
     */
    suspend fun applyPage(
        param: HistoryDetailPageParam,
        onPageReady: (page: MSTHistoryDetailPage) -> Unit,
        onDetailRequested: (param: GetHistoryDetailParam) -> Unit,
    ) {

        //create history page toolbar
        val toolbarWidget = MFDToolbarWidget(
            ui = MFDToolbarUI(
                leftBar = getImage("icon_toolbar_back", MFD.moduleInfo),
                title = MFDTextUI(
                    text = translate("history_detail_title"),
                    color = MFDColor.GRAY_TITLE.color()
                ),
                rightBar = getImage("icon_toolbar_delete", MFD.moduleInfo)
            )
        )

        //create contact us widget
        val contactCenterWidget = transformContactCenterUseCase()

        //create page
        val page = MSTHistoryDetailPage(
            ui = MSTHistoryDetailPage.MSTHistoryDetailPageUI(
                toolbar = toolbarWidget,
                contactCenter = contactCenterWidget
            )
        )

        //show page
        onPageReady(page)

        //request history detail
        val getHistoryDetailParam = GetHistoryDetailParam(
            orderId = param.orderId
        )
        // The page goes to onPageReady before the detail request, so the toolbar and contact
        // center can show before any order data exists; this method fetches nothing itself.
        onDetailRequested(getHistoryDetailParam)
    }

    /**
     * get history detail widget
     * @param param get history detail parameters
     */
    suspend fun getHistoryDetail(
        param: GetHistoryDetailParam,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onLoaded: (widget: MSTHistoryDetailWidget) -> Unit,
        onError: (error: Any?) -> Unit,
    ) {
        // onStart runs before the use case suspends, so the caller can show a loading state for
        // the whole fetch.
        onStart()

        // If the use case invokes onCacheAvailable, onFinish and onLoaded run from inside it, and
        // onFinish runs again after it returns. Callers must therefore accept two onLoaded calls
        // for one request, or an onLoaded followed by onError when the final result fails.
        val gotHistoryDetail = getHistoryDetailUseCase(
            orderId = param.orderId,
            onCacheAvailable = {
                onFinish()

                //update widget
                onLoaded(it)
            }
        )
        onFinish()

        // For the final result, exactly one of onLoaded or onError is called, always after
        // onFinish.
        if (gotHistoryDetail.isSuccess) {
            onLoaded(gotHistoryDetail.data)
        } else {
            onError(gotHistoryDetail.error)
        }
    }

    /**
     * called when reorder is requested in history detail page
     * @param historyDetail history detail data
     */
    fun onReorder(
        historyDetail: MSTHistoryDetailData,
        gender: String,
        openHomePage: (homePageParam: HomePageParam) -> Unit
    ) {
        //prefill reorder module
        val homePageParam = HomePageParam(
            username = historyDetail.customer.name,
            phone = historyDetail.customer.phone,
            email = historyDetail.customer.email,
            gender = gender,
            travelType = MSTTravelType.DEPARTURE,
            reorder = HomePageParam.Reorder(
                orderId = historyDetail.orderId
            )
        )

        //open reorder page with prefilled data
        openHomePage(homePageParam)
    }

    /**
     * show delete confirmation
     */
    suspend fun showDeleteConfirmation(
        showBottomSheet: (bottomSheet: MFDDialogBottomSheet) -> Unit
    ) {
        // Only builds the sheet and hands it over; no button press is handled here, so deleting
        // needs a separate call to deleteHistoryOrder.
        showBottomSheet(
            MFDDialogBottomSheet.builder(
                image = getImage("icon_delete_history_order_banner"),
                title = t("bottomsheet_delete_history_order_title"),
                desc = t("bottomsheet_delete_history_order_desc"),
                rightButtonTitle = t("bottomsheet_delete_history_order_right_button"),
                leftButtonTitle = t("bottomsheet_delete_history_order_left_button")
            )
        )
    }

    /**
     * called when order need to delete permanently
     * @param orderId id of the order to delete
     */
    suspend fun deleteHistoryOrder(
        orderId: Long,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccessToast: (toast: MFDToastUI) -> Unit,
        onDeleted: (orderId: Long) -> Unit,
        onErrorToast: (toast: MFDToastUI) -> Unit,
    ) {
        onStart()

        //execute delete order
        val deleteOrder = deleteOrderUseCase(orderId)

        // onFinish runs before the result is checked, so the loading state ends on both success
        // and failure.
        onFinish()
        if (deleteOrder.isSuccess) {

            //make delete success toast
            onSuccessToast(MFDToastUI.success(deleteOrder.data))

            //back to history page
            delay(1000)

            // onDeleted fires only on success, after the 1000 ms delay, so the success toast
            // reaches the caller a second before it learns the order is gone. On failure the
            // caller gets only the error toast and no onDeleted.
            onDeleted(orderId)
        } else {

            //make delete error toast
            onErrorToast(MFDToastUI.danger(deleteOrder.error as String))

            //error and stay on current page
        }
    }
}
