/*
 * Carries the call-selection param as navigation arguments. toBundle writes it under the key
 * "param" and fromBundle reads it from that key, so both methods must use the same key. Each
 * method picks Parcelable or Serializable handling by checking the param's type. fromBundle throws
 * on a missing key or a null value rather than returning.
 */
package com.zalnelin.bluebird.ui.pages.modalcallselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCallSelectionFragmentArgs(
  val param: ModalCallSelectionParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ModalCallSelectionParam implements Parcelable, so this branch is taken and the other
    // branches are not reached.
    if (Parcelable::class.java.isAssignableFrom(ModalCallSelectionParam::class.java)) {
      result.putParcelable("param", this.param)
    } else if (Serializable::class.java.isAssignableFrom(ModalCallSelectionParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalCallSelectionParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalCallSelectionFragmentArgs {
      // Gives the bundle this class's loader so that unparceling can resolve the param's classes.
      bundle.classLoader = ModalCallSelectionFragmentArgs::class.java.classLoader
      val __param : ModalCallSelectionParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalCallSelectionParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalCallSelectionParam::class.java)) {
          __param = bundle.get("param") as ModalCallSelectionParam?
        } else {
          throw UnsupportedOperationException(ModalCallSelectionParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value throws here, because the property is non-null.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalCallSelectionFragmentArgs(__param)
    }
  }
}
