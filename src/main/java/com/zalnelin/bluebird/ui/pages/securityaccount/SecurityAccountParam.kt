/*
 * Parcelable argument for the security account screen, holding an id that defaults to 0.
 */
package com.zalnelin.bluebird.ui.pages.securityaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityAccountParam(
    val id: Long = 0L
): Parcelable {

    /**
     * Declared in the class body, so it is not parcelled.
     */
    val onButtonClicked: () -> Unit = {}

}
