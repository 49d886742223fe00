/*
 * Packs one required MapsParam under the key "param" into a Bundle and reads it back, as
 * navigation arguments for the native maps screen. toBundle and fromBundle use the same key and
 * the same Parcelable-then-Serializable type check, so a bundle written by one can be read by the
 * other.
 */
package com.zalnelin.bluebird.ui.pages.maps.nativemaps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.ui.pages.maps.MapsParam
import java.io.Serializable

data class NativeMapsFragmentArgs(
    val param: MapsParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks are made on the declared type MapsParam, not on the runtime value. Parcelable
        // is tried before Serializable, and a type that matches neither throws.
        if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapsParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(MapsParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NativeMapsFragmentArgs {
            // The class loader is set before reading so the Bundle can instantiate the MapsParam
            // class when it restores the stored value.
            bundle.setClassLoader(NativeMapsFragmentArgs::class.java.classLoader)
            val __param : MapsParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(MapsParam::class.java)) {
                    __param = bundle.get("param") as MapsParam?
                } else {
                    throw UnsupportedOperationException(MapsParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, so the returned
                // args always carry a non-null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return NativeMapsFragmentArgs(__param)
        }
    }
}
