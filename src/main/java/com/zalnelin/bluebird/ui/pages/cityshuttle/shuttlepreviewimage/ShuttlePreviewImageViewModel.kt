/*
 * Exposes the images of a schedule detail result as observable data, starting as null until a
 * result arrives.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailImagesUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData

class ShuttlePreviewImageViewModel : BaseViewModel() {

    val imagePreviewList = ProLiveData<List<MSTScheduleDetailImagesUI>?>(null)

    /**
     * A null result leaves the current list unchanged rather than clearing it.
     */
    fun setImageList(result: MSTScheduleDetailResult?) {
        result?.run {
            imagePreviewList.value = result.ui.images
        }
    }
}
