/*
 * Builds the page models for the create-order screen as immutable widget trees. buildInitialPage
 * and buildSuccessPage assemble the same four widgets (illustration, progress, status and cancel
 * button) through the helper builders, then nest them in MRTCreateOrderWidget,
 * MRTCreateOrderPageBody, MRTCreateOrderPageUI and MRTCreateOrderPage, keeping the original
 * request on the page. Displayed text comes from feature.t lookups by key, so the builders hold no
 * strings of their own. enableDisableCancelButton instead reads the current feature.page and
 * returns only a copied body with the button's isEnabled replaced. The caller must put that body
 * back into a page for the change to take effect.
 */
package com.belnolin.my.sdk.rent.create_order.feature.page.mapper

import com.belnolin.my.sdk.rent.create_order.feature.MRTCreateOrderFeature
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPage
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageBody
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageUI
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderCancelButtonData
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderCancelButtonUI
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderCancelButtonWidget
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderData
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderIllustrationUI
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderIllustrationWidget
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderProgressData
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderProgressUI
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderProgressWidget
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderStatusData
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderStatusUI
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderStatusWidget
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderUI
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderWidget

/**
 * Page 層映射器。
 *
 * - 映射 Page 層的 Widget
 * - `buildInitialPage()` → 完整初始頁面（首次載入用）
 * - `buildSuccessPage()` → 完整成功頁面
 * - `enableDisableCancelButton()` → 更新取消按鈕狀態後的 MRTCreateOrderPageBody
 */

// ==================== 內部 Widget 映射 ====================

/**
 * 組裝 Progress Widget。
 *
 * @param feature 功能介面
 */
internal fun buildProgressWidget(feature: MRTCreateOrderFeature) = MRTCreateOrderProgressWidget(
    ui = MRTCreateOrderProgressUI(progressBarColor = "#1976D2"),
    data = MRTCreateOrderProgressData(isIndeterminate = true, progress = 0f)
)

/**
 * 組裝 Status Widget。
 *
 * @param feature 功能介面
 * @param title   狀態標題
 * @param subTitle 狀態副標題
 * @param status  狀態值
 */
internal suspend fun buildStatusWidget(
    feature: MRTCreateOrderFeature,
    title: String,
    subTitle: String,
    status: String
) = MRTCreateOrderStatusWidget(
    ui = MRTCreateOrderStatusUI(title = title, subtitle = subTitle),
    data = MRTCreateOrderStatusData(statusType = status)
)

/**
 * 組裝 Cancel Button Widget。
 *
 * @param feature    功能介面
 * @param isEnabled  是否啟用
 */
internal suspend fun buildCancelButton(
    feature: MRTCreateOrderFeature,
    isEnabled: Boolean = true
): MRTCreateOrderCancelButtonWidget {
    // The button label is looked up by key through feature.t, so both pages show the same text and
    // differ only in the enabled flag.
    val title = feature.t("crate_order_page_footer_button_title")
    // isEnabled defaults to true. buildInitialPage relies on that default, while buildSuccessPage
    // passes false so the button is disabled once the order succeeds.
    return MRTCreateOrderCancelButtonWidget(
        ui = MRTCreateOrderCancelButtonUI(label = title),
        data = MRTCreateOrderCancelButtonData(isEnabled = isEnabled)
    )
}

/**
 * 組裝 Illustration Widget。
 *
 * @param feature 功能介面
 * @param imageUrl 圖片 URL（null 或空白時不顯示圖片元件）
 */
internal fun buildIllustrationWidget(
    feature: MRTCreateOrderFeature,
    imageUrl: String?
) = imageUrl?.ifBlank { null }?.let { url ->
    MRTCreateOrderIllustrationWidget(
        ui = MRTCreateOrderIllustrationUI(imageUrl = url)
    )
}

// ==================== Page API ====================

