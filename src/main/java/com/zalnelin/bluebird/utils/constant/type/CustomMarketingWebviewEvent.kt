/*
 * Lists three marketing webview event names: sharing from inside the webview, and showing or
 * clicking a widget.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class CustomMarketingWebviewEvent(val eventName: String) {
    SHARE_INSIDE_WEB_CT("Share Webview"),
    TRIGGER_CAMPAIGN_CT("Show Widget ONET"),
    CLICK_WIDGET_CT("Click Widget ONET")
}
