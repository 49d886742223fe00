/*
 * Loads service type info from the home feature and publishes it through a LiveData for observers
 * to show as a bottom sheet.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.home.MSTHomeFeature
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTServiceTypeInfoBottomSheet
import com.zalnelin.bluebird.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModalServiceTypeViewModel : BaseViewModel() {

    val serviceTypeInfoBottomSheetLiveData: MutableLiveData<MSTServiceTypeInfoBottomSheet> = MutableLiveData()

    /**
     * The coroutine runs in viewModelScope and is cancelled with the ViewModel. postValue accepts
     * any calling thread, and the cast throws if the result is not an
     * MSTServiceTypeInfoBottomSheet.
     */
    fun getServiceType(): Job = viewModelScope.launch {
        MSTHomeFeature.getServiceTypeInfo {
            serviceTypeInfoBottomSheetLiveData.postValue(it as MSTServiceTypeInfoBottomSheet)
        }
    }

}
