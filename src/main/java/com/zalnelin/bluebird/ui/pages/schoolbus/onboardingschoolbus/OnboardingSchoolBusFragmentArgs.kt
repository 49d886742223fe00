/*
 * Rebuilds the onboarding fragment's navigation arguments from a Bundle. fromBundle requires a
 * "param" entry that is not null, and it throws IllegalArgumentException when the entry is missing
 * or null.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class OnboardingSchoolBusFragmentArgs(
  val param: OnboardingSchoolBusParam
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingSchoolBusFragmentArgs {
      // Sets the class loader first so the parcelled param class can be resolved when the entry is
      // read.
      bundle.classLoader = OnboardingSchoolBusFragmentArgs::class.java.classLoader
      val __param : OnboardingSchoolBusParam?
      if (bundle.containsKey("param")) {
        // The value is read and cast only when the param type is Parcelable or Serializable; any
        // other type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSchoolBusParam::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSchoolBusParam::class.java)) {
          __param = bundle.get("param") as OnboardingSchoolBusParam?
        } else {
          throw UnsupportedOperationException(OnboardingSchoolBusParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return OnboardingSchoolBusFragmentArgs(__param)
    }
  }
}
