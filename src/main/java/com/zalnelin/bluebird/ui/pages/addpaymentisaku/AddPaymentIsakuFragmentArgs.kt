/*
 * Rebuilds this screen's navigation argument, a nullable phone number, from a Bundle and falls
 * back to an empty string when the key is missing.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentisaku

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddPaymentIsakuFragmentArgs(
    val noHp: String? = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentIsakuFragmentArgs {
            bundle.setClassLoader(AddPaymentIsakuFragmentArgs::class.java.classLoader)
            val __noHp : String?
            if (bundle.containsKey("noHp")) {
                __noHp = bundle.getString("noHp")
            } else {
                // A missing key gives "", but a key stored with a null value gives null, because
                // getString returns the stored null.
                __noHp = ""
            }
            return AddPaymentIsakuFragmentArgs(__noHp)
        }
    }
}
