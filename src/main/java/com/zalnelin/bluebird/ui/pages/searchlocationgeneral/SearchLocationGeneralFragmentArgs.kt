/*
 * Carries the navigation argument for the search-location screen. toBundle writes the optional
 * SearchLocationGeneralParam under the key "param", and fromBundle reads it back into a new
 * instance. Both sides check at runtime whether the parameter class is Parcelable or Serializable
 * to pick the Bundle method; because it implements Parcelable, the parcelable path is the one
 * taken.
 */
package com.zalnelin.bluebird.ui.pages.searchlocationgeneral

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SearchLocationGeneralFragmentArgs(
    val param: SearchLocationGeneralParam?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(SearchLocationGeneralParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLocationGeneralFragmentArgs {
            // Sets the class loader before reading so that a Bundle restored from a parcel can
            // unmarshal the app's own Parcelable class.
            bundle.classLoader = SearchLocationGeneralFragmentArgs::class.java.classLoader
            val __param : SearchLocationGeneralParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
                    __param = bundle.get("param") as SearchLocationGeneralParam?
                } else {
                    throw UnsupportedOperationException(SearchLocationGeneralParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SearchLocationGeneralFragmentArgs(__param)
        }
    }
}
