/*
 * Loads the receipt page and its widget for one order. initPage asks MSTReceiptFeature to apply
 * the page, publishes the page result to page, and stores the returned GetReceiptParam before
 * calling refreshWidget. refreshWidget fetches the receipt with that stored parameter and sets the
 * loading flag around the request. It then publishes the widget, or an error snackbar if the
 * request fails.
 */
package com.zalnelin.bluebird.ui.pages.shuttlereceipt

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.receipt.MSTReceiptFeature
import com.belnolin.my.sdk.shuttle.feature.receipt.page.MSTReceiptPage
import com.belnolin.my.sdk.shuttle.feature.receipt.params.GetReceiptParam
import com.belnolin.my.sdk.shuttle.feature.receipt.params.ReceiptPageParam
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget.MSTReceiptWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import kotlinx.coroutines.launch

class ShuttleReceiptViewModel: BaseViewModel() {
    val page = ProLiveData<MSTReceiptPage?>(null)

    /**
     * This is set only in initPage's callback, so calling refreshWidget before that callback runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var param: GetReceiptParam
    val widget = ProLiveData<MSTReceiptWidget?>(null)

    fun initPage(args: ShuttleReceiptFragmentArgs) = viewModelScope.launch {
        MSTReceiptFeature.applyPage(
            param = ReceiptPageParam(
                orderId = args.param.orderID
            ),
            onPageResult = page::set
        ) {
            this@ShuttleReceiptViewModel.param = it
            refreshWidget()
        }
    }

    fun refreshWidget() = viewModelScope.launch {
        MSTReceiptFeature.getReceipt(
            param = param,
            onGetReceiptStarted = { loadingWidgetLiveData.value = true },
            onGetReceiptFinished = { loadingWidgetLiveData.value = false },
            onGetReceiptSuccess = { widget.value = it }
        ) {
            // Only MFDServerError supplies message text; for any other error the safe cast yields
            // null and orEmpty leaves the snackbar message empty.
            showSnackBar(SnackBarData(SnackBarEnum.ERROR, null, (it as? MFDServerError)?.message.orEmpty()))
        }
    }
}
