/*
 * Groups the schedule-info widget and the seat web-view widget into one screen model, parsed from
 * the JSON keys "schedule_info" and "web_view".
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview.MSTChooseSeatWebViewWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTChooseSeatUI(
    @SerialName("schedule_info")
    val scheduleInfo: MSTScheduleInfoWidget,
    @SerialName("web_view")
    val webView: MSTChooseSeatWebViewWidget
) : MFDViewUI(),
    Parcelable
