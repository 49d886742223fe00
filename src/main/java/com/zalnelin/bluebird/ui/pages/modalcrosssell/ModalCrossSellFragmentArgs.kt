/*
 * Carries a nullable ModalCrossSellParam between a Bundle and the fragment under the key "param".
 * toBundle stores it as Parcelable or Serializable depending on which interface the class
 * implements, and fromBundle reads it back and casts it. Both throw UnsupportedOperationException
 * when the class implements neither.
 */
package com.zalnelin.bluebird.ui.pages.modalcrosssell

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCrossSellFragmentArgs(
    val param: ModalCrossSellParam?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so a null param is still written under the key
        // as null.
        if (Parcelable::class.java.isAssignableFrom(ModalCrossSellParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalCrossSellParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalCrossSellParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCrossSellFragmentArgs {
            // The bundle gets this class's loader so the stored param object can be restored.
            bundle.classLoader = ModalCrossSellFragmentArgs::class.java.classLoader
            val __param : ModalCrossSellParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCrossSellParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalCrossSellParam::class.java)) {
                    // bundle.get returns the stored object for either storage form, so one cast
                    // covers both.
                    __param = bundle.get("param") as ModalCrossSellParam?
                } else {
                    throw UnsupportedOperationException(ModalCrossSellParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCrossSellFragmentArgs(__param)
        }
    }
}
