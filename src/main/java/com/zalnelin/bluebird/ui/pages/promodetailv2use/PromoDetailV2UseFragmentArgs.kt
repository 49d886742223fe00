/*
 * Converts the optional promo parameter to and from a Bundle under the key "param" so it can be
 * passed as a navigation argument. toBundle writes it and the companion's fromBundle reads it back
 * into a new instance.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2use

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromoDetailV2UseFragmentArgs(
    val param: PromoDetailV2UseParam? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // PromoDetailV2UseParam is Parcelable, so this branch stores it. A null param is stored as
        // a null entry under the key, not left out.
        if (Parcelable::class.java.isAssignableFrom(PromoDetailV2UseParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromoDetailV2UseParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoDetailV2UseFragmentArgs {
            // The class loader must be set before reading, or the Parcelable cannot be rebuilt
            // from the bundle.
            bundle.classLoader = PromoDetailV2UseFragmentArgs::class.java.classLoader
            val __param : PromoDetailV2UseParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(PromoDetailV2UseParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(PromoDetailV2UseParam::class.java)) {
                    __param = bundle.get("param") as PromoDetailV2UseParam?
                } else {
                    // This is thrown only when the key is present and the type implements neither
                    // interface.
                    throw UnsupportedOperationException(PromoDetailV2UseParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A bundle without the key gives a null param, the same as the constructor
                // default.
                __param = null
            }
            return PromoDetailV2UseFragmentArgs(__param)
        }
    }
}
