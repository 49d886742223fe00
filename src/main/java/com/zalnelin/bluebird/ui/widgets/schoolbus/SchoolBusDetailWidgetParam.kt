/*
 * Input for one bind: the order to show, whether trip-detail mode is on, and whether the child
 * card is visible.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder

class SchoolBusDetailWidgetParam(
    val orderDetail: SchoolBusOrder? = null,
    val seeTripDetail: Boolean = false,
    val showSwitchStudent: Boolean = false
)
