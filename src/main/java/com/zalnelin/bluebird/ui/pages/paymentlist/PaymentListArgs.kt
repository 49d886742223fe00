package com.zalnelin.bluebird.ui.pages.paymentlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe Args of the payment list page: its optional "param".
 */
data class PaymentListArgs(
        val param: PaymentListParam? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentListArgs {
            // Set so the parceled param class can be resolved when the bundle is unpacked.
            bundle.classLoader = PaymentListArgs::class.java.classLoader
            // A missing key and a stored null both yield a null param.
            return PaymentListArgs(bundle.get("param") as PaymentListParam?)
        }
    }
}
