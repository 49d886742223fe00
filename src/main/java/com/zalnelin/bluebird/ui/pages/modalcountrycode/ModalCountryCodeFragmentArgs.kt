/*
 * Converts the modal's single argument between a ModalCountryCodeParam and a Bundle under the key
 * "param", which both directions must share. toBundle chooses putParcelable or putSerializable by
 * checking the param class at runtime; because ModalCountryCodeParam is Parcelable, the Parcelable
 * branch is the one taken.
 */
package com.zalnelin.bluebird.ui.pages.modalcountrycode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCountryCodeFragmentArgs(
  val param: ModalCountryCodeParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ModalCountryCodeParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalCountryCodeParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalCountryCodeParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalCountryCodeFragmentArgs {
      // Sets the class loader so the app's Parcelable classes can be rebuilt from the bundle.
      bundle.setClassLoader(ModalCountryCodeFragmentArgs::class.java.getClassLoader())
      val __param : ModalCountryCodeParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalCountryCodeParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalCountryCodeParam::class.java)) {
          __param = bundle.get("param") as ModalCountryCodeParam?
        } else {
          throw UnsupportedOperationException(ModalCountryCodeParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalCountryCodeFragmentArgs(__param)
    }
  }
}
