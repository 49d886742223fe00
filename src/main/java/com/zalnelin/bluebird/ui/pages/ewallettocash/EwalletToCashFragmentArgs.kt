/*
 * Stores an EwalletToCashParam as navigation arguments under the bundle key "param". toBundle
 * writes it as a Parcelable or Serializable, chosen by a runtime type check, and fromBundle reads
 * it back under the same key. Because EwalletToCashParam implements Parcelable, the Parcelable
 * branch is the one taken. fromBundle throws IllegalArgumentException when the key is absent or
 * holds null.
 */
package com.zalnelin.bluebird.ui.pages.ewallettocash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class EwalletToCashFragmentArgs(
    val param: EwalletToCashParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by checking the parameter's class at runtime; the final else throws
        // when the class is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(EwalletToCashParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EwalletToCashParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(EwalletToCashParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EwalletToCashFragmentArgs {
            // Setting the args class's loader lets the bundle unmarshal the app's own Parcelable
            // class.
            bundle.classLoader = EwalletToCashFragmentArgs::class.java.classLoader
            val __param : EwalletToCashParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(EwalletToCashParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(EwalletToCashParam::class.java)) {
                    // A value stored under "param" with a different type would fail this cast with
                    // ClassCastException.
                    __param = bundle.get("param") as EwalletToCashParam?
                } else {
                    throw UnsupportedOperationException(EwalletToCashParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because the property is non-null.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return EwalletToCashFragmentArgs(__param)
        }
    }
}
