/*
 * Holds the text, image options and permission list for a permission modal, and writes them to a
 * Parcel and rebuilds them in the same field order. The click and all-granted callbacks are not
 * written, so an instance restored from a Parcel has the default no-op lambdas.
 */
package com.zalnelin.bluebird.ui.pages.modalpermission

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum

data class ModalPermissionParam(
        val title: String = "",
        val description: String = "",
        val primaryButton: String = "",
        val secondaryButton: String = "",
        val image: Int? = null,
        val originalSizeImage: Boolean = false,
        val isFullWidthImage: Boolean = false,
        val isLargeButton: Boolean = false,
        val permissionModal: List<PermissionEnum> = emptyList()
) : Parcelable {
    /**
     * Declared outside the constructor, so equals, copy and the Parcel all ignore these callbacks,
     * and they must be set again after restoring.
     */
    var onPrimaryClicked: () -> Unit = {}
    var onSecondaryClicked: () -> Unit = {}
    var onAllPermissionGranted: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(primaryButton)
        dest.writeString(secondaryButton)
        // A null image is written as a single 0; otherwise a 1 marker precedes the value
        dest.writeInt(if (image == null) 0 else {
            dest.writeInt(1)
            image
        })
        dest.writeInt(if (originalSizeImage) 1 else 0)
        dest.writeInt(if (isFullWidthImage) 1 else 0)
        dest.writeInt(if (isLargeButton) 1 else 0)
        // The count goes first so the reader knows how many names follow, and each enum is stored
        // by its name.
        dest.writeInt(permissionModal.size)
        permissionModal.forEach { dest.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalPermissionParam> = object : Parcelable.Creator<ModalPermissionParam> {
            override fun createFromParcel(parcel: Parcel): ModalPermissionParam {
                // Reads must follow the write order exactly; the image is read as a marker and
                // then a value only if the marker is nonzero, matching 0 for null and 1 then 5 for
                // an image of 5.
                return ModalPermissionParam(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        ArrayList<PermissionEnum>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                // valueOf throws if a stored name matches no PermissionEnum
                                // constant.
                                add(PermissionEnum.valueOf(parcel.readString()!!))
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<ModalPermissionParam?> {
                return arrayOfNulls(size)
            }

        }
    }
}
