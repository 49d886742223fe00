/*
 * Reads the optional finishUrl navigation argument out of a Bundle into an immutable NavArgs
 * holder; a missing key and a stored null both give null.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentshopeepay

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddPaymentShopeepayFragmentArgs(
    val finishUrl: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentShopeepayFragmentArgs {
            // Sets the class loader so that any unparcelled values resolve against this app's
            // classes.
            bundle.classLoader = AddPaymentShopeepayFragmentArgs::class.java.classLoader
            val __finishUrl : String?
            if (bundle.containsKey("finishUrl")) {
                __finishUrl = bundle.getString("finishUrl")
            } else {
                __finishUrl = null
            }
            return AddPaymentShopeepayFragmentArgs(__finishUrl)
        }
    }
}
