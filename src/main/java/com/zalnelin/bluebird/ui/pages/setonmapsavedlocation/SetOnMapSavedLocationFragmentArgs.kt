/*
 * Rebuilds the page's single navigation argument from a Bundle: fromBundle reads the value under
 * key "param", requires it to be present and non-null, and wraps it in
 * SetOnMapSavedLocationFragmentArgs.
 */
package com.zalnelin.bluebird.ui.pages.setonmapsavedlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SetOnMapSavedLocationFragmentArgs(
    val param: SetOnMapSavedLocationParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetOnMapSavedLocationFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
            // class when "param" is read.
            bundle.classLoader = SetOnMapSavedLocationFragmentArgs::class.java.classLoader
            val param : SetOnMapSavedLocationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SetOnMapSavedLocationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(SetOnMapSavedLocationParam::class.java)) {
                    param = bundle.get("param") as SetOnMapSavedLocationParam?
                } else {
                    throw UnsupportedOperationException(SetOnMapSavedLocationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from the
                // missing-key case below.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SetOnMapSavedLocationFragmentArgs(param)
        }
    }
}
