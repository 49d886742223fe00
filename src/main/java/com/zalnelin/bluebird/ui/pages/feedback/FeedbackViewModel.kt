/*
 * Loads feedback categories, tracks the chosen category and the typed text, and submits them as a
 * feedback request. Both network calls run in viewModelScope. Each NetworkResponse case is mapped
 * onto LiveData: categories or a submit action on success, and otherwise the error LiveData
 * inherited from BaseViewModel. The submitted values come from setFeedbackSelected and
 * doOnTextChanged, so those calls must come before setDataBeforeSubmitFeedback.
 */
package com.zalnelin.bluebird.ui.pages.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.feedback.models.FeedbackCategories
import com.zalnelin.bluebird.data.feedback.request.FeedbacksSubmitRequest
import com.zalnelin.bluebird.domain.feedback.GetFeedbackCategoriesUseCase
import com.zalnelin.bluebird.domain.feedback.SubmitFeedbackRequestUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class FeedbackViewModel(
    val getFeedbackCategoriesUseCase: GetFeedbackCategoriesUseCase,
    val submitFeedbackRequestUseCase : SubmitFeedbackRequestUseCase
) : BaseViewModel() {

    var selectedCategoriesId : Int ?= null
    var getFeedbackCategoriesLiveData = MutableLiveData<List<FeedbackCategories>>()
    val onSubmitDataFeedbackLiveData = ActionLiveData()
    var onSetSelectedFeedbackLiveData = PostLiveData<Boolean>()
    /**
     * Starts empty, so a submit before any typing sends blank text.
     */
    val inputValue = MutableLiveData<String>().apply { this.value = "" }
    val counterChar = MutableLiveData<String>().apply { this.value = "0" }
    fun doOnTextChanged(value : String){
        inputValue.value = value
    }

    /**
     * Stores the category id and posts whether the selection is usable. The result is true only
     * when the stored id is non-zero and selectedId is either null or non-zero. For example, id 3
     * with a null selectedId gives true, and id 3 with selectedId 0 gives false.
     */
    fun setFeedbackSelected(categories : FeedbackCategories ,selectedId : Int?){
        selectedCategoriesId = categories.id.orZero()
        onSetSelectedFeedbackLiveData.postValue(
            !selectedCategoriesId.isNullOrZero()
                    && (selectedId == null || selectedId != 0)
        )
    }

    /**
     * Success results are posted with postValue, while errors are assigned directly with value,
     * which works because viewModelScope runs on the main dispatcher.
     */
    fun getCategories(language : String){
        viewModelScope.launch{
            when(val result = getFeedbackCategoriesUseCase(language)){
                is NetworkResponse.Success -> getFeedbackCategoriesLiveData.postValue(result.body.data)
                is NetworkResponse.ServerError -> genericErrorLiveData.value = result.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = result.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    /**
     * Turns the stored id into a string and pairs it with the current input text.
     */
    fun setDataBeforeSubmitFeedback(){
        submitFeedbackCategories(
            FeedbacksSubmitRequest(
                selectedCategoriesId.orZero().toString(),
                inputValue.value.toString()
            )
        )
    }

    fun submitFeedbackCategories(
        request : FeedbacksSubmitRequest
    ){
        viewModelScope.launch{
            val result = submitFeedbackRequestUseCase(request)
            when(result){
                is NetworkResponse.Success -> onSubmitDataFeedbackLiveData.postAction()
                is NetworkResponse.ServerError -> {
                    when(result.code){
                        // A 204 code is treated as a successful submission, like Success; any
                        // other server code surfaces its error body.
                        204 -> onSubmitDataFeedbackLiveData.postAction()
                        else ->  genericErrorLiveData.value = result.body
                    }
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = result.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }
}
