package com.zalnelin.bluebird.ui.widgets.calendarwidget

enum class AttendanceEnum(val value: Int){
    SKIP(1)
}
