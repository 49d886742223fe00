/*
 * Carries one required MainParam between screens by writing it into a Bundle under the key "param"
 * and reading it back from there. toBundle and fromBundle must use the same key and the same
 * Parcelable-or-Serializable rule, so a bundle written by one can be read by the other.
 */
package com.zalnelin.bluebird.ui.pages.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MainFragmentArgs(
        val param: MainParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // MainParam is annotated @Parcelize and implements Parcelable, so this first branch is the
        // one taken and the other two are reached only if its supertypes change.
        if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(MainParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // Set before reading so the bundle can unparcel MainParam, an app class that the
            // default class loader may not resolve.
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            val __param : MainParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(MainParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                    __param = bundle.get("param") as MainParam?
                } else {
                    throw UnsupportedOperationException(MainParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected as well, because param is
                // non-null.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return MainFragmentArgs(__param)
        }
    }
}
