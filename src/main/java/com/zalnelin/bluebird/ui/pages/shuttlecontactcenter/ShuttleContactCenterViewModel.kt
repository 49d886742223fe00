/*
 * Loads the shuttle contact center page inside the view model's coroutine scope and turns the
 * feature's callbacks into observable state. The page goes to one state flow, the list of contact
 * center cards goes to another, and failures become a posted error message.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidget
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.contactcenter.MSTContactCenterFeature
import com.belnolin.my.sdk.shuttle.feature.contactcenter.page.MSTContactCenterPage
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ShuttleContactCenterViewModel : BaseViewModel() {

    /**
     * Holds null until the first onPage callback delivers a page, so observers must handle the
     * null starting value.
     */
    val renderUILiveData = MutableStateFlow<MSTContactCenterPage?>(null)
    val errorToastLiveData: PostLiveData<String> = PostLiveData()
    /**
     * Starts empty, and each onResult call replaces the whole list.
     */
    val contactCentersLiveData = MutableStateFlow<List<MSTContactCenterCardWidget>>(emptyList())

    /**
     * Returns the launched Job. Each call starts a separate coroutine, which is cancelled with
     * viewModelScope when the view model is cleared.
     */
    fun getContactCenter() =
        viewModelScope.launch {
            // When the failure is null or has no message, a toast event is still posted, with
            // empty text, because orEmpty turns a null message into "".
            MSTContactCenterFeature.applyPage(
                onPage = {
                    renderUILiveData.value = it
                },
                onBack = {
                    showLoadingWidget()
                },
                onCall = {
                    hideLoadingWidget()
                },
                onResult = {
                    contactCentersLiveData.value = it
                },
                onFailure = {
                    errorToastLiveData.postValue(it?.message.orEmpty())
                }
            )
        }
}
