/*
 * Rebuilds this screen's single optional finishUrl argument from a navigation Bundle, giving null
 * when the key is absent.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentdana

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPaymentDanaFragmentArgs(
    val finishUrl: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentDanaFragmentArgs {
            bundle.classLoader = AddPaymentDanaFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both produce a null finishUrl.
            return AddPaymentDanaFragmentArgs(
                if (bundle.containsKey("finishUrl")) bundle.getString("finishUrl")
                else null
            )
        }
    }
}
