/*
 * Parcelable navigation parameter carrying an id that defaults to 0.
 */
package com.zalnelin.bluebird.ct.p4ge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class P4geParam(val id : Long = 0) : Parcelable {

    val onButtonClicked: () -> Unit = {
    }

}
