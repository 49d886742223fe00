/*
 * Holds the single MapsParam argument for MapsFragment and moves it to and from a Bundle under the
 * key "param". toBundle stores it as Parcelable or, failing that, Serializable, decided by
 * checking MapsParam's class at runtime. fromBundle reverses this and throws when the key is
 * missing, the value is null, or MapsParam is neither type.
 */
package com.zalnelin.bluebird.ui.pages.maps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MapsFragmentArgs(
    val param: MapsParam
) : NavArgs {

    fun toBundle() = Bundle().apply {
        // Parcelable is checked first, so a type that is both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java)) {
            putParcelable("param", param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapsParam::class.java)) {
            putSerializable("param", param as Serializable)
        } else {
            throw UnsupportedOperationException(MapsParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {

        /**
         * Needed as a static method because navArgs finds and calls fromBundle by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapsFragmentArgs {
            // Sets the app's class loader so a Parcelable MapsParam can be rebuilt from the
            // bundle.
            bundle.classLoader = MapsFragmentArgs::class.java.classLoader
            val param = if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java) || Serializable::class.java.isAssignableFrom(
                        MapsParam::class.java
                    )
                ) {
                    bundle.get("param") as MapsParam? ?: throw IllegalArgumentException(
                        "Argument \"param\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(MapsParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return MapsFragmentArgs(param)
        }
    }
}
