/*
 * Carries the receipt subscription screen's single required argument to and from a Bundle under
 * the key "param". toBundle picks putParcelable or putSerializable by checking at runtime which
 * interface ReceiptSubscriptionParam implements, and fromBundle reverses this. fromBundle rejects
 * a missing key or a null value with IllegalArgumentException. Since ReceiptSubscriptionParam is
 * Parcelable, the Parcelable branch is the one taken in practice.
 */
package com.zalnelin.bluebird.ui.pages.receiptsubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReceiptSubscriptionFragmentArgs(
    val param: ReceiptSubscriptionParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReceiptSubscriptionParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReceiptSubscriptionParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                ReceiptSubscriptionParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptSubscriptionFragmentArgs {
            // Setting the class loader lets the Bundle find the app's parameter class when it
            // unparcels the stored value.
            bundle.classLoader = ReceiptSubscriptionFragmentArgs::class.java.classLoader
            if (bundle.containsKey("param")) {
                val param: ReceiptSubscriptionParam
                if (Parcelable::class.java.isAssignableFrom(ReceiptSubscriptionParam::class.java)
                    || Serializable::class.java.isAssignableFrom(ReceiptSubscriptionParam::class.java)
                ) {
                    // Bundle.get is untyped, so the value is cast back; a key present with a null
                    // value reaches the elvis branch and throws.
                    param = bundle.get("param") as ReceiptSubscriptionParam?
                        ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ReceiptSubscriptionParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return ReceiptSubscriptionFragmentArgs(param)
            }
            // The argument has no default, so an absent key is an error rather than a fallback
            // value.
            throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
        }
    }
}
