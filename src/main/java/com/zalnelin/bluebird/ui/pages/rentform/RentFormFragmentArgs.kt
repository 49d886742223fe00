/*
 * Wraps a single RentFormParam as navigation arguments and converts it to and from a Bundle under
 * the key "param". toBundle chooses Parcelable or Serializable storage by checking the param type
 * at runtime. fromBundle does the reverse and requires the key to be present and non-null.
 * Equality, hashing and toString depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.rentform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class RentFormFragmentArgs(
    val param: RentFormParam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RentFormParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RentFormParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(RentFormParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RentFormFragmentArgs) return false
    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashes only param, matching equals, which compares only param.
    var result = param.hashCode()
    return result
  }

  override fun toString(): String {
    return "RentFormFragmentArgs(param=$param)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RentFormFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's Parcelable classes when it
      // reads them.
      bundle.classLoader = RentFormFragmentArgs::class.java.classLoader
      val __param : RentFormParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(RentFormParam::class.java) || Serializable::class.java.isAssignableFrom(RentFormParam::class.java)) {
          __param = bundle.get("param") as RentFormParam?
        } else {
          throw UnsupportedOperationException(RentFormParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key
        // below.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return RentFormFragmentArgs(__param)
    }

  }
}
