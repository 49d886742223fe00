/*
 * Carries the navigation argument for the covid modal and rebuilds it from a Bundle under the key
 * param. The fragment gets it through navArgs, which calls fromBundle; a missing key throws, while
 * a present key holding null gives a null param.
 */
package com.zalnelin.bluebird.ui.pages.modalcovid

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavArgs
import java.io.Serializable

@Keep
data class ModalCovidFragmentArgs(
    @Keep
    val param: ModalCovidParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCovidFragmentArgs {
            // Sets the class loader so the Parcelable value can be unmarshalled with this app's
            // classes.
            bundle.classLoader = ModalCovidFragmentArgs::class.java.classLoader
            val __param : ModalCovidParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCovidParam::class.java)
                    || Serializable::class.java.isAssignableFrom(ModalCovidParam::class.java)) {
                    __param = bundle.get("param") as ModalCovidParam?
                } else
                    throw UnsupportedOperationException(ModalCovidParam::class.java.name + ""
                            + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCovidFragmentArgs(__param)
        }
    }
}
