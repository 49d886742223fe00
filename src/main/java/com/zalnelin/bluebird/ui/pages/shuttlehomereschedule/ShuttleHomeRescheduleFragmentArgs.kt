/*
 * Rebuilds this screen's navigation arguments from a Bundle, reading the single "param" entry. A
 * missing key is rejected with IllegalArgumentException, and a param type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException.
 */
package com.zalnelin.bluebird.ui.pages.shuttlehomereschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShuttleHomeRescheduleFragmentArgs(val param: ShuttleHomeRescheduleParam?) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShuttleHomeRescheduleFragmentArgs {
      // The app's class loader is needed so the custom param class can be unmarshalled from the
      // bundle.
      bundle.classLoader = ShuttleHomeRescheduleFragmentArgs::class.java.classLoader
      val __param : ShuttleHomeRescheduleParam?
      if (bundle.containsKey("param")) {
        // This checks the class, not the stored value. A key stored with a null value passes and
        // yields a null param.
        if (Parcelable::class.java.isAssignableFrom(ShuttleHomeRescheduleParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ShuttleHomeRescheduleParam::class.java)) {
          __param = bundle.get("param") as ShuttleHomeRescheduleParam?
        } else {
          throw UnsupportedOperationException(ShuttleHomeRescheduleParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Even though the param type is nullable, the key itself must be present. Callers have to
        // put an explicit null rather than omit it.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ShuttleHomeRescheduleFragmentArgs(__param)
    }
  }
}
