/*
 * Supplies the street-hailing info screen with its six how-it-works description strings and with a
 * microsite file resource fetched through a use case. getUrlMicrosite runs the fetch in
 * viewModelScope, so the fetch is cancelled when the ViewModel is cleared. It routes each response
 * outcome to one LiveData that the screen observes.
 */
package com.zalnelin.bluebird.ui.pages.streethailinginfo

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class StreetHailingInfoViewModel(
    private val getFileResourceUseCase: GetFileResourceUseCase
) : BaseViewModel() {

    val getFileResourceLiveData =
        PostLiveData<FileResourceResponse?>()
    val descriptions = mutableListOf<Int>()

    fun getHowToWorkDescriptions() {
        // Clearing first keeps repeated calls from growing the list past six entries.
        descriptions.clear()

        descriptions.add(R.string.street_hailing_info_description_1)
        descriptions.add(R.string.street_hailing_info_description_2)
        descriptions.add(R.string.street_hailing_info_description_3)
        descriptions.add(R.string.street_hailing_info_description_4)
        descriptions.add(R.string.street_hailing_info_description_5)
        descriptions.add(R.string.street_hailing_info_description_6)
    }

    fun getUrlMicrosite(fileResourceIdentifier: FileResourceIdentifierEnum) {
        viewModelScope.launch {
            when (val response = getFileResourceUseCase(fileResourceIdentifier)) {
                is NetworkResponse.Success -> {
                    val body = response.body.data as FileResourceResponse
                    // A success whose url is null or blank emits nothing, so observers see neither
                    // an update nor an error.
                    if (!body.url.isNullOrBlank()) {
                        getFileResourceLiveData.post(body)
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are mapped to a generic error chosen by response code.
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }
}
