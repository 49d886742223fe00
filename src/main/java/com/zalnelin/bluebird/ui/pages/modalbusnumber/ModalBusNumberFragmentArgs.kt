/*
 * Reads the fragment's single required busNumber argument from a Bundle. fromBundle fails with an
 * exception on a missing key, an unsupported type or a null value.
 */
package com.zalnelin.bluebird.ui.pages.modalbusnumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import java.io.Serializable

@Suppress("unused")
data class ModalBusNumberFragmentArgs(
    val busNumber: CarNumberEnum
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalBusNumberFragmentArgs {
            // The class loader is set before reading so that a parcelled value can be rebuilt.
            bundle.classLoader = ModalBusNumberFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("busNumber")) {
                throw IllegalArgumentException("Required argument \"busNumber\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CarNumberEnum::class.java) &&
                !Serializable::class.java.isAssignableFrom(CarNumberEnum::class.java)
            ) {
                throw UnsupportedOperationException(
                    CarNumberEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null passes the cast as null and ends at the elvis throw.
            val busNumber = bundle.get("busNumber") as CarNumberEnum? ?: throw IllegalArgumentException("Argument \"busNumber\" is marked as non-null but was passed a null value.")
            return ModalBusNumberFragmentArgs(busNumber)
        }
    }
}
