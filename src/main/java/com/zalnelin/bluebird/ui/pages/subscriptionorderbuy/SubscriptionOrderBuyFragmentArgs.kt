/*
 * Rebuilds this screen's navigation arguments from a Bundle, which must hold a non-null
 * SubscriptionOrderBuyParam under the key "param". fromBundle sets the class loader, checks that
 * the key is present, checks that the type is Parcelable or Serializable, and then casts the
 * value. It throws rather than falling back to a default.
 */
package com.zalnelin.bluebird.ui.pages.subscriptionorderbuy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SubscriptionOrderBuyFragmentArgs(
    val param: SubscriptionOrderBuyParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionOrderBuyFragmentArgs {
            // The bundle's class loader must be set before reading, so that the stored value is
            // rebuilt with this app's classes.
            bundle.classLoader = SubscriptionOrderBuyFragmentArgs::class.java.classLoader
            val param : SubscriptionOrderBuyParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionOrderBuyParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        SubscriptionOrderBuyParam::class.java
                    )) {
                    // A value of some other type stored under "param" fails here with
                    // ClassCastException.
                    param = bundle.get("param") as SubscriptionOrderBuyParam?
                } else {
                    throw UnsupportedOperationException(
                        SubscriptionOrderBuyParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected here, separately from a missing
                // key.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionOrderBuyFragmentArgs(param)
        }
    }
}
