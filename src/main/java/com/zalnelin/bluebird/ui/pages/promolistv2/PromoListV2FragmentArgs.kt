/*
 * Holds the optional param navigation argument and rebuilds it from a Bundle, casting the value
 * stored under the param key back to PromoListV2Param, or yielding null when the key is absent.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromoListV2FragmentArgs(
    val param: PromoListV2Param? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoListV2FragmentArgs {
            // Sets the class loader before reading, so stored parcelable values of app classes can
            // be unmarshalled.
            bundle.setClassLoader(PromoListV2FragmentArgs::class.java.classLoader)
            val __param : PromoListV2Param?
            if (bundle.containsKey("param")) {
                // The check looks at the declared type, not the stored value, so an unsupported
                // type throws even when the key holds null.
                if (Parcelable::class.java.isAssignableFrom(PromoListV2Param::class.java)
                    || Serializable::class.java.isAssignableFrom(PromoListV2Param::class.java)) {
                    __param = bundle.get("param") as PromoListV2Param?
                } else {
                    throw UnsupportedOperationException(PromoListV2Param::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __param = null
            }
            return PromoListV2FragmentArgs(__param)
        }
    }
}
