/*
 * Holds the one required navigation argument, "param", for the cancel-order confirmation modal,
 * and converts it to and from a Bundle. toBundle stores it as Parcelable or Serializable, chosen
 * by the param class. fromBundle reads it back and throws if the key is missing or holds null. The
 * param class is Parcelable, so the Parcelable branch is the one taken.
 */
package com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCancelOrderConfirmationFragmentArgs(
    val param: ModalCancelOrderConfirmationParam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the declared class, not the instance, so the same branch runs on every call.
    if (Parcelable::class.java.isAssignableFrom(ModalCancelOrderConfirmationParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalCancelOrderConfirmationParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalCancelOrderConfirmationParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalCancelOrderConfirmationFragmentArgs {
      // The loader lets the Bundle rebuild the app's parcelable class when it is read.
      bundle.setClassLoader(ModalCancelOrderConfirmationFragmentArgs::class.java.classLoader)
      val __param : ModalCancelOrderConfirmationParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalCancelOrderConfirmationParam::class.java)
            || Serializable::class.java.isAssignableFrom(ModalCancelOrderConfirmationParam::class.java)) {
          __param = bundle.get("param") as ModalCancelOrderConfirmationParam?
        } else {
          throw UnsupportedOperationException(ModalCancelOrderConfirmationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The declared property is non-null, so a stored null is rejected here and never reaches
        // the constructor.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalCancelOrderConfirmationFragmentArgs(__param)
    }
  }
}
