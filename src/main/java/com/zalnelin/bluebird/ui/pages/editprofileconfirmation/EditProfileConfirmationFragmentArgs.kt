/*
 * Holds the one required argument of the edit-profile confirmation screen and rebuilds it from a
 * navigation Bundle. fromBundle reads the "param" key, casts it to EditProfileConfirmationParam,
 * and throws IllegalArgumentException when the key is missing or its value is null. Equality and
 * hashing depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.editprofileconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class EditProfileConfirmationFragmentArgs(
  val param: EditProfileConfirmationParam
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditProfileConfirmationFragmentArgs) return false

    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "EditProfileConfirmationFragmentArgs(param=$param)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileConfirmationFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel
      // EditProfileConfirmationParam.
      bundle.classLoader = EditProfileConfirmationFragmentArgs::class.java.classLoader
      val __param : EditProfileConfirmationParam?
      if (bundle.containsKey("param")) {
        // This checks the class, not the value, so every call gets the same result; it passes here
        // because the param type is Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EditProfileConfirmationParam::class.java) ||
            Serializable::class.java.isAssignableFrom(EditProfileConfirmationParam::class.java)) {
          __param = bundle.get("param") as EditProfileConfirmationParam?
        } else {
          throw UnsupportedOperationException(EditProfileConfirmationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return EditProfileConfirmationFragmentArgs(__param)
    }
  }
}
