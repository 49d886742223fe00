/*
 * Rebuilds the OTP screen's single required argument from a navigation Bundle by reading the
 * OtpParam stored under the key "param". It fails with IllegalArgumentException when that key is
 * missing or holds null.
 */
package com.zalnelin.bluebird.ui.pages.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OtpFragmentArgs(
  val param: OtpParam
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpFragmentArgs {
      // The class loader is set before get so that the Bundle can unmarshal OtpParam from its
      // parcel.
      bundle.setClassLoader(OtpFragmentArgs::class.java.classLoader)
      val param : OtpParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(OtpParam::class.java) ||
            Serializable::class.java.isAssignableFrom(OtpParam::class.java)) {
          param = bundle.get("param") as OtpParam?
        } else {
          throw UnsupportedOperationException(OtpParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because param is non-null in the data
        // class.
        if (param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return OtpFragmentArgs(param)
    }
  }
}
