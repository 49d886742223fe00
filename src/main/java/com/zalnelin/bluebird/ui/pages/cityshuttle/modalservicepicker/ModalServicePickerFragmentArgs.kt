/*
 * Packs a ModalServicePickerParam into a navigation argument Bundle under the key "param" and
 * rebuilds it from one. toBundle stores it as Parcelable, with Serializable as a second choice.
 * fromBundle sets the class loader, reads the key, and throws IllegalArgumentException if the key
 * is missing or holds null. Equality, hash and text form rest on param alone.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ModalServicePickerFragmentArgs(
  val param: ModalServicePickerParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ModalServicePickerParam implements Parcelable, so with the current type this branch is
    // always taken.
    if (Parcelable::class.java.isAssignableFrom(ModalServicePickerParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalServicePickerParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalServicePickerParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ModalServicePickerFragmentArgs) return false
    // The data class compares only travelType and isFromHome, so two params that differ only in
    // onResult count as equal.
    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    var result = param.hashCode()
    return result
  }

  override fun toString(): String {
    return "ModalServicePickerFragmentArgs(param=$param)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalServicePickerFragmentArgs {
      // This is set before reading so the Bundle can find the app's classes when it rebuilds the
      // parceled param.
      bundle.setClassLoader(ModalServicePickerFragmentArgs::class.java.classLoader)
      val __param : ModalServicePickerParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalServicePickerParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalServicePickerParam::class.java)) {
          __param = bundle.get("param") as ModalServicePickerParam?
        } else {
          throw UnsupportedOperationException(ModalServicePickerParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but stores null is rejected here, just like a missing key.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalServicePickerFragmentArgs(__param)
    }
  }
}
