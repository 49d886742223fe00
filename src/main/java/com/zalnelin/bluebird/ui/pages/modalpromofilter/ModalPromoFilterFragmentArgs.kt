/*
 * Carries the filter modal's single required argument into and out of a Bundle under the key
 * "param". It chooses Parcelable or Serializable storage by checking the parameter class at
 * runtime.
 */
package com.zalnelin.bluebird.ui.pages.modalpromofilter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalPromoFilterFragmentArgs(val param: ModalPromoFilterParam) : NavArgs {
    /**
     * Stores the parameter as Parcelable when its class implements that interface, otherwise as
     * Serializable; a class that implements neither makes this throw
     * UnsupportedOperationException.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ModalPromoFilterParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalPromoFilterParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalPromoFilterParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalPromoFilterFragmentArgs {
            // Sets the class loader before reading, so the bundle can recreate the app's own
            // parameter class.
            bundle.setClassLoader(ModalPromoFilterFragmentArgs::class.java.classLoader)
            val param : ModalPromoFilterParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalPromoFilterParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalPromoFilterParam::class.java)) {
                    param = bundle.get("param") as ModalPromoFilterParam?
                } else {
                    throw UnsupportedOperationException(ModalPromoFilterParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalPromoFilterFragmentArgs(param)
        }
    }
}
