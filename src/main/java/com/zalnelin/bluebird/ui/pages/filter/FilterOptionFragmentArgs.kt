/*
 * Carries a FilterOptionParam into FilterOptionFragment through a Bundle under the key
 * "filterOptionParam". Both directions check Parcelable first, then Serializable, and throw
 * UnsupportedOperationException if the type is neither. FilterOptionParam is Parcelable, so the
 * Parcelable branch is the one taken.
 */
package com.zalnelin.bluebird.ui.pages.filter

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FilterOptionFragmentArgs(
        val filterOptionParam: FilterOptionParam
) : NavArgs {

    @SuppressWarnings("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FilterOptionParam::class.java)) {
            result.putParcelable("filterOptionParam", this.filterOptionParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FilterOptionParam::class.java)) {
            result.putSerializable("filterOptionParam", this.filterOptionParam as Serializable?)
        } else {
            throw UnsupportedOperationException(FilterOptionParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @SuppressWarnings("CheckResult")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterOptionFragmentArgs {
            // Uses this class's loader so the bundle can find the app's FilterOptionParam class
            // when it unparcels it.
            bundle.classLoader = FilterOptionFragmentArgs::class.java.classLoader
            val __filterOptionParam : FilterOptionParam?
            if (bundle.containsKey("filterOptionParam")) {
                if (Parcelable::class.java.isAssignableFrom(FilterOptionParam::class.java) || Serializable::class.java.isAssignableFrom(FilterOptionParam::class.java)) {
                    __filterOptionParam = bundle.get("filterOptionParam") as FilterOptionParam?
                } else {
                    throw UnsupportedOperationException(FilterOptionParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so the returned args never
                // hold a null param.
                if (__filterOptionParam == null) {
                    throw IllegalArgumentException("Argument \"filterOptionParam\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key throws instead of producing
                // args.
                throw IllegalArgumentException("Required argument \"filterOptionParam\" is missing and does not have an android:defaultValue")
            }
            return FilterOptionFragmentArgs(__filterOptionParam)
        }
    }
}
