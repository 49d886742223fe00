package com.zalnelin.bluebird.ui.pages.modal

import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalParam(
    val title: String = "",
    val description: String = "",
    val primaryButton: String = "",
    val secondaryButton: String = "",
    val image: Int? = null,
    val imageLink: String = "",
    val originalSizeImage: Boolean = false,
    val isFullWidthImage : Boolean = false,
    val isLargeButton: Boolean = false,
    val permissionModal: List<PermissionEnum> = emptyList()
): Parcelable {
    /**
     * Declared outside the constructor, so Parcelize skips both callbacks; after restoring from a
     * parcel they are no-ops.
     */
    var onPrimaryClicked: ()-> Unit = {}
    var onSecondaryClicked: ()-> Unit = {}
}
