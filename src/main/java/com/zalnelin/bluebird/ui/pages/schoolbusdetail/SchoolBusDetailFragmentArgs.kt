/*
 * Rebuilds the detail screen's navigation arguments from a Bundle. It reads the "param" entry,
 * wraps it, and throws when the key is absent.
 */
package com.zalnelin.bluebird.ui.pages.schoolbusdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SchoolBusDetailFragmentArgs(
    val param: SchoolBusDetailParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SchoolBusDetailFragmentArgs {
            // Setting the class loader first lets the Bundle find SchoolBusDetailParam when it
            // unparcels the entry.
            bundle.classLoader = SchoolBusDetailFragmentArgs::class.java.classLoader
            val param : SchoolBusDetailParam?
            if (bundle.containsKey("param")) {
                // SchoolBusDetailParam implements Parcelable, so this check passes. A key that is
                // present but holds null gives a null param rather than an error.
                if (Parcelable::class.java.isAssignableFrom(SchoolBusDetailParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(SchoolBusDetailParam::class.java)) {
                    param = bundle.get("param") as SchoolBusDetailParam?
                } else {
                    throw UnsupportedOperationException(SchoolBusDetailParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SchoolBusDetailFragmentArgs(param)
        }
    }
}