/**
 * 建立初始頁面（載入中狀態）。
 *
 * @param feature      主業務功能
 * @param request      頁面請求物件
 */
internal suspend fun buildInitialPage(
    feature: MRTCreateOrderFeature,
    request: MRTCreateOrderPageRequest
): MRTCreateOrderPage {
    // The illustration is null when request.imageUrl is null or blank: a value of "  " turns into
    // null through ifBlank and skips the let, so no illustration widget is built. The progress bar
    // is indeterminate with progress 0f, and the status type is an empty string, unlike the
    // "success" set by buildSuccessPage.
    val ui = MRTCreateOrderUI(
        illustration = buildIllustrationWidget(feature, request.imageUrl),
        progress = buildProgressWidget(feature),
        status = buildStatusWidget(
            feature = feature,
            title = feature.t("crate_order_page_loading_title"),
            subTitle = feature.t("crate_order_page_loading_sub_title"),
            status = ""
        ),
        cancelButton = buildCancelButton(feature)
    )

    // The loading state is marked in the data rather than the UI: orderId is null and isProcessing
    // is true. The request is carried through unchanged so later pages built from it reuse the
    // same imageUrl.
    return MRTCreateOrderPage(
        request = request,
        ui = MRTCreateOrderPageUI(
            body = MRTCreateOrderPageBody(
                createOrder = MRTCreateOrderWidget(
                    ui = ui,
                    data = MRTCreateOrderData(
                        orderId = null,
                        isProcessing = true
                    )
                )
            )
        )
    )
}

/**
 * 建立訂單成功狀態的頁面。
 *
 * - status：success 狀態（標題 / 副標題）
 * - cancelButton：停用
 *
 * @param feature    主業務功能
 * @param request    頁面請求物件
 * @param rideId     行程 ID
 * @param orderId    訂單 ID（目前未使用）
 */
internal suspend fun buildSuccessPage(
    feature: MRTCreateOrderFeature,
    request: MRTCreateOrderPageRequest,
    rideId: Long,
    orderId: String
): MRTCreateOrderPage {
    // The widget set matches buildInitialPage, including an indeterminate progress widget. Only
    // the status text keys, the status type "success" and the disabled cancel button differ.
    val ui = MRTCreateOrderUI(
        illustration = buildIllustrationWidget(feature, request.imageUrl),
        progress = buildProgressWidget(feature),
        status = buildStatusWidget(
            feature = feature,
            title = feature.t("crate_order_page_status_title"),
            subTitle = feature.t("crate_order_page_status_sub_title"),
            status = "success"
        ),
        cancelButton = buildCancelButton(feature, isEnabled = false)
    )

    // The data's orderId field is filled from rideId, a Long. For example, rideId 42 gives orderId
    // 42, and isProcessing false marks the flow as no longer loading.
    val data = MRTCreateOrderData(
        orderId = rideId,
        isProcessing = false
    )

    // The nesting is the same as in buildInitialPage, so code reading page.ui.body.createOrder
    // finds the success data at the same path.
    return MRTCreateOrderPage(
        request = request,
        ui = MRTCreateOrderPageUI(
            body = MRTCreateOrderPageBody(
                createOrder = MRTCreateOrderWidget(
                    ui = ui,
                    data = data
                )
            )
        )
    )
}

/**
 * 更新取消按鈕狀態。
 *
 * @param feature 主業務功能
 * @param orderId 取消按鈕是否啟用
 */
internal suspend fun enableDisableCancelButton(
    feature: MRTCreateOrderFeature,
    orderId: Boolean
) = feature.page.ui.body.copy(
    createOrder = feature.page.ui.body.createOrder.copy(
        ui = feature.page.ui.body.createOrder.ui.copy(
            cancelButton = feature.page.ui.body.createOrder.ui.cancelButton.copy(
                data = feature.page.ui.body.createOrder.ui.cancelButton.data.copy(
                    isEnabled = orderId
                )
            )
        )
    )
)
