/*
 * Converts the fragment's single argument, param, to and from a Bundle under the key "param". Both
 * directions decide at runtime whether ShuttleRefundPolicyParam is Parcelable or Serializable and
 * throw UnsupportedOperationException if it is neither. fromBundle also rejects a missing or null
 * entry, so a bundle built by toBundle round-trips back to an equal args object.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShuttleRefundPolicyFragmentArgs(
    val param: ShuttleRefundPolicyParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ShuttleRefundPolicyParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShuttleRefundPolicyParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ShuttleRefundPolicyParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShuttleRefundPolicyFragmentArgs {
            // The bundle gets the app's class loader so it can rebuild the param class when the
            // value is read.
            bundle.classLoader = ShuttleRefundPolicyFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ShuttleRefundPolicyParam::class.java) &&
                !Serializable::class.java.isAssignableFrom(ShuttleRefundPolicyParam::class.java)) {
                throw UnsupportedOperationException(ShuttleRefundPolicyParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check and fails here
            // with IllegalArgumentException.
            val param = bundle.get("param") as ShuttleRefundPolicyParam?
                    ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            return ShuttleRefundPolicyFragmentArgs(param)
        }
    }
}
