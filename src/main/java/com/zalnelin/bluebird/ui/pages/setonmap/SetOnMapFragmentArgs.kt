/*
 * Moves a SetOnMapParam in and out of a navigation Bundle under the key "param". fromBundle checks
 * three things in order before wrapping the value: the key is present, the type can be parcelled
 * or serialized, and the stored value is not null. toBundle writes the value back under the same
 * key. Equality, hashing and text form all come from the wrapped param alone.
 */
package com.zalnelin.bluebird.ui.pages.setonmap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class SetOnMapFragmentArgs(
  val param: SetOnMapParam
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetOnMapFragmentArgs {
      // Uses this class's loader so the Bundle can rebuild the app's own Parcelable class when it
      // reads it.
      bundle.classLoader = SetOnMapFragmentArgs::class.java.classLoader
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(SetOnMapParam::class.java) ||
            Serializable::class.java.isAssignableFrom(SetOnMapParam::class.java)
        ) {
          // A key that is present but holds null gets past the containsKey check and is rejected
          // here instead.
          val param = bundle.get("param") as SetOnMapParam?
          if (param != null) {
            return SetOnMapFragmentArgs(param)
          } else {
            throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(
              SetOnMapParam::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum."
          )
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(
          SetOnMapParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetOnMapFragmentArgs) return false
    // Compares params by data-class equality, which leaves out the callback properties.
    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "SetOnMapFragmentArgs(param=" + param + ")"
  }
}
