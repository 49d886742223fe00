/*
 * Loads joined contact-center data for the call-center modal and exposes it as contactCenter,
 * showing the base loading widget while the request runs.
 */
package com.zalnelin.bluebird.ui.pages.modalcallcenter

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.domain.common.GetJoinedContactCentersMethodsUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch

class ModalCallCenterViewModel(
    private val getJoinedContactCentersMethodsUseCase: GetJoinedContactCentersMethodsUseCase
) : BaseViewModel() {

    /**
     * Starts as null and stays null until the coroutine in getContactCenter assigns a result.
     */
    val contactCenter = ProLiveData<ContactCenters?>(null)

    fun getContactCenter() {
        viewModelScope.launch {
            showLoadingWidget()
            // The use case is called with true, and hideLoadingWidget runs only after its result
            // is stored.
            contactCenter.value = getJoinedContactCentersMethodsUseCase(true)
            hideLoadingWidget()
        }
    }

}
