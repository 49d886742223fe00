package com.zalnelin.bluebird.ui.widgets.calendarwidget

enum class CalendarEnum{
    NO_TRIP,
    JOIN,
    JOIN_WITH_SUBMIT_SKIP,
    SKIP,
    SKIP_WITH_SUBMIT_SKIP,
    SKIP_WITH_NO_SUBMIT,
    NO_STATUS
}
