/*
 * Rebuilds the promo screen's navigation arguments from a Bundle. fromBundle reads the optional
 * "param" entry as a PromoParam and wraps it in PromoFragmentArgs, and leaves it null when the key
 * is absent.
 */
package com.zalnelin.bluebird.ui.pages.promo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromoFragmentArgs(
    val param: PromoParam? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoFragmentArgs {
            // Sets the bundle's class loader so the Parcelable PromoParam can be unmarshalled when
            // it is read.
            bundle.classLoader = PromoFragmentArgs::class.java.classLoader
            val __param : PromoParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(PromoParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(PromoParam::class.java)) {
                    __param = bundle.get("param") as PromoParam?
                } else {
                    throw UnsupportedOperationException(PromoParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __param = null
            }
            return PromoFragmentArgs(__param)
        }
    }
}
