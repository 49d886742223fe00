/*
 * Shared ViewModel base that exposes observable channels for errors, loading state, snackbars,
 * refresh actions and chat-room requests, which screens observe. Its helper methods push values
 * into these channels from viewModelScope, and showToast turns a toast model into snackbar data
 * before reusing showSnackBar.
 */
package com.zalnelin.bluebird.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.zalnelin.bluebird.data.order.models.ChatRoomOrder
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import java.io.IOException

import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val genericErrorLiveData = PostLiveData<GenericErrorResponse?>()
    val networkErrorLiveData = PostLiveData<IOException>()
    val loadingWidgetLiveData = PostLiveData<Boolean>()
    val snackBar = PostLiveData<SnackBarData>()
    val refresh = ActionLiveData()
    val chatRoomOrder = PostLiveData<ChatRoomOrder>()

    /**
     * With isPost true the value goes through postValue; otherwise it is assigned directly inside
     * viewModelScope, whose dispatcher runs on the main thread.
     */
    fun showLoadingWidget(isPost: Boolean = false) {
        viewModelScope.launch {
            if (isPost) {
                loadingWidgetLiveData.postValue(true)
            } else {
                loadingWidgetLiveData.value = true
            }
        }
    }

    /**
     * Mirror of showLoadingWidget, emitting false by the same two paths.
     */
    fun hideLoadingWidget(isPost: Boolean = false) {
        viewModelScope.launch {
            if (isPost) {
                loadingWidgetLiveData.postValue(false)
            } else {
                loadingWidgetLiveData.value = false
            }
        }
    }

    /**
     * Empty by default, so subclasses override it only when they react to event bus data.
     */
    open fun onEventBusSubscribe(data: EventBusData?) {
    }

    fun showSnackBar(snackBarData: SnackBarData) {
        viewModelScope.launch {
            snackBar.value = snackBarData
        }
    }

    fun showToast(toast: MFDToastUI) {
        viewModelScope.launch {
            // Maps the toast type to a snackbar level: DANGER becomes ERROR, WARNING and SUCCESS
            // keep their meaning, and DEFAULT, INFO and any other type fall back to INFO.
            val sbe = when (toast.type) {
                MFDToastType.DANGER -> {
                    SnackBarEnum.ERROR
                }

                MFDToastType.WARNING -> {
                    SnackBarEnum.WARNING
                }

                MFDToastType.SUCCESS -> {
                    SnackBarEnum.SUCCESS
                }

                MFDToastType.DEFAULT -> {
                    SnackBarEnum.INFO
                }

                MFDToastType.INFO -> {
                    SnackBarEnum.INFO
                }

                else -> {
                    SnackBarEnum.INFO
                }
            }

            showSnackBar(SnackBarData(
                sbe,
                message = toast.message
            ))
        }
    }

    /**
     * Wraps the order in a ChatRoomOrder and emits it through chatRoomOrder for observers.
     */
    fun getChatRoom(order: Order) {
        viewModelScope.launch {
            chatRoomOrder.value = ChatRoomOrder(order)
        }
    }

}
