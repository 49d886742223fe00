/*
 * Carries the picker's one required parameter into and out of a Bundle under the key "param", in
 * the form used for Navigation component arguments. toBundle stores it as Parcelable or
 * Serializable depending on which interface the parameter type implements. fromBundle reads it
 * back using this class's loader and throws when the key is missing or holds null.
 */
package com.zalnelin.bluebird.ui.pages.modalhourlypicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalHourlyPickerFragmentArgs(
  val param: ModalHourlyPickerParam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, so the choice of putParcelable or putSerializable is
    // fixed per type, with Parcelable taking priority when both apply.
    if (Parcelable::class.java.isAssignableFrom(ModalHourlyPickerParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalHourlyPickerParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalHourlyPickerParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalHourlyPickerFragmentArgs {
      // Using this class's loader lets the bundle rebuild the parameter's class when it unparcels.
      bundle.classLoader = ModalHourlyPickerFragmentArgs::class.java.classLoader
      val __param : ModalHourlyPickerParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalHourlyPickerParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalHourlyPickerParam::class.java)) {
          // A type that is neither Parcelable nor Serializable throws instead of reading.
          __param = bundle.get("param") as ModalHourlyPickerParam?
        } else {
          throw UnsupportedOperationException(ModalHourlyPickerParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key holding null is rejected just like an absent key, since the argument has no
        // default value.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalHourlyPickerFragmentArgs(__param)
    }
  }
}
