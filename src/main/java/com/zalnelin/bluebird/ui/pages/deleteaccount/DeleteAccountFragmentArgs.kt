/*
 * Rebuilds the delete-account screen's arguments from a navigation Bundle. fromBundle either
 * returns args holding a non-null DeleteAccountParam or throws.
 */
package com.zalnelin.bluebird.ui.pages.deleteaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeleteAccountFragmentArgs(
  val param: DeleteAccountParam) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteAccountFragmentArgs {
      // The bundle must use this class's loader so the parcelled DeleteAccountParam can be rebuilt
      // when it is read back.
      bundle.classLoader = DeleteAccountFragmentArgs::class.java.classLoader
      val __param : DeleteAccountParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(DeleteAccountParam::class.java) ||
            Serializable::class.java.isAssignableFrom(DeleteAccountParam::class.java)) {
          __param = bundle.get("param") as DeleteAccountParam?
        } else {
          throw UnsupportedOperationException(DeleteAccountParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so param is
        // never null.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return DeleteAccountFragmentArgs(__param)
    }
  }
}
