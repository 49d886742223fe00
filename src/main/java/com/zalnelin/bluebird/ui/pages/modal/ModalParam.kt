/*
 * Holds the text, image, button and permission settings a modal is built from, as a Parcelable
 * value for a Bundle; click handlers are assigned after construction.
 */
package com.zalnelin.bluebird.ui.pages.modal

import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalParam(
    val title: String = "",
    val description: String = "",
    val primaryButtonText: String = "",
    val secondaryButtonText: String = "",
    val imageRes: Int? = null,
    val imageUrl: String = "",
    val originalSizeImage: Boolean = false,
    val isFullWidthImage : Boolean = false,
    val isLargeButton: Boolean = false,
    val listPermission: List<PermissionEnum> = emptyList(),
    /** false shows the description as written; true reads its markup (the modal's former only way). */
    val isDescriptionMarkdown: Boolean = true,
    val isAdditionalModal: Boolean = false,
    val isPermissionModal: Boolean = false
): Parcelable {
    /**
     * Both handlers sit outside the constructor, so parcelling, equals and copy ignore them, and
     * an instance rebuilt from a parcel gets empty lambdas.
     */
    var onPrimaryClicked: ()-> Unit = {}
    var onSecondaryClicked: ()-> Unit = {}
}
