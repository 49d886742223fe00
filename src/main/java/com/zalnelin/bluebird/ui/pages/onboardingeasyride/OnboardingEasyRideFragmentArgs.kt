/*
 * Rebuilds the fragment's navigation argument from a Bundle, reading the required non-null value
 * stored under the key "param".
 */
package com.zalnelin.bluebird.ui.pages.onboardingeasyride

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnboardingEasyRideFragmentArgs(
  val param: OnboardingEasyRideParam
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingEasyRideFragmentArgs {
      // Sets the class loader so the parcelled param class can be found when it is read back.
      bundle.classLoader = OnboardingEasyRideFragmentArgs::class.java.classLoader
      val __param : OnboardingEasyRideParam?
      if (bundle.containsKey("param")) {
        // Only Parcelable or Serializable types may be read straight from the bundle.
        if (Parcelable::class.java.isAssignableFrom(OnboardingEasyRideParam::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingEasyRideParam::class.java)) {
          __param = bundle.get("param") as OnboardingEasyRideParam?
        } else {
          throw UnsupportedOperationException(OnboardingEasyRideParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null value is rejected like a missing one, since param is non-null.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return OnboardingEasyRideFragmentArgs(__param)
    }
  }
}
