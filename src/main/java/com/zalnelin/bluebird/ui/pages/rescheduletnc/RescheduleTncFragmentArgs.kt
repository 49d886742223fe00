/*
 * Carries the single required RescheduleTncParam argument into and out of a Bundle under the key
 * "param". toBundle stores it as Parcelable when the type implements Parcelable, as Serializable
 * otherwise, and throws UnsupportedOperationException if it is neither. fromBundle applies the
 * same type check and also throws IllegalArgumentException when the key is missing or holds null.
 */
package com.zalnelin.bluebird.ui.pages.rescheduletnc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RescheduleTncFragmentArgs(
  val param: RescheduleTncParam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RescheduleTncParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RescheduleTncParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(RescheduleTncParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RescheduleTncFragmentArgs {
      // The class loader is set so a parcelled param can be rebuilt with this app's classes.
      bundle.classLoader = RescheduleTncFragmentArgs::class.java.classLoader
      val __param : RescheduleTncParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(RescheduleTncParam::class.java) ||
            Serializable::class.java.isAssignableFrom(RescheduleTncParam::class.java)) {
          __param = bundle.get("param") as RescheduleTncParam?
        } else {
          throw UnsupportedOperationException(RescheduleTncParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, which this rejects because param is non-null.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return RescheduleTncFragmentArgs(__param)
    }
  }
}
