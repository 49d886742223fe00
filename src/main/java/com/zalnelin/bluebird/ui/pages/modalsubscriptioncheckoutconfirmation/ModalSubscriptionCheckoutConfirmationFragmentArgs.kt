/*
 * Carries the confirmation modal's single navigation argument under the key "param", converting it
 * to and from a Bundle. toBundle stores it as a Parcelable or Serializable depending on the param
 * type, and fromBundle reads it back, so both sides must use the same key. A missing key is an
 * error, but a key whose value is null gives a null param.
 */
package com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalSubscriptionCheckoutConfirmationFragmentArgs(
    val param: ModalSubscriptionCheckoutConfirmationParam?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Param is declared Parcelable, so this branch is taken; the Serializable branch and its
        // exception apply only if that type stops being Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalSubscriptionCheckoutConfirmationParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ModalSubscriptionCheckoutConfirmationParam::class.java)) {
                throw UnsupportedOperationException("${ModalSubscriptionCheckoutConfirmationParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("param", this.param as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalSubscriptionCheckoutConfirmationFragmentArgs {
            // The class loader is set before any read so the Parcelable param class can be
            // resolved when the bundle is unparcelled.
            bundle.classLoader = ModalSubscriptionCheckoutConfirmationFragmentArgs::class.java.classLoader
            val param: ModalSubscriptionCheckoutConfirmationParam?
            if (bundle.containsKey("param")) {
                if (!Parcelable::class.java.isAssignableFrom(ModalSubscriptionCheckoutConfirmationParam::class.java) && !Serializable::class.java.isAssignableFrom(
                        ModalSubscriptionCheckoutConfirmationParam::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${ModalSubscriptionCheckoutConfirmationParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                param = bundle.get("param") as ModalSubscriptionCheckoutConfirmationParam?
            } else {
                // Only an absent key lands here; a present key holding null passes the check
                // above.
                throw IllegalArgumentException(
                    "Required argument \"param\" is missing and does not have an android:defaultValue"
                )
            }

            return com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationFragmentArgs(
                param
            )
        }
    }
}
