/*
 * Carries the arguments the passcode screen receives through Navigation: a required OrderDetail
 * and a street-hailing flag. fromBundle reads them from a Bundle, rejecting a missing or null
 * order and defaulting the flag to false. The resulting value compares, hashes and prints by both
 * fields.
 */
package com.zalnelin.bluebird.ui.pages.passcodeeasyride

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.data.order.models.OrderDetail
import java.io.Serializable

class PasscodeEasyRideFragmentArgs(
    val order: OrderDetail,
    val isFromStreetHailing: Boolean
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasscodeEasyRideFragmentArgs {
            // The bundle needs the app's class loader to rebuild an OrderDetail, so it is set
            // before any value is read.
            bundle.classLoader = PasscodeEasyRideFragmentArgs::class.java.classLoader
            val __order : OrderDetail?
            if (bundle.containsKey("order")) {
                // This test depends only on the declared type, so the same branch is taken on
                // every call. The cast below throws ClassCastException if "order" holds some other
                // type.
                if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    __order = bundle.get("order") as OrderDetail?
                } else {
                    throw UnsupportedOperationException(OrderDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like an absent key, so order is
                // always non-null once this block completes.
                if (__order == null) {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed " +
                            "a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an " +
                        "android:defaultValue")
            }
            val __isFromStreetHailing : Boolean
            // A missing "isFromStreetHailing" key gives false instead of an error.
            __isFromStreetHailing = if (bundle.containsKey("isFromStreetHailing")) {
                bundle.getBoolean("isFromStreetHailing")
            } else {
                false
            }
            return PasscodeEasyRideFragmentArgs(__order, __isFromStreetHailing)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasscodeEasyRideFragmentArgs) return false
        return order == other.order &&
                isFromStreetHailing == other.isFromStreetHailing
    }

    override fun hashCode(): Int {
        // For example, an order hashing to 10 with the flag true gives 10 * 31 + 1231 = 1541.
        return order.hashCode() * 31 + isFromStreetHailing.hashCode()
    }

    override fun toString(): String {
        return "PasscodeEasyRideFragmentArgs(order=$order, isFromStreetHailing=$isFromStreetHailing)"
    }
}
