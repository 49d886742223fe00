/*
 * Holds the optional PromoV2Param navigation argument and converts it to and from a Bundle under
 * the key "param". PromoV2Param implements Parcelable, so toBundle stores it with putParcelable
 * and fromBundle reads it back. fromBundle returns a null param when the key is missing.
 */
package com.zalnelin.bluebird.ui.pages.promov2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromoV2FragmentArgs(
    val param: PromoV2Param? = null

) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check decides between putParcelable and putSerializable. A null param is still
        // stored under the key, as null.
        if (Parcelable::class.java.isAssignableFrom(PromoV2Param::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromoV2Param::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoV2FragmentArgs {
            // Setting the app's class loader lets the bundle instantiate PromoV2Param while
            // unparceling.
            bundle.classLoader = PromoV2FragmentArgs::class.java.classLoader
            val __param : PromoV2Param?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(PromoV2Param::class.java) ||
                    Serializable::class.java.isAssignableFrom(PromoV2Param::class.java)) {
                    // A stored null stays null after the cast.
                    __param = bundle.get("param") as PromoV2Param?
                } else {
                    // This is reached only when the key exists and the type is neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(PromoV2Param::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __param = null
            }
            return PromoV2FragmentArgs(__param)
        }
    }
}
