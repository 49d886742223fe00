/*
 * Converts the fragment's single argument between a ModalChooseOTPParam and a Bundle under the key
 * "param". toBundle stores the value and fromBundle reads it back into a new args object, so the
 * two must agree on that key.
 */
package com.zalnelin.bluebird.ui.pages.modalchooseotp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalChooseOTPFragmentArgs(
    val param: ModalChooseOTPParam?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // ModalChooseOTPParam is Parcelable, so for this type this branch is always taken and the
    // other two are not reached.
    if (Parcelable::class.java.isAssignableFrom(ModalChooseOTPParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ModalChooseOTPParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ModalChooseOTPParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalChooseOTPFragmentArgs {
      // Lets the bundle unparcel ModalChooseOTPParam using this class's loader.
      bundle.classLoader = ModalChooseOTPFragmentArgs::class.java.classLoader
      val __param : ModalChooseOTPParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalChooseOTPParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalChooseOTPParam::class.java)) {
          __param = bundle.get("param") as ModalChooseOTPParam?
        } else {
          throw UnsupportedOperationException(ModalChooseOTPParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A present key holding null is accepted; only an absent key fails.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalChooseOTPFragmentArgs(__param)
    }
  }
}
