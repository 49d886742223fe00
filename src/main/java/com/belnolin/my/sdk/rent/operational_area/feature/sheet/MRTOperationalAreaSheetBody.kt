/*
 * Holds the sheet body, a description widget, a list of service widgets and the action button
 * label, as a Parcelable whose fields stay mutable after construction.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.sheet

import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.operational_area.feature.widget.MRTOperationalAreaServiceWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOperationalAreaSheetBody(
    var desc: MRTTextWidget,
    var list: List<MRTOperationalAreaServiceWidget>,
    var actionButton: String
): Parcelable {
    companion object
}
