/*
 * Converts the subscription coach mark param to and from a Bundle under the key "param", in the
 * shape navigation args use. toBundle writes it as Parcelable or Serializable, depending on which
 * one the param class implements, and fromBundle reads it back with a cast. A null param is
 * allowed, but a bundle without the key is rejected.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCoachMarkMySubscriptionFragmentArgs(
  val param: ModalCoachMarkMySubscriptionParam?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the value, so a null param still takes the first matching
    // branch and is stored as null.
    if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkMySubscriptionParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ModalCoachMarkMySubscriptionParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ModalCoachMarkMySubscriptionParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalCoachMarkMySubscriptionFragmentArgs {
      // Setting the class loader lets the bundle find the param's class when it reads the value.
      bundle.classLoader = ModalCoachMarkMySubscriptionFragmentArgs::class.java.classLoader
      val __param : ModalCoachMarkMySubscriptionParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkMySubscriptionParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalCoachMarkMySubscriptionParam::class.java)) {
          __param = bundle.get("param") as ModalCoachMarkMySubscriptionParam?
        } else {
          throw UnsupportedOperationException(ModalCoachMarkMySubscriptionParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalCoachMarkMySubscriptionFragmentArgs(__param)
    }
  }
}
