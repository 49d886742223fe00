/*
 * Holds the optional AddCCPaymentParam navigation argument and moves it in and out of a Bundle
 * under the key "param". toBundle checks at runtime whether the param class is Parcelable or
 * Serializable and picks the matching put call. fromBundle sets the bundle's class loader, then
 * reads the value back and casts it, so both sides must agree on the key.
 */
package com.zalnelin.bluebird.ui.pages.addccpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddCCPaymentFragmentArgs(
        val param: AddCCPaymentParam? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // AddCCPaymentParam implements Parcelable, so this branch runs and the Serializable branch
        // is skipped. A null param is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCCPaymentFragmentArgs {
            // Gives the bundle this app's class loader so it can rebuild AddCCPaymentParam when
            // unparceling.
            bundle.classLoader = AddCCPaymentFragmentArgs::class.java.classLoader
            val __param : AddCCPaymentParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
                    __param = bundle.get("param") as AddCCPaymentParam?
                } else {
                    // This is reached only if the param class implements neither interface.
                    throw UnsupportedOperationException(AddCCPaymentParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __param = null
            }
            return AddCCPaymentFragmentArgs(__param)
        }
    }
}
