/*
 * Rebuilds the fragment's navigation arguments from a Bundle and requires a non-null
 * ModalHandlingFeeInfoParam under the key "param".
 */
package com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalHandlingFeeInfoFragmentArgs(
  val param: ModalHandlingFeeInfoParam
): NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalHandlingFeeInfoFragmentArgs {
      // Sets the class loader so the bundle can unmarshal the Parcelable param with this app's
      // classes.
      bundle.setClassLoader(ModalHandlingFeeInfoFragmentArgs::class.java.classLoader)
      val __param : ModalHandlingFeeInfoParam?
      if (bundle.containsKey("param")) {
        // This check passes here because ModalHandlingFeeInfoParam is Parcelable; a type that is
        // neither Parcelable nor Serializable fails at once.
        if (Parcelable::class.java.isAssignableFrom(ModalHandlingFeeInfoParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalHandlingFeeInfoParam::class.java)) {
          __param = bundle.get("param") as ModalHandlingFeeInfoParam?
        } else {
          throw UnsupportedOperationException(ModalHandlingFeeInfoParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and an explicit null both throw IllegalArgumentException, since the
        // argument has no default.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalHandlingFeeInfoFragmentArgs(__param)
    }
  }
}
