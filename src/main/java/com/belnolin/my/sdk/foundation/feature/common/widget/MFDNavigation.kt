/*
 * Navigation kinds, each carrying an integer code; -1 marks the undefined kind.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

enum class MFDNavigation(val target: Int) {
    OPEN_UNDEFINED(-1),
    OPEN_PAGE(0),
    OPEN_WEB_VIEW(1),
    OPEN_URL(2),
    OPEN_APP(3),
    OPEN_DEEPLINK(4);
}
