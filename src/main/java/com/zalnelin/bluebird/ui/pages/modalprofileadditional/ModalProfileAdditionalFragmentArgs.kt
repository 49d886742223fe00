/*
 * Moves a ModalProfileAdditionalParam into and out of a Bundle under the single key "param".
 * toBundle stores it as Parcelable if it can, and as Serializable otherwise. fromBundle reads it
 * back and throws if the key is missing, the value is null, or the type supports neither form.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileadditional

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalProfileAdditionalFragmentArgs(
  val param: ModalProfileAdditionalParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable branch comes first. Because ModalProfileAdditionalParam implements
    // Parcelable, this is the branch that runs.
    if (Parcelable::class.java.isAssignableFrom(ModalProfileAdditionalParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalProfileAdditionalParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalProfileAdditionalParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalProfileAdditionalFragmentArgs {
      // Sets the bundle's class loader so that a parceled value can be rebuilt with this app's
      // classes.
      bundle.classLoader = ModalProfileAdditionalFragmentArgs::class.java.classLoader
      val __param : ModalProfileAdditionalParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalProfileAdditionalParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalProfileAdditionalParam::class.java)) {
          // The cast accepts null, so a null stored under the key reaches the explicit null check
          // below rather than failing here.
          __param = bundle.get("param") as ModalProfileAdditionalParam?
        } else {
          throw UnsupportedOperationException(ModalProfileAdditionalParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a bundle without "param" cannot produce args.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalProfileAdditionalFragmentArgs(__param)
    }
  }
}
