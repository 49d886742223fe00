/*
 * Moves a ModalAddSavedLocationParam in and out of a Bundle under the key "param" so it can be
 * passed as a navigation argument. toBundle stores it as Parcelable or Serializable, whichever the
 * class implements. fromBundle reads it back and throws when the key is absent, the value is null,
 * or the type implements neither.
 */
package com.zalnelin.bluebird.ui.pages.modaladdsavedlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalAddSavedLocationFragmentArgs(
  val param: ModalAddSavedLocationParam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both is always stored as a parcel.
    if (Parcelable::class.java.isAssignableFrom(ModalAddSavedLocationParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalAddSavedLocationParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalAddSavedLocationParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalAddSavedLocationFragmentArgs {
      // Sets this class's loader so the parcelled value's class can be resolved when the bundle is
      // unpacked.
      bundle.classLoader = ModalAddSavedLocationFragmentArgs::class.java.classLoader
      val __param : ModalAddSavedLocationParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalAddSavedLocationParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalAddSavedLocationParam::class.java)) {
          __param = bundle.get("param") as ModalAddSavedLocationParam?
        } else {
          throw UnsupportedOperationException(ModalAddSavedLocationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, because the property is
        // non-null.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalAddSavedLocationFragmentArgs(__param)
    }
  }
}
