/*
 * Rebuilds the navigation argument holder from a Bundle and requires the "param" key to be
 * present, though its stored value may be null.
 */
package com.zalnelin.bluebird.ui.pages.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CalendarFragmentArgs(val param: CalendarParam?) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CalendarFragmentArgs {
      // Setting the class loader first lets the bundle unparcel the app's own CalendarParam class.
      bundle.classLoader = CalendarFragmentArgs::class.java.classLoader
      val __param : CalendarParam?
      if (bundle.containsKey("param")) {
        // This check depends only on CalendarParam's declared class, not on the stored value.
        if (Parcelable::class.java.isAssignableFrom(CalendarParam::class.java) ||
            Serializable::class.java.isAssignableFrom(CalendarParam::class.java)) {
          __param = bundle.get("param") as CalendarParam?
        } else {
          throw UnsupportedOperationException(CalendarParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return CalendarFragmentArgs(__param)
    }
  }
}
