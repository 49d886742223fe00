/*
 * Holds one navigation argument, a SetOnMapFavoriteLocationListParam stored in a Bundle under the
 * key "param", and rebuilds it through fromBundle. Reading checks, in order, that the key exists,
 * that the param type is Parcelable or Serializable, and that the value is non-null, throwing on
 * the first failure. Equality, hashing and the string form depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class SetOnMapFavoriteLocationListFragmentArgs(
        val param: SetOnMapFavoriteLocationListParam
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetOnMapFavoriteLocationListFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel the param's own
            // class when it calls get.
            bundle.classLoader = SetOnMapFavoriteLocationListFragmentArgs::class.java.classLoader
            val __param : SetOnMapFavoriteLocationListParam?
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(SetOnMapFavoriteLocationListParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(SetOnMapFavoriteLocationListParam::class.java)) {
                __param  = bundle.get("param") as SetOnMapFavoriteLocationListParam?
            } else {
                throw UnsupportedOperationException(SetOnMapFavoriteLocationListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value passes the checks above, so a null value is rejected
            // here.
            if (__param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return SetOnMapFavoriteLocationListFragmentArgs(__param)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals this one.
        if (other == null || this::class != other::class) return false

        other as SetOnMapFavoriteLocationListFragmentArgs

        if (param != other.param) return false

        return true
    }
    /**
     * Uses only param, matching equals, so equal args give equal hashes.
     */
    override fun hashCode(): Int {
        return param.hashCode()
    }
    override fun toString(): String {
        return "SetOnMapFavoriteLocationListFragmentArgs(param=$param)"
    }
}
