/*
 * Runs a language change through the use case on the view model's coroutine scope and maps each of
 * the four network outcomes to either a one-shot action or an error posted to the base class's
 * LiveData. The loading widget stays shown for the whole request.
 */
package com.zalnelin.bluebird.ui.pages.changelanguage

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.domain.user.ChangeLanguageUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class ChangeLanguageViewModel(private val changeLanguageUseCase: ChangeLanguageUseCase) :
    BaseViewModel() {

    internal val onChangeLanguageLiveData = ActionLiveData()

    fun onChangeLanguage(language: String) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = changeLanguageUseCase(language)) {
                is NetworkResponse.Success -> {
                    onChangeLanguageLiveData.postAction()
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Reached after whichever branch matched, since none returns early, so the widget is
            // hidden on success and on each error alike.
            hideLoadingWidget()
        }
    }

}
