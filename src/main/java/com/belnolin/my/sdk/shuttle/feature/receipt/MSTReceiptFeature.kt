/*
 * Builds the receipt page, with a toolbar holding back and delete icons, a translated title and
 * contact-center data, and passes it to the caller. It then hands a GetReceiptParam for the same
 * order back through a callback rather than fetching the receipt itself. getReceipt runs the
 * receipt use case and reports progress through start, finish, success and failure callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformContactCenterUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetReceiptUseCase
import com.belnolin.my.sdk.shuttle.feature.receipt.page.MSTReceiptPage
import com.belnolin.my.sdk.shuttle.feature.receipt.params.GetReceiptParam
import com.belnolin.my.sdk.shuttle.feature.receipt.params.ReceiptPageParam
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget.MSTReceiptWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

object MSTReceiptFeature : MSTBaseFeature() {
    /**
     * Resolved lazily through Koin on first access; it supplies the page's contact-center section.
     */
    private val transformContactCenterUseCase by inject<TransformContactCenterUseCase>()
    val getReceiptUseCase by inject<GetReceiptUseCase>()

    /**
     * Builds the receipt page and then asks for the receipt of the order.
     */
    suspend fun applyPage(
        param: ReceiptPageParam,
        onPageResult: (MSTReceiptPage) -> Unit,
        onNeedToGetReceipt: (GetReceiptParam) -> Unit,
    ) {
        onPageResult(
            MSTReceiptPage(
                ui = MSTReceiptPage.MSTReceiptPageUI(
                    toolbar = MFDToolbarWidget(
                        MFDToolbarUI(
                            leftBar = getImage("icon_toolbar_back", MFD.moduleInfo),
                            title = MFDTextUI(translate("receipt_title"), MFDColor.GRAY_TITLE.color()),
                            rightBar = getImage("icon_toolbar_delete", MFD.moduleInfo),
                        )
                    ),
                    contactCenter = transformContactCenterUseCase(),
                )
            )
        )
        // Runs only after onPageResult returns, so the page exists before the receipt is
        // requested; only orderId carries over.
        onNeedToGetReceipt(GetReceiptParam(param.orderId))
    }

    /**
     * Get receipt
     */
    suspend fun getReceipt(
        param: GetReceiptParam,
        onGetReceiptStarted: () -> Unit,
        onGetReceiptFinished: () -> Unit,
        onGetReceiptSuccess: (MSTReceiptWidget) -> Unit,
        onGetReceiptFailed: (Any) -> Unit,
    ) {
        onGetReceiptStarted()
        // If the use case calls onCacheAvailable, finished and success fire early with the cached
        // widget, then fire again below with the final result, so callers must tolerate repeated
        // calls.
        val result = getReceiptUseCase(
            orderId = param.orderId,
            onCacheAvailable = {
                onGetReceiptFinished()
                onGetReceiptSuccess(it)
            },
        )
        // Called on both outcomes, before success or failure is reported.
        onGetReceiptFinished()
        if (result.isSuccess) {
            onGetReceiptSuccess(result.data)
        } else {
            onGetReceiptFailed(result.error)
        }
    }
}
