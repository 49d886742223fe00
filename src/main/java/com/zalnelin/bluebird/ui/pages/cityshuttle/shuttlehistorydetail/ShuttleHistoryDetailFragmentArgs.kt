/*
 * Converts a ShuttleHistoryDetailParam to and from a Bundle under the key "param" so it can travel
 * as a navigation argument. toBundle stores it as a Parcelable, or as a Serializable if it is not
 * Parcelable. fromBundle reads the same key back and throws if the key is missing or holds null,
 * so a round trip depends on both methods using that key.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShuttleHistoryDetailFragmentArgs(
  val param: ShuttleHistoryDetailParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable;
    // ShuttleHistoryDetailParam is Parcelable, so this branch is the one taken.
    if (Parcelable::class.java.isAssignableFrom(ShuttleHistoryDetailParam::class.java)) {
      result.putParcelable("param", this.param)
    } else if (Serializable::class.java.isAssignableFrom(ShuttleHistoryDetailParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ShuttleHistoryDetailParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShuttleHistoryDetailFragmentArgs {
      // The class loader is set so the bundle can unparcel the app's own param class when the
      // value is read.
      bundle.classLoader = ShuttleHistoryDetailFragmentArgs::class.java.classLoader
      val __param : ShuttleHistoryDetailParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ShuttleHistoryDetailParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ShuttleHistoryDetailParam::class.java)) {
          // A value of some other type stored under "param" makes this cast throw
          // ClassCastException.
          __param = bundle.get("param") as ShuttleHistoryDetailParam?
        } else {
          throw UnsupportedOperationException(ShuttleHistoryDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a missing key throws instead of yielding a param with its
        // default orderId of 0.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ShuttleHistoryDetailFragmentArgs(__param)
    }
  }
}
