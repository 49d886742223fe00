/*
 * Names chat vendors by id string; @Keep stops code shrinking from removing them.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.Keep

@Keep
enum class VendorChatEnum(val id: String) {
    PELDAVIK("Peldavik"),
    PROSA("Prosa"),
    BBCHAT("BBchat")
}
