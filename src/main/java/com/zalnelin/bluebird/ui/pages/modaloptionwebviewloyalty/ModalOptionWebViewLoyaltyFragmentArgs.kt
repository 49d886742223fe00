/*
 * Moves a single param between a Bundle and ModalOptionWebViewLoyaltyFragmentArgs. toBundle stores
 * it under the "param" key as Parcelable or Serializable, chosen by a type check on
 * ModalOptionWebViewLoyaltyParam, and fromBundle reads the same key back. Both throw
 * UnsupportedOperationException when the type supports neither.
 */
package com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalOptionWebViewLoyaltyFragmentArgs(
  val param: ModalOptionWebViewLoyaltyParam?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable. A null param is stored as a null value under the key.
    if (Parcelable::class.java.isAssignableFrom(ModalOptionWebViewLoyaltyParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ModalOptionWebViewLoyaltyParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ModalOptionWebViewLoyaltyParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalOptionWebViewLoyaltyFragmentArgs {
      // Sets the class loader so the parcelled param class can be resolved when the value is read.
      bundle.setClassLoader(ModalOptionWebViewLoyaltyFragmentArgs::class.java.classLoader)
      val __param : ModalOptionWebViewLoyaltyParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalOptionWebViewLoyaltyParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalOptionWebViewLoyaltyParam::class.java)) {
          __param = bundle.get("param") as ModalOptionWebViewLoyaltyParam?
        } else {
          throw UnsupportedOperationException(ModalOptionWebViewLoyaltyParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error, but a key that is present with a null value yields a null
        // param.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalOptionWebViewLoyaltyFragmentArgs(__param)
    }
  }
}
