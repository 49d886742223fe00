/*
 * Names info outlet marker events; each of the three actions has a phrase-style string and a
 * matching snake_case string, one per suffix group.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class InfoOutletEvent(val eventName: String) {
    DISPLAYED_CT("Info Outlet Marker Displayed"),
    CLICKED_CT("Info Outlet Marker Clicked"),
    WEBPAGE_OPEN_CT("Info Outlet Web Page Open"),

    DISPLAYED_GA("info_outlet_marker_displayed"),
    CLICKED_GA("info_outlet_marker_clicked"),
    WEBPAGE_OPEN_GA("info_outlet_web_page_open")
}
