/*
 * Parcelable holder for the order the widget binds. The callbacks are skipped when parcelling.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.os.Parcelable
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolBusTripStateWidgetParam(
    val schoolBusOrder: SchoolBusOrder,
) : Parcelable {
    /**
     * After unparcelling, each callback holds an empty lambda again until it is reassigned.
     */
    @IgnoredOnParcel
    var onOptionButtonClicked: () -> Unit = {}
    @IgnoredOnParcel
    var onNavigationClicked: () -> Unit = {}
    @IgnoredOnParcel
    var onStateButtonClicked: () -> Unit = {}
}
