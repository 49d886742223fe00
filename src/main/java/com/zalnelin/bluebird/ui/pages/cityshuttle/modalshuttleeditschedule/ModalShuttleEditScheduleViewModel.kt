/*
 * Keeps the edit-schedule sheet state. initPage passes the wrapped inquiry parameter to
 * MSTChangeScheduleFeature.applyBottomSheet, which pushes sheets into page and supplies an inquiry
 * parameter through its callback. Each inquiry request is published by setting callGetInquiry for
 * an observer to act on. getInquiry throws if it runs before that callback has stored
 * callGetInquiryParam.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.changeschedule.MSTChangeScheduleFeature
import com.belnolin.my.sdk.shuttle.feature.inquiry.bottomsheet.MSTInquiryBottomSheet
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTInquiryBottomSheetParam
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch

class ModalShuttleEditScheduleViewModel : BaseViewModel() {

    /**
     * Stays null until applyBottomSheet passes a sheet through page::set.
     */
    val page = ProLiveData<MSTInquiryBottomSheet?>(null)
    lateinit var param: MSTInquiryBottomSheetParam
    val callGetInquiry = ProLiveData<MSTGetInquiryParam?>(null)
    lateinit var callGetInquiryParam: MSTGetInquiryParam

    fun initPage(args: ModalShuttleEditScheduleFragmentArgs) = viewModelScope.launch {
        param = args.param.inquiryBottomSheetParam

        MSTChangeScheduleFeature.applyBottomSheet(
            param,
            page::set,
            {
                // Stored so later event-bus refreshes can repeat the request with the same
                // parameter.
                callGetInquiryParam = it
                getInquiry()
            },
        )
    }

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)

        // Refreshes on every event bus message. Skipped until the applyBottomSheet callback has
        // set callGetInquiryParam.
        if (::callGetInquiryParam.isInitialized) getInquiry()
    }

    fun getInquiry() {
        callGetInquiry.set(callGetInquiryParam)
    }
}
