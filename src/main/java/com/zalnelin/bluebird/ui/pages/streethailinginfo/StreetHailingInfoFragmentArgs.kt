/*
 * Rebuilds the street-hailing info screen's navigation argument from a Bundle and wraps it in a
 * value object compared only by its param field. fromBundle requires the key "param" to be
 * present, even with a null value, and reads it back as StreetHailingInfoParam.
 */
package com.zalnelin.bluebird.ui.pages.streethailinginfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class StreetHailingInfoFragmentArgs(
    val param: StreetHailingInfoParam?
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): StreetHailingInfoFragmentArgs {
            // Points the bundle at this app's class loader so the parcelled param class can be
            // resolved when it is read.
            bundle.classLoader = StreetHailingInfoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(StreetHailingInfoParam::class.java) &&
                !Serializable::class.java.isAssignableFrom(StreetHailingInfoParam::class.java)
            ) {
                throw UnsupportedOperationException(StreetHailingInfoParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key stored with a null value passes the containsKey check and yields a null param
            // here.
            val param = bundle.get("param") as StreetHailingInfoParam?
            return StreetHailingInfoFragmentArgs(param)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreetHailingInfoFragmentArgs) return false
        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StreetHailingInfoFragmentArgs(param=$param)"
    }
}
