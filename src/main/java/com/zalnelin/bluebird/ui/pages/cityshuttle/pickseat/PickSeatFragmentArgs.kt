/*
 * Reads the seat page's required "param" argument out of a navigation Bundle into a typed NavArgs
 * holder. fromBundle either returns a PickSeatFragmentArgs holding a non-null PickSeatParam or
 * throws IllegalArgumentException when the key is absent or mapped to null.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class PickSeatFragmentArgs(
    val param: PickSeatParam
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PickSeatFragmentArgs {
            // The loader is set before reading so the Bundle can resolve this app's classes when
            // it unmarshals PickSeatParam.
            bundle.classLoader = PickSeatFragmentArgs::class.java.classLoader
            val param : PickSeatParam?
            if (bundle.containsKey("param")) {
                // PickSeatParam is Parcelable, so this branch reads the value; a stored null comes
                // back as null and is rejected just below.
                if (Parcelable::class.java.isAssignableFrom(PickSeatParam::class.java) || Serializable::class.java.isAssignableFrom(PickSeatParam::class.java)) {
                    param = bundle.get("param") as PickSeatParam?
                } else {
                    throw UnsupportedOperationException(PickSeatParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return PickSeatFragmentArgs(param)
        }
    }
}
