/*
 * Adds no state or behavior beyond what BaseViewModel supplies.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget

import com.zalnelin.bluebird.ui.BaseViewModel

class CalendarWidgetViewModel : BaseViewModel() {

}
