/*
 * Converts the operation-area modal's single argument to and from a Bundle entry keyed "param".
 * newInstance uses toBundle, and the fragment's navArgs delegate uses fromBundle. The key must be
 * present, but its value may be null.
 */
package com.zalnelin.bluebird.ui.pages.modaloperationarea

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalOperationAreaFragmentArgs(
    val param: ModalOperationAreaParam?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Whether this uses Parcelable or Serializable storage depends on which interface
        // ModalOperationAreaParam implements. If it implements neither, an
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(ModalOperationAreaParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalOperationAreaParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalOperationAreaParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalOperationAreaFragmentArgs {
            // This class loader is needed to unmarshal the custom param class when the bundle came
            // from a parcel.
            bundle.classLoader = ModalOperationAreaFragmentArgs::class.java.classLoader
            val __param : ModalOperationAreaParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalOperationAreaParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalOperationAreaParam::class.java)) {
                    // A key that holds null gives args with a null param. The fragment's click
                    // handler tolerates this through safe calls.
                    __param = bundle.get("param") as ModalOperationAreaParam?
                } else {
                    throw UnsupportedOperationException(ModalOperationAreaParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This is thrown when the bundle lacks the key entirely, for example when the
                // arguments were not built with toBundle.
                throw IllegalArgumentException("Required argument \"param\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ModalOperationAreaFragmentArgs(__param)
        }
    }
}
