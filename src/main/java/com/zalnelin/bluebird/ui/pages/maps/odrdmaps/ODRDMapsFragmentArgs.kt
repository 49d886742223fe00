/*
 * Carries the single MapsParam navigation argument of the ODRD maps screen to and from a Bundle
 * under the key "param". toBundle picks putParcelable or putSerializable by checking which
 * interface MapsParam implements. fromBundle reads the value back with this class's loader and
 * throws IllegalArgumentException when the key is missing or its value is null.
 */
package com.zalnelin.bluebird.ui.pages.maps.odrdmaps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.ui.pages.maps.MapsParam
import java.io.Serializable

data class ODRDMapsFragmentArgs(
    val param: MapsParam,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapsParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(MapsParam::class.java.name + " must implement Parcelable or Serializable or must"
                    + " be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ODRDMapsFragmentArgs {
            // The class loader is set before reading so the stored MapsParam is resolved with this
            // app class's loader.
            bundle.classLoader = ODRDMapsFragmentArgs::class.java.classLoader
            val __param : MapsParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(MapsParam::class.java) || Serializable::class.java.isAssignableFrom(MapsParam::class.java)) {
                    // bundle.get returns the value in either stored form; the cast throws
                    // ClassCastException if the stored object is not a MapsParam.
                    __param = bundle.get("param") as MapsParam?
                } else {
                    throw UnsupportedOperationException(MapsParam::class.java.name + " must implement Parcelable or Serializable or must"
                            + " be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ODRDMapsFragmentArgs(__param)
        }
    }
}
