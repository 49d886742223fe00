/*
 * Carries the optional finish URL for the LinkAja add-payment screen and rebuilds it from a
 * navigation argument Bundle, giving null when the key is absent.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentlinkaja

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPaymentLinkajaFragmentArgs(
    val finishUrl: String? = null
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentLinkajaFragmentArgs {
            bundle.classLoader = AddPaymentLinkajaFragmentArgs::class.java.classLoader
            val finishUrl: String?
            if (bundle.containsKey("finishUrl")) {
                finishUrl = bundle.getString("finishUrl")
            } else {
                finishUrl = null
            }
            return AddPaymentLinkajaFragmentArgs(finishUrl)
        }
    }
}
