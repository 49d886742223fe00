/*
 * Two languages, each carrying its short code in id.
 */
package com.belnolin.my.sdk.foundation.domain.common

enum class MFDLanguage(
    val id: String
) {
    ID("id"),
    EN("en");

    companion object
}
