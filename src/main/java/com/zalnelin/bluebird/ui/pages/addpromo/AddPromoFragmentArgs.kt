/*
 * Wraps the fragment's one required argument and moves it in and out of a Bundle under the "param"
 * key. toBundle chooses Parcelable or Serializable storage from AddPromoParam's runtime type, and
 * fromBundle rejects a missing key or null value.
 */
package com.zalnelin.bluebird.ui.pages.addpromo

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddPromoFragmentArgs(
    val param: AddPromoParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddPromoParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddPromoParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(AddPromoParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPromoFragmentArgs {
            // Lets the bundle find AddPromoParam's class when it unparcels the value.
            bundle.classLoader = AddPromoFragmentArgs::class.java.classLoader
            val __param : AddPromoParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(AddPromoParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddPromoParam::class.java)) {
                    // A value of another type under "param" fails this cast with
                    // ClassCastException.
                    __param = bundle.get("param") as AddPromoParam?
                } else {
                    throw UnsupportedOperationException(AddPromoParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a missing key always throws.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return AddPromoFragmentArgs(__param)
        }
    }
}
