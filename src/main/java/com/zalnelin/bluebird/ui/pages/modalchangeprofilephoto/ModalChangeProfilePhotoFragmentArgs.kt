/*
 * Moves the single ModalChangeProfilePhotoParam argument in and out of a Bundle under the key
 * "param". toBundle writes it and fromBundle restores it, so newInstance and navArgs agree on the
 * key and the storage type.
 */
package com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalChangeProfilePhotoFragmentArgs(
  val param: ModalChangeProfilePhotoParam?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Param is Parcelable, so this branch is the one taken here. The Serializable and exception
    // branches apply only to other types.
    if (Parcelable::class.java.isAssignableFrom(ModalChangeProfilePhotoParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ModalChangeProfilePhotoParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ModalChangeProfilePhotoParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalChangeProfilePhotoFragmentArgs {
      // Sets the class loader so the parcelled Param class can be resolved when the value is read.
      bundle.classLoader = ModalChangeProfilePhotoFragmentArgs::class.java.classLoader
      val __param : ModalChangeProfilePhotoParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalChangeProfilePhotoParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalChangeProfilePhotoParam::class.java)) {
          __param = bundle.get("param") as ModalChangeProfilePhotoParam?
        } else {
          throw UnsupportedOperationException(ModalChangeProfilePhotoParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalChangeProfilePhotoFragmentArgs(__param)
    }
  }
}
