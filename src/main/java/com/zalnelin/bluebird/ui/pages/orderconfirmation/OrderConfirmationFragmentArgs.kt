/*
 * Holds the navigation argument for the order confirmation screen and rebuilds it from a Bundle.
 * fromBundle reads the "param" key and checks that the type can be stored in a Bundle. A missing
 * key or a null value is rejected with IllegalArgumentException.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class OrderConfirmationFragmentArgs(
  public val param: OrderConfirmationParam
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
      // Set before any read so the Bundle can unmarshal the app's own Parcelable class instead of
      // failing to find it.
      bundle.setClassLoader(OrderConfirmationFragmentArgs::class.java.classLoader)
      val __param : OrderConfirmationParam?
      if (bundle.containsKey("param")) {
        // Checks the declared type, not the stored value. A type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException before anything is read.
        if (Parcelable::class.java.isAssignableFrom(OrderConfirmationParam::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderConfirmationParam::class.java)) {
          // A value of some other type under "param" makes this cast throw ClassCastException.
          __param = bundle.get("param") as OrderConfirmationParam?
        } else {
          throw UnsupportedOperationException(OrderConfirmationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return OrderConfirmationFragmentArgs(__param)
    }
  }
}
