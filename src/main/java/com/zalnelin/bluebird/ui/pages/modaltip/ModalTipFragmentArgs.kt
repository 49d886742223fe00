/*
 * Moves the tip sheet's ModalTipParam into and out of a Bundle under the key "param". toBundle
 * takes the Parcelable branch because ModalTipParam implements Parcelable. fromBundle reads the
 * same key back and is what the fragment's navArgs delegate calls.
 */
package com.zalnelin.bluebird.ui.pages.modaltip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalTipFragmentArgs(
  val param: ModalTipParam?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ModalTipParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ModalTipParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ModalTipParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalTipFragmentArgs {
      // Sets the class loader so the parcelled ModalTipParam can be rebuilt from this app's
      // classes.
      bundle.classLoader = ModalTipFragmentArgs::class.java.classLoader
      val __param : ModalTipParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalTipParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalTipParam::class.java)) {
          __param = bundle.get("param") as ModalTipParam?
        } else {
          throw UnsupportedOperationException(ModalTipParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key must exist, though its value may be null: a stored null yields args with a null
        // param.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalTipFragmentArgs(__param)
    }
  }
}
