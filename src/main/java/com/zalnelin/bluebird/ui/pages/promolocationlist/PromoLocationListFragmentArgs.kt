/*
 * Implements NavArgs for one required argument. toBundle writes the param under the key "param"
 * and fromBundle reads it back from that key. Both choose how to store the value by checking
 * reflectively whether PromoLocationListParam is Parcelable or Serializable. Because the param is
 * Parcelable, the Parcelable path is the one taken.
 */
package com.zalnelin.bluebird.ui.pages.promolocationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromoLocationListFragmentArgs(
    val param: PromoLocationListParam
) : NavArgs {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun fromBundle(bundle: Bundle): PromoLocationListFragmentArgs {
            // Uses the app's class loader so the Parcelable param can be unmarshalled from the
            // bundle.
            bundle.classLoader = PromoLocationListFragmentArgs::class.java.classLoader
            return when {
                // A missing key throws IllegalArgumentException. A key present with a null value
                // also throws IllegalArgumentException.
                bundle.containsKey("param") -> {
                    val type = PromoLocationListParam::class.java
                    when {
                        Parcelable::class.java.isAssignableFrom(type) || Serializable::class.java.isAssignableFrom(type) -> PromoLocationListFragmentArgs(
                            bundle.get("param") as PromoLocationListParam? ?: throw IllegalArgumentException(
                                "Argument \"param\" is marked as non-null but was passed a null value."
                            )
                        )

                        else -> throw UnsupportedOperationException(type.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }

                else -> throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        when {
            // Parcelable is checked first, so a type implementing both interfaces would be stored
            // as Parcelable.
            Parcelable::class.java.isAssignableFrom(PromoLocationListParam::class.java) -> bundle.putParcelable(
                "param",
                param as Parcelable
            )

            Serializable::class.java.isAssignableFrom(PromoLocationListParam::class.java) -> bundle.putSerializable(
                "param",
                param as Serializable
            )

            else -> throw UnsupportedOperationException(PromoLocationListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }
}
