/*
 * Holds the state for the city shuttle home screen. It builds a home page parameter from the
 * navigation arguments or the current user and passes it to MSTHomeFeature. The feature's results
 * (page, loading state, payment confirmation and inquiry parameters) come back through the lambdas
 * given in initPage and are exposed as live data. getInquiry depends on initPage's inquiry
 * callback having run first. The landing event is guarded by a flag that callers can also set.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam
import com.belnolin.my.sdk.shuttle.feature.home.MSTHomeFeature
import com.belnolin.my.sdk.shuttle.feature.home.page.MSTHomePage
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttleHomeScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CityShuttleHomeViewModel : BaseViewModel() {

    val page = ProLiveData<MSTHomePage?>(null)
    val callGetInquiry = ProLiveData<MSTGetInquiryParam?>(null)
    val closeHomeAndOpenPaymentConfirmation = ProLiveData<ConfirmationPaymentPageParam?>(null)

    lateinit var param: HomePageParam
    var rescheduleForBackFeature: HomePageParam.Reschedule? = null
    private lateinit var callGetInquiryParam: MSTGetInquiryParam
    private var eventHelper: TrackingEventHelper? = null
    private var isScreenLandingEventSent = false

    fun initPage(args: CityShuttleHomeFragmentArgs): Job = viewModelScope.launch {
        val user = UserUtil.getUser()
        // Read before the fallback below, so it stays null when the arguments carry no home page
        // parameter.
        rescheduleForBackFeature = args.param?.homePageParam?.reschedule
        // With no passed parameter, the user's name, phone, email and gender are used, each
        // becoming an empty string when the user or field is null.
        this@CityShuttleHomeViewModel.param = (args.param?.homePageParam) ?: HomePageParam(
            user?.name.orEmpty(),
            user?.phone.orEmpty(),
            user?.email.orEmpty(),
            user?.gender.orEmpty()
        )

        // The inquiry lambda stores its parameter before calling getInquiry, which reads that
        // field.
        MSTHomeFeature.applyPage(
            this@CityShuttleHomeViewModel.param,
            page::set,
            { loadingWidgetLiveData.value = true },
            { loadingWidgetLiveData.value = false },
            closeHomeAndOpenPaymentConfirmation::set,
            { callGetInquiryParam = it; getInquiry() },
            {},
            ::showToast
        )
    }

    /**
     * Throws if the inquiry callback has not yet stored callGetInquiryParam, since the field is
     * lateinit.
     */
    fun getInquiry() {
        callGetInquiry.set(callGetInquiryParam)
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun updateFlagScreenLandingEvent(isScreenLandingEventSent: Boolean) {
        this.isScreenLandingEventSent = isScreenLandingEventSent
    }

    fun trackShuttleHomeScreenEvent() {
        // The flag is set before sending, so later calls send nothing until
        // updateFlagScreenLandingEvent(false) clears it.
        if (!isScreenLandingEventSent) {
            updateFlagScreenLandingEvent(true)
            eventHelper?.shuttleHomeScreenEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())
            )
            eventHelper?.shuttleHomeScreenEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())
            )
        }
    }
}
