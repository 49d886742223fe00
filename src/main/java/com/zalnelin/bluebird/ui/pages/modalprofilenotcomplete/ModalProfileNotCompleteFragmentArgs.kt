/*
 * Converts this fragment's single required argument between a typed value and an Android Bundle
 * entry under the key "param", so navigation can carry it. toBundle stores the value as Parcelable
 * or Serializable, depending on which of these the param type implements. fromBundle reads it back
 * and throws if the entry is missing, null or of an unsupported kind.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments holder class for the modal profile not complete fragment.
 * @property param the parameter passed to the fragment.
 */
data class ModalProfileNotCompleteFragmentArgs(
    val param: ModalProfileNotCompleteParam
): NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ModalProfileNotCompleteParam extends Parcelable, so this branch is taken; the other branches
    // apply only if that type changes.
    if (Parcelable::class.java.isAssignableFrom(ModalProfileNotCompleteParam::class.java)) {
      result.putParcelable("param", param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalProfileNotCompleteParam::class.java)) {
      result.putSerializable("param", param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalProfileNotCompleteParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalProfileNotCompleteFragmentArgs {
      // Sets the loader first so that unparcelling the stored value can resolve the app's own
      // param subclasses.
      bundle.classLoader = ModalProfileNotCompleteFragmentArgs::class.java.classLoader
      val __param : ModalProfileNotCompleteParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalProfileNotCompleteParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalProfileNotCompleteParam::class.java)) {
          // The untyped get is cast to a nullable type, so a stored null gets this far and is
          // rejected just below.
          __param = bundle.get("param") as ModalProfileNotCompleteParam?
        } else {
          throw UnsupportedOperationException(ModalProfileNotCompleteParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalProfileNotCompleteFragmentArgs(__param)
    }
  }
}
