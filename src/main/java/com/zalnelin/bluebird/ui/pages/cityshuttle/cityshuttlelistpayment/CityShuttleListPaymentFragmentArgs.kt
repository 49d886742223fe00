/*
 * Holds the screen's navigation argument and rebuilds it from a Bundle. fromBundle requires a
 * "param" key: a missing key throws IllegalArgumentException, while a present key with a null
 * value gives a null param. Equality, hashing and the string form depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class CityShuttleListPaymentFragmentArgs(
  val param: CityShuttleListPaymentParam?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CityShuttleListPaymentFragmentArgs) return false
    return param == other.param
  }

  /**
   * A null param hashes to 0, consistent with equals treating two null params as equal.
   */
  override fun hashCode(): Int = param?.hashCode() ?: 0

  override fun toString(): String = "CityShuttleListPaymentFragmentArgs(param=$param)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CityShuttleListPaymentFragmentArgs {
      // Uses this class's loader so the bundle can unparcel the app's CityShuttleListPaymentParam
      // type.
      bundle.classLoader = CityShuttleListPaymentFragmentArgs::class.java.classLoader
      val __param : CityShuttleListPaymentParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(CityShuttleListPaymentParam::class.java) ||
            Serializable::class.java.isAssignableFrom(CityShuttleListPaymentParam::class.java)) {
          __param = bundle.get("param") as CityShuttleListPaymentParam?
        } else {
          throw UnsupportedOperationException(CityShuttleListPaymentParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return CityShuttleListPaymentFragmentArgs(__param)
    }
  }
}
