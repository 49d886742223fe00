/*
 * Reads the navigation argument param back out of a Bundle for the orders screen, and fails fast
 * when the key is absent.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class SchoolBusOrdersFragmentArgs(
    val param: SchoolBusOrdersParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SchoolBusOrdersFragmentArgs {
            // The class loader is set before reading so that unparceling can resolve the app's
            // SchoolBusOrdersParam class.
            bundle.classLoader = SchoolBusOrdersFragmentArgs::class.java.classLoader
            val __param : SchoolBusOrdersParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java)) {
                    // A value of any other type throws ClassCastException here.
                    __param = bundle.get("param") as SchoolBusOrdersParam?
                } else {
                    throw UnsupportedOperationException(SchoolBusOrdersParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SchoolBusOrdersFragmentArgs(__param)
        }
    }
}
