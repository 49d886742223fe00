/*
 * Lists home marketing widget kinds; entries carry nothing beyond their name and ordinal.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class HomeMarketingWidgetTypeEnum {
    GAMIFICATION, PASSPORT_END_YEAR, CUSTOM_MARKETING_WEBVIEW
}
