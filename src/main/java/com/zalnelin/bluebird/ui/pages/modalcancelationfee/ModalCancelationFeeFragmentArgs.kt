/*
 * Moves the modal's single parameter to and from a Bundle for navigation. toBundle stores it under
 * "param", and fromBundle reads it back from that key. Each picks Parcelable or Serializable
 * handling by checking the param class at runtime.
 */
package com.zalnelin.bluebird.ui.pages.modalcancelationfee

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCancelationFeeFragmentArgs(
  val param: ModalCancelationFeeParam?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ModalCancelationFeeParam is Parcelable, so this branch is taken; a null param is stored as
    // null.
    if (Parcelable::class.java.isAssignableFrom(ModalCancelationFeeParam::class.java)) {
      result.putParcelable("param", this.param)
    } else if (Serializable::class.java.isAssignableFrom(ModalCancelationFeeParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ModalCancelationFeeParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalCancelationFeeFragmentArgs {
      // Sets the class loader so the parcelled param can be rebuilt with this app's classes.
      bundle.classLoader = ModalCancelationFeeFragmentArgs::class.java.classLoader
      val __param : ModalCancelationFeeParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalCancelationFeeParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalCancelationFeeParam::class.java)) {
          // Works for either storage form, because get returns the stored object as-is.
          __param = bundle.get("param") as ModalCancelationFeeParam?
        } else {
          throw UnsupportedOperationException(ModalCancelationFeeParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only a missing key fails; a key present with a null value yields a null param.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalCancelationFeeFragmentArgs(__param)
    }
  }
}
