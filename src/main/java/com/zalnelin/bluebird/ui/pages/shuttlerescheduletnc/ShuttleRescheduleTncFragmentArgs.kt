/*
 * Converts the single nullable param to and from a fragment argument Bundle under the key "param".
 * toBundle stores it as a Parcelable if the param type implements Parcelable, otherwise as a
 * Serializable, and otherwise throws. fromBundle requires the key to be present and casts the
 * stored value back. The checks test the declared class, so the chosen branch is the same on every
 * call.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShuttleRescheduleTncFragmentArgs(
  val param: ShuttleRescheduleTncParam?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ShuttleRescheduleTncParam::class.java)) {
      // A null param is still stored under the key, so fromBundle later finds the key and returns
      // args with a null param.
      result.putParcelable("param", this.param)
    } else if (Serializable::class.java.isAssignableFrom(ShuttleRescheduleTncParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ShuttleRescheduleTncParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShuttleRescheduleTncFragmentArgs {
      // Points the bundle at this app's class loader so it can rebuild the app's own param class
      // when it reads the value.
      bundle.classLoader = ShuttleRescheduleTncFragmentArgs::class.java.classLoader
      val __param : ShuttleRescheduleTncParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ShuttleRescheduleTncParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ShuttleRescheduleTncParam::class.java)) {
          __param = bundle.get("param") as ShuttleRescheduleTncParam?
        } else {
          throw UnsupportedOperationException(ShuttleRescheduleTncParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails here, while a key that is present but holds null is accepted.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ShuttleRescheduleTncFragmentArgs(__param)
    }
  }
}
