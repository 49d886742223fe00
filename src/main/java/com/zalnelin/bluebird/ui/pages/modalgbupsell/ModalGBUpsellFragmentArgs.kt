/*
 * Wraps the fragment's single argument and moves it to and from a Bundle under the key "param".
 * toBundle picks putParcelable or putSerializable from the param class's interfaces, and
 * fromBundle reads the value back with a cast. ModalGBUpsellParam implements Parcelable, so the
 * Parcelable branch is the one taken. Both directions throw UnsupportedOperationException for a
 * class that is neither.
 */
package com.zalnelin.bluebird.ui.pages.modalgbupsell

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalGBUpsellFragmentArgs(
    val param: ModalGBUpsellParam
) : NavArgs {
    /**
     * The cast warning is suppressed because the isAssignableFrom checks decide at runtime which
     * cast is reached.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ModalGBUpsellParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalGBUpsellParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalGBUpsellParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalGBUpsellFragmentArgs {
            // Points the Bundle at this app's class loader so the parcelled ModalGBUpsellParam
            // class can be found when unparcelling.
            bundle.classLoader = ModalGBUpsellFragmentArgs::class.java.classLoader
            val __param : ModalGBUpsellParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalGBUpsellParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModalGBUpsellParam::class.java)) {
                    __param = bundle.get("param") as ModalGBUpsellParam?
                } else {
                    throw UnsupportedOperationException(ModalGBUpsellParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null fails here. A missing key fails in the
                // else branch below.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalGBUpsellFragmentArgs(__param)
        }
    }
}
