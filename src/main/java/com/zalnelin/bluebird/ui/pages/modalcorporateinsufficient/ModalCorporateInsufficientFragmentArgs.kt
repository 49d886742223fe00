/*
 * Carries the fragment's single required argument and converts it to and from a Bundle under the
 * key "param". toBundle stores it as Parcelable or Serializable, depending on which interface
 * ModalCorporateInsufficientParam implements; being Parcelable, it takes the first branch.
 * fromBundle rejects a missing key and a null value, each with IllegalArgumentException.
 */
package com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCorporateInsufficientFragmentArgs(
    val param: ModalCorporateInsufficientParam
) : NavArgs {

    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ModalCorporateInsufficientParam::class.java)) {
            putParcelable("param", param)
        } else if (Serializable::class.java.isAssignableFrom(ModalCorporateInsufficientParam::class.java)) {
            putSerializable("param", param as Serializable)
        } else {
            throw UnsupportedOperationException("${ModalCorporateInsufficientParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCorporateInsufficientFragmentArgs{
            // Uses this class's loader so the parcelled param class can be resolved when the
            // bundle is read.
            bundle.classLoader = ModalCorporateInsufficientFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            val param: ModalCorporateInsufficientParam?
            if (Parcelable::class.java.isAssignableFrom(ModalCorporateInsufficientParam::class.java) || Serializable::class.java.isAssignableFrom(
                    ModalCorporateInsufficientParam::class.java)) {
                // The cast is nullable so that a stored null reaches the explicit check below, not
                // a cast failure.
                param = bundle.get("param") as ModalCorporateInsufficientParam?
            } else {
                throw UnsupportedOperationException(ModalCorporateInsufficientParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return ModalCorporateInsufficientFragmentArgs(param)
        }
    }
}
