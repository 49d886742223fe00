/*
 * Fetches the operational area through MSTHomeFeature and publishes the result in LiveData for
 * observers.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.home.MSTHomeFeature
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTOperationalAreaBottomSheet
import com.zalnelin.bluebird.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModalCityShuttleOperationAreaViewModel : BaseViewModel() {
    val operationalAreaBottomSheetLiveData = MutableLiveData<MSTOperationalAreaBottomSheet?>()

    /**
     * The returned Job lets the caller cancel or await the launch. postValue lets the callback run
     * on any thread. A null result is posted as null, and a non-null value of another type fails
     * the cast.
     */
    fun getOperationArea(): Job = viewModelScope.launch {
        MSTHomeFeature.getOperationalArea {
            operationalAreaBottomSheetLiveData.postValue(it as MSTOperationalAreaBottomSheet?)
        }
    }
}
