/*
 * Loads the feedback options for a product and picks styling for feedback items by selection
 * state. getFeedback launches in viewModelScope, shows the loading widget and calls the use case
 * with the product id. It sends a success body to feedbackLiveData and each error kind to the
 * inherited error LiveData. Two helpers map a selected flag to resource ids.
 */
package com.zalnelin.bluebird.ui.pages.popuprating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.feedback.models.Feedback
import com.zalnelin.bluebird.domain.feedback.GetFeedbackUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class PopupRatingViewModel(
    private val getFeedbackUseCase: GetFeedbackUseCase
) : BaseViewModel() {

    val feedbackLiveData = MutableLiveData<Feedback>()

    fun getFeedback(productType: ProductEnum) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = getFeedbackUseCase(productType.id)) {
                is NetworkResponse.Success -> {
                    // A success with a null body posts nothing, so observers keep their previous
                    // value.
                    response.body?.let { feedBacks ->
                        feedbackLiveData.postValue(feedBacks)
                    }
                }

                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
            }
            // Reached after any response branch, so the widget is hidden after both success and
            // failure.
            hideLoadingWidget()
        }
    }

    /**
     * Returns a drawable resource id, for example the selected background when selected is true.
     */
    fun getBackgroundSelected(selected: Boolean) = if (selected) {
        R.drawable.bg_item_list_feedback_selected
    } else {
        R.drawable.bg_item_list_feedback_unselected
    }

    fun getTextColorSelected(selected: Boolean) = if (selected) {
        R.color.primary
    } else {
        R.color.blackCardNew
    }
}
