/*
 * Loads the joined referral program page for a localize value and posts it to
 * joinedReferralProgramLiveData, with the loading widget shown around the call.
 */
package com.zalnelin.bluebird.ui.pages.referralprogram

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.data.referral.models.JoinedReferralProgramPage
import com.zalnelin.bluebird.domain.referral.GetJoinedMyReferralUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.launch

class ReferralProgramViewModel(
    private val getJoinedMyReferralUseCase: GetJoinedMyReferralUseCase
) : BaseViewModel() {

    val joinedReferralProgramLiveData = PostLiveData<JoinedReferralProgramPage>()

    fun getMyReferral(localize: String) {
        viewModelScope.launch {
            showLoadingWidget()

            // All three steps run in order inside one coroutine, so the widget stays shown until
            // the use case returns its page.
            joinedReferralProgramLiveData.postValue(getJoinedMyReferralUseCase(localize))

            hideLoadingWidget()
        }
    }
}
