/*
 * Converts the fragment's single navigation argument between a DeveloperModeParam and a Bundle
 * under the key "param". Both directions check the parameter's class at runtime to choose
 * Parcelable or Serializable storage, and throw UnsupportedOperationException if it is neither.
 * fromBundle also throws IllegalArgumentException when the key is missing or holds null.
 */
package com.zalnelin.bluebird.ui.pages.developermode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
data class DeveloperModeFragmentArgs(
    val param: DeveloperModeParam
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // DeveloperModeParam is Parcelable, so this branch is taken, and because it is checked
        // first, a class implementing both interfaces would still be stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeveloperModeParam::class.java)) {
            __result.putParcelable("param", param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeveloperModeParam::class.java)) {
            __result.putSerializable("param", param as Serializable)
        } else {
            throw UnsupportedOperationException(DeveloperModeParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeveloperModeFragmentArgs {
            // Gives the Bundle the app's class loader so it can unparcel DeveloperModeParam.
            bundle.classLoader = DeveloperModeFragmentArgs::class.java.classLoader
            val __param : DeveloperModeParam
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(DeveloperModeParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeveloperModeParam::class.java)) {
                    // The key is known to exist here, so a null result means a stored null, which
                    // is rejected.
                    __param = bundle.get("param") as DeveloperModeParam? ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DeveloperModeParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return DeveloperModeFragmentArgs(__param)
        }
    }
}
