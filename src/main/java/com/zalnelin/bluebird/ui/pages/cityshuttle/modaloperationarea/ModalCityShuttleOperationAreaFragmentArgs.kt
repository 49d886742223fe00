/*
 * Carries the single param navigation argument to and from a Bundle. It stores the value as
 * Parcelable or Serializable depending on which interface the param class implements at runtime,
 * and throws when reading back if the key is absent.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCityShuttleOperationAreaFragmentArgs(
  val param: ModalCityShuttleOperationAreaParam?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both is stored as Parcelable; a null
    // param is stored as null under the key.
    if (Parcelable::class.java.isAssignableFrom(ModalCityShuttleOperationAreaParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ModalCityShuttleOperationAreaParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    } else {
      throw UnsupportedOperationException(ModalCityShuttleOperationAreaParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalCityShuttleOperationAreaFragmentArgs {
      // The class loader lets the bundle unmarshal the app's own Parcelable class.
      bundle.classLoader = ModalCityShuttleOperationAreaFragmentArgs::class.java.classLoader
      val __param : ModalCityShuttleOperationAreaParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalCityShuttleOperationAreaParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalCityShuttleOperationAreaParam::class.java)) {
          __param = bundle.get("param") as ModalCityShuttleOperationAreaParam?
        } else {
          throw UnsupportedOperationException(ModalCityShuttleOperationAreaParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalCityShuttleOperationAreaFragmentArgs(__param)
    }
  }
}
