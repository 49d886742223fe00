/*
 * Rebuilds the single optional finishUrl string argument from a navigation Bundle; a missing key
 * and a stored null both give null.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentgopay

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPaymentGopayFragmentArgs(
    val finishUrl: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentGopayFragmentArgs {
            // The class loader is set before any read, so unparcelling uses this class's loader.
            bundle.classLoader = AddPaymentGopayFragmentArgs::class.java.classLoader
            val __finishUrl : String?
            if (bundle.containsKey("finishUrl")) {
                __finishUrl = bundle.getString("finishUrl")
            } else {
                __finishUrl = null
            }
            return AddPaymentGopayFragmentArgs(__finishUrl)
        }
    }
}
