/*
 * Packs the tier-upgrade modal's single argument, a nullable ModalTierUpgradeLoyaltyParam, into a
 * Bundle under the key "param" and reads it back. toBundle and fromBundle check the param class at
 * runtime to choose Parcelable or Serializable storage, so both sides follow how that class is
 * declared.
 */
package com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalTierUpgradeLoyaltyFragmentArgs(
    val param: ModalTierUpgradeLoyaltyParam?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The param class is Parcelable, so this branch is the one taken; a null param is stored
        // as a null entry.
        if (Parcelable::class.java.isAssignableFrom(ModalTierUpgradeLoyaltyParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalTierUpgradeLoyaltyParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalTierUpgradeLoyaltyParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ModalTierUpgradeLoyaltyFragmentArgs {
            // Lets the bundle find the param class when it unparcels the value.
            bundle.classLoader = ModalTierUpgradeLoyaltyFragmentArgs::class.java.classLoader
            val __param : ModalTierUpgradeLoyaltyParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalTierUpgradeLoyaltyParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalTierUpgradeLoyaltyParam::class.java)) {
                    // A present key that holds null yields a null param, not an error.
                    __param = bundle.get("param") as ModalTierUpgradeLoyaltyParam?
                } else {
                    throw UnsupportedOperationException(ModalTierUpgradeLoyaltyParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key throws; for example, a bundle built by toBundle() with a null
                // param still passes.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalTierUpgradeLoyaltyFragmentArgs(__param)
        }
    }
}
