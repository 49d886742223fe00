/*
 * Callbacks the reschedule widget fires from its reschedule and refresh buttons.
 */
package com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget

interface RescheduleOrderAction {
    fun onTapReschedule()
    fun onRefreshReschedule()
}
