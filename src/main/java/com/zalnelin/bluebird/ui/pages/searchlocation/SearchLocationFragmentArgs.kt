/*
 * Carries the single required SearchLocationParam for SearchLocationFragment and converts it to
 * and from a Bundle under the key "param". toBundle stores it as Parcelable when the type
 * implements that, otherwise as Serializable, and fromBundle reads the same key back, so both
 * sides must keep that key in step.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

/**
 * Navigation arguments of SearchLocationFragment.
 */
data class SearchLocationFragmentArgs(
    val param: SearchLocationParam
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
            result.putSerializable("param", this.param as java.io.Serializable)
        } else {
            // Reached only when the parameter type implements neither interface; the check is on
            // the class, so it fails for every value alike.
            throw UnsupportedOperationException(
                    SearchLocationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLocationFragmentArgs {
            // The class loader is set before any read so the stored param can be rebuilt from this
            // module's classes.
            bundle.classLoader = SearchLocationFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SearchLocationParam::class.java) &&
                    !java.io.Serializable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
                throw UnsupportedOperationException(
                        SearchLocationParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val param : SearchLocationParam?
            @Suppress("CAST_NEVER_SUCCEEDS")
            param = bundle.get("param") as SearchLocationParam?
            if (param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return SearchLocationFragmentArgs(param)
        }
    }
}
