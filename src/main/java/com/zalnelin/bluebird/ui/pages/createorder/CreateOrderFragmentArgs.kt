/*
 * Rebuilds the create-order screen's typed navigation argument from a Bundle. fromBundle is the
 * only way in, and it throws instead of using a default when the "param" entry is missing or null.
 */
package com.zalnelin.bluebird.ui.pages.createorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CreateOrderFragmentArgs(
    val param: CreateOrderParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateOrderFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel CreateOrderParam
            // with this app's classes.
            bundle.classLoader = CreateOrderFragmentArgs::class.java.classLoader
            val param : CreateOrderParam?
            if (bundle.containsKey("param")) {
                // The type check guards the cast. CreateOrderParam is Parcelable, so the stored
                // value is read and cast directly.
                if (Parcelable::class.java.isAssignableFrom(CreateOrderParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
                    param = bundle.get("param") as CreateOrderParam?
                } else {
                    throw UnsupportedOperationException(CreateOrderParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return CreateOrderFragmentArgs(param)
        }
    }
}
