/*
 * Packs and unpacks the insufficient-balance modal's single argument, stored in a Bundle under the
 * key "param". toBundle writes the value for a fragment's arguments, and fromBundle turns such a
 * bundle back into this holder. The key is required, but the value it holds may be null.
 */
package com.zalnelin.bluebird.ui.pages.modalinsufficientbalance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalInsufficientBalanceFragmentArgs(
    val param: ModalInsufficientBalanceParam?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalInsufficientBalanceParam is declared Parcelable, so this first branch is the one
        // taken and the value is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalInsufficientBalanceParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalInsufficientBalanceParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalInsufficientBalanceParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalInsufficientBalanceFragmentArgs {
            // Setting this class loader lets the bundle rebuild the custom Parcelable class when
            // it was read back from a parcel. Without it, unmarshalling that class could fail.
            bundle.classLoader = ModalInsufficientBalanceFragmentArgs::class.java.classLoader
            val __param : ModalInsufficientBalanceParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalInsufficientBalanceParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalInsufficientBalanceParam::class.java)) {
                    // The plain get call works for either storage form, because both branches in
                    // toBundle use the same key.
                    __param = bundle.get("param") as ModalInsufficientBalanceParam?
                } else {
                    throw UnsupportedOperationException(ModalInsufficientBalanceParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ModalInsufficientBalanceFragmentArgs(__param)
        }
    }
}
