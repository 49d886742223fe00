/*
 * Carries the optional ModalCoachMarkSubscriptionParam between a Bundle and a typed argument
 * object under the key "param". toBundle writes it as a Parcelable or a Serializable, depending on
 * which interface the class implements at runtime, and fromBundle reverses this.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCoachMarkSubscriptionFragmentArgs(
        val param: ModalCoachMarkSubscriptionParam?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // A null param is still written, so the key exists and fromBundle returns a null param
        // instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkSubscriptionParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalCoachMarkSubscriptionParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalCoachMarkSubscriptionParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCoachMarkSubscriptionFragmentArgs {
            // The class loader is set so the bundle can rebuild the param's class.
            bundle.classLoader = ModalCoachMarkSubscriptionFragmentArgs::class.java.classLoader
            val __param : ModalCoachMarkSubscriptionParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkSubscriptionParam::class.java) || Serializable::class.java.isAssignableFrom(ModalCoachMarkSubscriptionParam::class.java)) {
                    // bundle.get works for both the Parcelable and the Serializable form, so one
                    // cast covers either path.
                    __param = bundle.get("param") as ModalCoachMarkSubscriptionParam?
                } else {
                    throw UnsupportedOperationException(ModalCoachMarkSubscriptionParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCoachMarkSubscriptionFragmentArgs(__param)
        }
    }
}
