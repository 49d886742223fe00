/*
 * Converts the one required argument, a PromoLocationParam, to and from a Bundle under the key
 * "param". toBundle stores it as a Parcelable. fromBundle sets the class loader, reads the key
 * back, and throws IllegalArgumentException if the value is missing or null. Equality, hash and
 * text form depend only on that param.
 */
package com.zalnelin.bluebird.ui.pages.promolocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PromoLocationFragmentArgs(
    val param: PromoLocationParam
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // PromoLocationParam is Parcelable, so this is the branch taken; the Serializable and
        // exception branches apply only to a type that is not.
        if (Parcelable::class.java.isAssignableFrom(PromoLocationParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoLocationParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(PromoLocationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoLocationFragmentArgs) return false

        if (param != other.param) return false

        return true
    }

    /**
     * Uses only param, matching equals.
     */
    override fun hashCode(): Int {
        var result = param.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoLocationFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoLocationFragmentArgs {
            // Set before reading so the Bundle can recreate the app's own Parcelable class when it
            // unparcels.
            bundle.classLoader = PromoLocationFragmentArgs::class.java.classLoader
            val __param : PromoLocationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(PromoLocationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(PromoLocationParam::class.java)) {
                    __param = bundle.get("param") as PromoLocationParam?
                } else {
                    throw UnsupportedOperationException(PromoLocationParam::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__param == null) {
                    throw java.lang.IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return PromoLocationFragmentArgs(__param)
        }
    }
}
