/*
 * Holds the fragment's single navigation argument and converts it to and from a Bundle under the
 * key "param". toBundle stores it as a Parcelable or a Serializable, depending on which interface
 * MyReferralUsedParam implements. fromBundle requires the key to be present, though its value may
 * be null. Both methods throw UnsupportedOperationException when the type implements neither
 * interface.
 */
package com.zalnelin.bluebird.ui.pages.myreferralused

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class MyReferralUsedFragmentArgs(
  val param: MyReferralUsedParam?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MyReferralUsedParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MyReferralUsedParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(MyReferralUsedParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyReferralUsedFragmentArgs {
      // Sets the class loader so a stored Parcelable is rebuilt with this app's classes.
      bundle.classLoader = MyReferralUsedFragmentArgs::class.java.classLoader
      val __param : MyReferralUsedParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(MyReferralUsedParam::class.java) ||
            Serializable::class.java.isAssignableFrom(MyReferralUsedParam::class.java)) {
          __param = bundle.get("param") as MyReferralUsedParam?
        } else {
          throw UnsupportedOperationException(MyReferralUsedParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only a missing key is rejected; a key present with a null value yields args whose param
        // is null.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return MyReferralUsedFragmentArgs(__param)
    }
  }
}
