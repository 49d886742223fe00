/*
 * Rebuilds the recharge page's navigation argument from a Bundle and compares instances by that
 * one argument. fromBundle reads the "param" key and throws if the key is absent or holds null, so
 * a built instance always carries a non-null param.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class RechargeOutstandingPaymentFragmentArgs(
  val param: RechargeOutstandingPaymentParam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares exact runtime classes, so only another instance of this class with an equal param
    // is equal.
    if (other == null || this::class != other::class) return false

    other as RechargeOutstandingPaymentFragmentArgs

    if (param != other.param) return false

    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "RechargeOutstandingPaymentFragmentArgs(" +
        "param=$param" +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RechargeOutstandingPaymentFragmentArgs {
      // Sets the class loader before reading, so the Bundle can unmarshal the app's own Parcelable
      // type.
      bundle.classLoader = RechargeOutstandingPaymentFragmentArgs::class.java.classLoader
      val __param : RechargeOutstandingPaymentParam?
      if (bundle.containsKey("param")) {
        // RechargeOutstandingPaymentParam is Parcelable, so this branch is taken and the throw
        // below is not reached for that type.
        if (Parcelable::class.java.isAssignableFrom(RechargeOutstandingPaymentParam::class.java) ||
            Serializable::class.java.isAssignableFrom(RechargeOutstandingPaymentParam::class.java)) {
          __param = bundle.get("param") as RechargeOutstandingPaymentParam?
        } else {
          throw UnsupportedOperationException(RechargeOutstandingPaymentParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return RechargeOutstandingPaymentFragmentArgs(__param)
    }
  }
}
