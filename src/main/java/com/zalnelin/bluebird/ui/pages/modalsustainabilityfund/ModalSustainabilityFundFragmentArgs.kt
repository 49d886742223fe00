/*
 * Wraps the single required param so it can travel in a Bundle and be read back through navArgs.
 * toBundle stores it under the key "param", checking Parcelable before Serializable. fromBundle
 * reverses this: a missing key or a null value throws IllegalArgumentException, and a type that is
 * neither throws UnsupportedOperationException.
 */
package com.zalnelin.bluebird.ui.pages.modalsustainabilityfund

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalSustainabilityFundFragmentArgs(
    val param: ModalSustainabilityFundParam
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalSustainabilityFundParam is Parcelable through @Parcelize, so this first branch is
        // the one taken.
        if (Parcelable::class.java.isAssignableFrom(ModalSustainabilityFundParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalSustainabilityFundParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                ModalSustainabilityFundParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalSustainabilityFundFragmentArgs {
            // Sets the class loader so that the Bundle can unmarshal the app's own Parcelable
            // class.
            bundle.classLoader = ModalSustainabilityFundFragmentArgs::class.java.classLoader
            val __param: ModalSustainabilityFundParam? = if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalSustainabilityFundParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModalSustainabilityFundParam::class.java)
                ) {
                    // A key that is present but holds null gets past this cast and is rejected
                    // just below.
                    bundle.get("param") as ModalSustainabilityFundParam?
                } else {
                    throw UnsupportedOperationException(
                        ModalSustainabilityFundParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (__param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return ModalSustainabilityFundFragmentArgs(__param)
        }
    }
}
