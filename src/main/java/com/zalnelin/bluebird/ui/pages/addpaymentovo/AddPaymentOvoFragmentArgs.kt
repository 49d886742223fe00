/*
 * Holds the optional logoUrl navigation argument and rebuilds it from a Bundle; a missing key
 * gives null, the same as the default.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentovo

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPaymentOvoFragmentArgs(
    val logoUrl: String? = null
): NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):AddPaymentOvoFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = AddPaymentOvoFragmentArgs::class.java.classLoader
            val __logoUrl: String?
                if(bundle.containsKey("logoUrl")) {
                    __logoUrl = bundle.getString("logoUrl")
                } else {
                    __logoUrl = null
                }
            return AddPaymentOvoFragmentArgs(__logoUrl)
        }
    }
}
