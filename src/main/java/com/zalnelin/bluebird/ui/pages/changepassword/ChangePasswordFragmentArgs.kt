/*
 * Rebuilds the change-password screen's single required argument from a navigation Bundle and
 * gives it value equality based on that argument. fromBundle reads the "param" key and rejects a
 * missing key, a null value, or a type that is neither Parcelable nor Serializable.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ChangePasswordFragmentArgs(
    val param: ChangePasswordParam
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ChangePasswordFragmentArgs

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        var result = param.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangePasswordFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            // Setting the class loader to this app's loader lets the Bundle unmarshal the app's
            // own Parcelable class instead of failing to find it.
            bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
            val __param : ChangePasswordParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ChangePasswordParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChangePasswordParam::class.java)) {
                    __param = bundle.get("param") as ChangePasswordParam?
                } else {
                    throw UnsupportedOperationException(ChangePasswordParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so each error message names the case that happened.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ChangePasswordFragmentArgs(__param)
        }
    }
}
