/*
 * Loads the COVID protocol content as soon as the view model is created and exposes it to the
 * dialog. On a successful response it picks the `id` variant when LanguageEnum.state is true and
 * the `en` variant otherwise. It posts that variant's title to titleDialog, appends its items to
 * listContent, and then fires successGetContent. Server, network and unknown errors are ignored.
 */
package com.zalnelin.bluebird.ui.pages.modalcovid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse
import com.zalnelin.bluebird.domain.cloudstorage.GetCovidProtocolListUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.launch

class ModalCovidViewModel(
        private val getCovidProtocolListUseCase: GetCovidProtocolListUseCase
): BaseViewModel() {

    val titleDialog = MutableLiveData<String?>("")
    /**
     * Plain list rather than LiveData, so observers read it when successGetContent fires; each
     * successful load appends without clearing.
     */
    val listContent = mutableListOf<String>()
    val successGetContent = ActionLiveData()

    init {
        getCovidProtocolList()
    }

    fun getCovidProtocolList(){
        viewModelScope.launch {
            when(val response = getCovidProtocolListUseCase()){
                is NetworkResponse.Success -> {
                    // Both casts throw ClassCastException if the body or its data has another
                    // type.
                    val data = (response.body as RetrofitResponse<*>).data as CovidProtocolResponse
                    if(LanguageEnum.state){
                        titleDialog.postValue(data.content.id?.title)
                        // A missing variant posts a null title and leaves listContent unchanged,
                        // yet the success action below still fires.
                        data.content.id?.list?.let{ listContent.addAll(it) }

                    }else{
                        titleDialog.postValue(data.content.en?.title)
                        data.content.en?.list?.let{ listContent.addAll(it) }

                    }
                    // Posted only after listContent is filled, so observers see the items.
                    successGetContent.postAction()
                }
                is NetworkResponse.ServerError -> {}
                is NetworkResponse.NetworkError -> {}
                is NetworkResponse.UnknownError -> {}
            }
        }
    }

}
