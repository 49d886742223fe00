/*
 * Callbacks the detail widget raises: back and calendar clicks carry no argument, while
 * order-related clicks pass the SchoolBusOrder they concern.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder

interface SchoolBusDetailWidgetAction {
    fun onToolbarBackClick()
    fun onCarNumberClick(orderDetail: SchoolBusOrder)
    fun onOpenCalenderClick()
    fun onAbsenceClick(orderDetail: SchoolBusOrder)
    fun onChangeClick(orderDetail: SchoolBusOrder)
    fun onSeeTripDetailClick(orderDetail: SchoolBusOrder)
}
