/*
 * Parcelable argument holding an id; onButtonClicked, outside the constructor, isn't parcelled.
 */
package com.zalnelin.bluebird.ui.pages.developermode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeveloperModeParam(
    val id: Long = 0L
) : Parcelable {
    val onButtonClicked: () -> Unit = {}


}
