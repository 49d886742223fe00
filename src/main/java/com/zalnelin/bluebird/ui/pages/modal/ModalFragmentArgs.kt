/*
 * Converts the fragment's one required argument, a ModalParam, between a Bundle and a typed
 * object. toBundle stores it under the key "modal" as Parcelable or Serializable, and fromBundle
 * reads the same key back. fromBundle throws if the key is missing, holds null, or ModalParam's
 * type is neither.
 */
package com.zalnelin.bluebird.ui.pages.modal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalFragmentArgs(
  val modal: ModalParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Checked on the declared class, not the instance, so the storage kind is fixed by
    // ModalParam's type, and Parcelable is used when both apply.
    if (Parcelable::class.java.isAssignableFrom(ModalParam::class.java)) {
      result.putParcelable("modal", this.modal as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalParam::class.java)) {
      result.putSerializable("modal", this.modal as Serializable)
    } else {
      throw UnsupportedOperationException(ModalParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalFragmentArgs {
      // Gives the bundle this class's loader so a parcelled ModalParam can be recreated from the
      // app's classes.
      bundle.classLoader = ModalFragmentArgs::class.java.classLoader
      val __modal : ModalParam?
      if (bundle.containsKey("modal")) {
        if (Parcelable::class.java.isAssignableFrom(ModalParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalParam::class.java)) {
          __modal = bundle.get("modal") as ModalParam?
        } else {
          throw UnsupportedOperationException(ModalParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected like a missing one, so the returned args always
        // carry a non-null modal.
        if (__modal == null) {
          throw IllegalArgumentException("Argument \"modal\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"modal\" is missing and does not have an android:defaultValue")
      }
      return ModalFragmentArgs(__modal)
    }
  }
}
