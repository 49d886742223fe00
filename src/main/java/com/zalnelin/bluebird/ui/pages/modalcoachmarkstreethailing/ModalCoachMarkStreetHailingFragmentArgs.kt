/*
 * Moves the street-hailing coach mark param between a Bundle and a typed argument object, stored
 * under the key "param". toBundle writes it as Parcelable or Serializable, and fromBundle reads it
 * back, so both must agree on the key and the type check.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCoachMarkStreetHailingFragmentArgs(
    val param : ModalCoachMarkStreetHailingParam?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so every call takes the same branch;
        // Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkStreetHailingParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalCoachMarkStreetHailingParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalCoachMarkStreetHailingParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCoachMarkStreetHailingFragmentArgs {
            // Lets the bundle find the app's param class when it unparcels the value.
            bundle.classLoader = ModalCoachMarkStreetHailingFragmentArgs::class.java.classLoader
            val __param : ModalCoachMarkStreetHailingParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkStreetHailingParam::class.java) || Serializable::class.java.isAssignableFrom(ModalCoachMarkStreetHailingParam::class.java)) {
                    __param = bundle.get("param") as ModalCoachMarkStreetHailingParam?
                } else {
                    throw UnsupportedOperationException(ModalCoachMarkStreetHailingParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCoachMarkStreetHailingFragmentArgs(__param)
        }
    }
}
