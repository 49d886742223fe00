/*
 * Carries one required CityShuttleFormParam to the city shuttle form screen through a navigation
 * Bundle, stored under the key "param". toBundle stores the value and the companion's fromBundle
 * reads it back with that same key. Equality, hash and string form depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class CityShuttleFormFragmentArgs(
    val param: CityShuttleFormParam
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        when {
            // CityShuttleFormParam implements Parcelable, so this branch is the one taken; the
            // Serializable and exception branches apply only to a type that is not Parcelable.
            Parcelable::class.java.isAssignableFrom(CityShuttleFormParam::class.java) -> result.putParcelable(
                "param",
                this.param as Parcelable
            )
            Serializable::class.java.isAssignableFrom(CityShuttleFormParam::class.java) -> result.putSerializable(
                "param", this.param as Serializable
            )
            else -> throw UnsupportedOperationException(CityShuttleFormParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityShuttleFormFragmentArgs) return false
        if (this.param != other.param) return false
        return true
    }

    /**
     * Built from param alone so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = param.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityShuttleFormFragmentArgs(param=" + "$param" + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleFormFragmentArgs {
            // Set before get so the Bundle can resolve this app's classes when it unparcels the
            // stored value.
            bundle.classLoader = CityShuttleFormFragmentArgs::class.java.classLoader
            val __param : CityShuttleFormParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(CityShuttleFormParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(CityShuttleFormParam::class.java)) {
                    __param = bundle.get("param") as CityShuttleFormParam?
                } else {
                    throw UnsupportedOperationException(CityShuttleFormParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value; that case is rejected here rather than
                // producing an args object with a null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CityShuttleFormFragmentArgs(__param)
        }
    }
}
