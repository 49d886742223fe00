/*
 * Receives the order whose card's change-child button was tapped.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder

interface SchoolBusChildCardAction {

    fun onChangeClick(data: SchoolBusOrder)
}
