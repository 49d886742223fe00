/*
 * Rebuilds this screen's typed argument from a navigation Bundle. fromBundle needs a non-null
 * "param" entry holding a SecurityAccountParam. It throws IllegalArgumentException when the key is
 * absent or its value is null.
 */
package com.zalnelin.bluebird.ui.pages.securityaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SecurityAccountFragmentArgs(
  val param: SecurityAccountParam
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecurityAccountFragmentArgs {
      // Uses the app's class loader so the parcelled SecurityAccountParam can be unmarshalled.
      bundle.classLoader = SecurityAccountFragmentArgs::class.java.classLoader
      val __param : SecurityAccountParam?
      if (bundle.containsKey("param")) {
        // SecurityAccountParam is Parcelable, so this branch is taken; the exception below fires
        // only for a type that is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(SecurityAccountParam::class.java) ||
            Serializable::class.java.isAssignableFrom(SecurityAccountParam::class.java)) {
          // A value of a different type under "param" throws ClassCastException here.
          __param = bundle.get("param") as SecurityAccountParam?
        } else {
          throw UnsupportedOperationException(SecurityAccountParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return SecurityAccountFragmentArgs(__param)
    }
  }
}
