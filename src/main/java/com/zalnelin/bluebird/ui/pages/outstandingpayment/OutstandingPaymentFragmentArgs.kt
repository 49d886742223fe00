/*
 * Carries one required OutstandingPaymentParam as a navigation argument and converts it to and
 * from a Bundle under the key "param". toBundle chooses putParcelable or putSerializable by
 * checking at runtime which interface the OutstandingPaymentParam class implements. fromBundle
 * reads the same key back and throws if it is missing or null. Equality, hashing and toString
 * depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.outstandingpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class OutstandingPaymentFragmentArgs(
    val param: OutstandingPaymentParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(OutstandingPaymentParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(OutstandingPaymentParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        }
        else {
            // A param class implementing neither interface cannot be stored, so the method throws
            // instead of returning a Bundle.
            throw UnsupportedOperationException(OutstandingPaymentParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other class, including a subclass, is unequal even when its param matches.
        if (other?.javaClass != javaClass) return false

        other as OutstandingPaymentFragmentArgs

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "OutstandingPaymentFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutstandingPaymentFragmentArgs {
            // Setting the loader lets the Bundle find OutstandingPaymentParam when it rebuilds the
            // stored value.
            bundle.classLoader = OutstandingPaymentFragmentArgs::class.java.classLoader
            val __param : OutstandingPaymentParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(OutstandingPaymentParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(OutstandingPaymentParam::class.java)) {
                    // The nullable cast lets a stored null reach the check below; an entry of
                    // another type throws ClassCastException here.
                    __param = bundle.get("param") as OutstandingPaymentParam?
                } else {
                    throw UnsupportedOperationException(OutstandingPaymentParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                // With no default value, a missing key is always an error.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return OutstandingPaymentFragmentArgs(__param)
        }
    }
}
