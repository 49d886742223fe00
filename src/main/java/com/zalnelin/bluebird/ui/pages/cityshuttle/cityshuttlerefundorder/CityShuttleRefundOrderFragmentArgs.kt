/*
 * Carries the refund screen's one required parameter across navigation in a Bundle under the key
 * "param". toBundle stores it as Parcelable if its type implements Parcelable, otherwise as
 * Serializable, and throws if it is neither. fromBundle does the reverse and rejects a missing or
 * null entry, so a Bundle built by toBundle reads back into args with the same id.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CityShuttleRefundOrderFragmentArgs(
    val param: CityShuttleRefundOrderParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, and CityShuttleRefundOrderParam is a
        // Parcelable, so this branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(CityShuttleRefundOrderParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleRefundOrderParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(CityShuttleRefundOrderParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleRefundOrderFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the app's own
            // Parcelable type.
            bundle.classLoader = CityShuttleRefundOrderFragmentArgs::class.java.classLoader
            val __param : CityShuttleRefundOrderParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(CityShuttleRefundOrderParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(CityShuttleRefundOrderParam::class.java)) {
                    __param = bundle.get("param") as CityShuttleRefundOrderParam?
                } else {
                    throw UnsupportedOperationException(CityShuttleRefundOrderParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast above accepts null, so a "param" entry that is explicitly null is
                // rejected here instead of yielding args with a null field.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a Bundle without it cannot be turned into
                // args.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CityShuttleRefundOrderFragmentArgs(__param)
        }
    }
}
