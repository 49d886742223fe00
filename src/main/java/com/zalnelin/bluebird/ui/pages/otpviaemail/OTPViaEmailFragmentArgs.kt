/*
 * Rebuilds the email OTP screen's typed arguments from the Bundle it receives. fromBundle requires
 * the "param" key to be present, though the value stored under it may be null, and throws when the
 * key is absent.
 */
package com.zalnelin.bluebird.ui.pages.otpviaemail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OTPViaEmailFragmentArgs(
    val param: OTPViaEmailParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPViaEmailFragmentArgs {
            // The Bundle needs this class's loader to unparcel OTPViaEmailParam, which is an app
            // class, when the value is read below.
            bundle.setClassLoader(OTPViaEmailFragmentArgs::class.java.classLoader)
            val param : OTPViaEmailParam?
            if (bundle.containsKey("param")) {
                // OTPViaEmailParam is Parcelable, so this runtime reflection check passes and the
                // stored value is cast back directly.
                if (Parcelable::class.java.isAssignableFrom(OTPViaEmailParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(OTPViaEmailParam::class.java)) {
                    param = bundle.get("param") as OTPViaEmailParam?
                } else {
                    throw UnsupportedOperationException(OTPViaEmailParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is an error, while a key mapped to null yields args whose param is
                // null.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return OTPViaEmailFragmentArgs(param)
        }
    }
}
