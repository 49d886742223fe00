/*
 * Turns a navigation Bundle back into the typed arguments of the live-tracking screen, which hold
 * one non-null SchoolBusOrder under the key "order". fromBundle either returns complete args or
 * throws, so callers never see a partial result.
 */
package com.zalnelin.bluebird.ui.pages.schoolbuslivetracking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import java.io.Serializable

data class SchoolBusLiveTrackingFragmentArgs(
  val order: SchoolBusOrder
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SchoolBusLiveTrackingFragmentArgs {
      // Lets the bundle unmarshal an order built from the app's own classes.
      bundle.setClassLoader(SchoolBusLiveTrackingFragmentArgs::class.java.classLoader)
      val order : SchoolBusOrder?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(SchoolBusOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(SchoolBusOrder::class.java)) {
          order = bundle.get("order") as SchoolBusOrder?
        } else {
          throw UnsupportedOperationException(SchoolBusOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return SchoolBusLiveTrackingFragmentArgs(order)
    }
  }
}
