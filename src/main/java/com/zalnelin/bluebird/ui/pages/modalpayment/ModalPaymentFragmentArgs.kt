/*
 * Moves the payment modal's single nullable ModalPaymentParam argument into and out of a Bundle
 * under the key "param". toBundle picks the Parcelable or Serializable put by checking the class
 * at runtime, and fromBundle reads the same key back, so the two must keep the key in step.
 */
package com.zalnelin.bluebird.ui.pages.modalpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavArgs

@Keep
data class ModalPaymentFragmentArgs(
    val param: ModalPaymentParam?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalPaymentParam implements Parcelable, so this branch is the one taken; a null param
        // is stored as a null value under the key rather than left out.
        if (Parcelable::class.java.isAssignableFrom(ModalPaymentParam::class.java)) {
            result.putParcelable("param", this.param as? Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ModalPaymentParam::class.java)) {
            result.putSerializable("param", this.param as? java.io.Serializable)
        } else {
            throw UnsupportedOperationException(ModalPaymentParam::class.java.name + " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalPaymentFragmentArgs {
            // Lets the bundle find the app's classes when it unparcels ModalPaymentParam and the
            // PaymentMethod inside it.
            bundle.classLoader = ModalPaymentFragmentArgs::class.java.classLoader
            val __param : ModalPaymentParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalPaymentParam::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(ModalPaymentParam::class.java)) {
                    __param = bundle.get("param") as ModalPaymentParam?
                } else {
                    throw UnsupportedOperationException(ModalPaymentParam::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalPaymentFragmentArgs(__param)
        }
    }
}
