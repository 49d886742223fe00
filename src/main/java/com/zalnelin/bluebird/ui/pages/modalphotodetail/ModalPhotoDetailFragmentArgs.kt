/*
 * Converts the fragment's single param argument to and from a Bundle under the key "param".
 * toBundle stores it as a Parcelable or a Serializable, depending on which interface
 * ModalPhotoDetailParam implements. fromBundle reads it back and throws if it is missing or null.
 * The fragment's navArgs delegate decodes through fromBundle, and newInstance encodes through
 * toBundle.
 */
package com.zalnelin.bluebird.ui.pages.modalphotodetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalPhotoDetailFragmentArgs(
    val param: ModalPhotoDetailParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance. If the class implements both
        // interfaces, Parcelable is chosen.
        if (Parcelable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalPhotoDetailParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalPhotoDetailFragmentArgs {
            // Gives the bundle this class's loader so it can rebuild the app's own param class
            // when unparcelling.
            bundle.classLoader = ModalPhotoDetailFragmentArgs::class.java.classLoader
            val __param : ModalPhotoDetailParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java)) {
                    __param = bundle.get("param") as ModalPhotoDetailParam?
                } else {
                    throw UnsupportedOperationException(ModalPhotoDetailParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is also rejected, because the constructor
                // takes a non-null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalPhotoDetailFragmentArgs(
                    __param
            )
        }
    }
}
