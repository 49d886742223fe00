/*
 * Carries the required GlobalSettings for the maintenance screen in a Bundle under the key
 * "globalSettings". MaintenanceFragment.newInstance writes it with toBundle, and the fragment's
 * navArgs delegate reads it back through fromBundle, so both sides depend on the same key and type
 * rule. Reading fails with IllegalArgumentException when the key is absent or holds null.
 */
package com.zalnelin.bluebird.ui.pages.maintenance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import java.io.Serializable

data class MaintenanceFragmentArgs(
        val globalSettings: GlobalSettings
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by a runtime type check. If GlobalSettings is neither Parcelable
        // nor Serializable, this throws and newInstance cannot build the fragment.
        if (Parcelable::class.java.isAssignableFrom(GlobalSettings::class.java)) {
            result.putParcelable("globalSettings", this.globalSettings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GlobalSettings::class.java)) {
            result.putSerializable("globalSettings", this.globalSettings as Serializable)
        } else {
            throw UnsupportedOperationException(GlobalSettings::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaintenanceFragmentArgs {
            // Set before reading so the bundle can unparcel GlobalSettings, an app class that the
            // default class loader may not resolve.
            bundle.classLoader = MaintenanceFragmentArgs::class.java.classLoader
            val __globalSettings : GlobalSettings?
            if (bundle.containsKey("globalSettings")) {
                if (Parcelable::class.java.isAssignableFrom(GlobalSettings::class.java) ||
                        Serializable::class.java.isAssignableFrom(GlobalSettings::class.java)) {
                    __globalSettings = bundle.get("globalSettings") as GlobalSettings?
                } else {
                    throw UnsupportedOperationException(GlobalSettings::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected as well, because
                // globalSettings is non-null.
                if (__globalSettings == null) {
                    throw IllegalArgumentException("Argument \"globalSettings\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, any bundle lacking this key fails, including an arguments
                // bundle the fragment was created without.
                throw IllegalArgumentException("Required argument \"globalSettings\" is missing and does not have an android:defaultValue")
            }
            return MaintenanceFragmentArgs(__globalSettings)
        }
    }
}
