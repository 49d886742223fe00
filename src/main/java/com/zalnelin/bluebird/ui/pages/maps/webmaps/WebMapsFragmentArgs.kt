/*
 * Moves the single MapsParam navigation argument into and out of a Bundle under the key "param".
 * toBundle checks MapsParam's type at runtime to choose Parcelable or Serializable storage, and
 * fromBundle reads it back. Both methods check the same type, so a bundle written by toBundle
 * round-trips.
 */
package com.zalnelin.bluebird.ui.pages.maps.webmaps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.ui.pages.maps.MapsParam
import java.io.Serializable

data class WebMapsFragmentArgs(
    val param: MapsParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapsParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                MapsParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebMapsFragmentArgs {
            // The class loader must be set before get so a Parcelable MapsParam from this app can
            // be unparcelled.
            bundle.classLoader = WebMapsFragmentArgs::class.java.classLoader
            val __param : MapsParam
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(MapsParam::class.java)
                ) {
                    // A key that is present but holds null is rejected here, apart from the
                    // missing-key case below.
                    __param = bundle.get("param") as MapsParam?
                        ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        MapsParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return WebMapsFragmentArgs(__param)
        }
    }
}
